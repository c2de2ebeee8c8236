/*
 * Top-level JSON wrapper. Its only key, "RestResponse", holds the CountryListResult.
 */
package com.welribex.country.model;

import com.google.gson.annotations.SerializedName;

public final class CountryResponse {
  @SerializedName("RestResponse")
  public CountryListResult restResponse;

  private CountryListResult getRestResponse() {
    return restResponse;
  }
}
