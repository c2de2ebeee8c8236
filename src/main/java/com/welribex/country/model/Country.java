/*
 * Gson target for one country. SerializedName maps the JSON keys alpha2_code and alpha3_code onto
 * the fields. The getters are private, so callers read the public fields.
 */
package com.welribex.country.model;

import com.google.gson.annotations.SerializedName;

public final class Country {
  @SerializedName("name")
  public String name;
  @SerializedName("alpha2_code")
  public String alpha2Code;
  @SerializedName("alpha3_code")
  public String alpha3Code;

  public Country() {
  }

  private String getName() {
    return name;
  }

  private String getAlpha2Code() {
    return alpha2Code;
  }

  private String getAlpha3Code() {
    return alpha3Code;
  }
}
