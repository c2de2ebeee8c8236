package com.welribex.network2;

import com.welribex.country.model.CountryResponse;

import g.c.f_2;
import g.c.s;

public interface CountryService {

  /**
   * Paths here are relative to the base address given when the client is built.
   */
  @f_2(a = "country/get/all")
  g.b_2<CountryResponse> getAllCountries();

  /**
   * The path segment is filled from the alpha2Code argument.
   */
  @f_2(a = "country/get/iso2code/{alpha2_code}")
  g.b_2<CountryResponse> getCountryByAlpha2Code(@s(a = "alpha2_code") String alpha2Code);

}
