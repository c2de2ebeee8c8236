package com.welribex.country.model;

import com.google.b.a.c_2;

/**
 * Top-level reply body. Callers skip it when restResponse is null.
 */
public final class CountryResponse {
  @c_2(a = "RestResponse")
  public CountryListResult restResponse;

  private CountryListResult getRestResponse() {
    return restResponse;
  }
}
