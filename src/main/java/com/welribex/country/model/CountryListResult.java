/*
 * Contents of the RestResponse object: the country list under "result" and message strings under
 * "messages".
 */
package com.welribex.country.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CountryListResult {
  @SerializedName("result")
  public List<Country> result;
  @SerializedName("messages")
  private List<String> messages;

  private List<Country> getResult() {
    return result;
  }

  private List<String> getMessages() {
    return messages;
  }
}
