package com.welribex.country.model;

import com.google.b.a.c_2;

/**
 * One entry of the country list, holding its name and two codes.
 */
public final class Country {
  @c_2(a = "name")
  public String name;
  @c_2(a = "alpha2_code")
  public String alpha2Code;
  @c_2(a = "alpha3_code")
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
