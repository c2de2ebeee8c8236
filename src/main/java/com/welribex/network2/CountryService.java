/*
 * Retrofit declarations for two GET endpoints relative to the client's base URL. Both parse their
 * reply into CountryResponse.
 */
package com.welribex.network2;

import com.welribex.country.model.CountryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CountryService {

  @GET("country/get/all")
  Call<CountryResponse> getAllCountries();

  /**
   * Retrofit replaces {alpha2_code} with the URL-encoded argument, so "IN" requests
   * country/get/iso2code/IN.
   */
  @GET("country/get/iso2code/{alpha2_code}")
  Call<CountryResponse> getCountryByAlpha2Code(@Path("alpha2_code") String alpha2Code);

}
