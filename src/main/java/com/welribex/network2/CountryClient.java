/*
 * Holds a lazily built Retrofit for the country service. The field is public, so CountryActivity
 * and CountryPresenter build and reuse it directly, with the same base URL and Gson converter as
 * getCountryService.
 */
package com.welribex.network2;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CountryClient {

  public Retrofit retrofit = null;

  private CountryService getCountryService() {
    if (retrofit == null) {
      retrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("welribex.country.base", "http://services.groupkt.com/"))
          .addConverterFactory(GsonConverterFactory.create(new Gson()))
          .build();
    }
    // create returns a new service proxy on each call, backed by the cached Retrofit.
    return retrofit.create(CountryService.class);
  }
}
