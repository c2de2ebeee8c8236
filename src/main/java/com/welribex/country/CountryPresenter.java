/*
 * Pairs a CountryView with a CountryClient that it creates in its constructor. loadCountries makes
 * the same request as CountryActivity: it lazily builds the client's Retrofit, fetches all
 * countries, and hands the result list to the view when the body and RestResponse are present. The
 * fields are package-private, so CountryActivity reads client and view directly.
 */
package com.welribex.country;

import com.welribex.country.model.Country;
import com.welribex.country.model.CountryResponse;
import com.welribex.network2.CountryClient;
import com.welribex.network2.CountryService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

public final class CountryPresenter {

  CountryView view;
  CountryClient client;

  public CountryPresenter(CountryView countryView) {
    this.view = countryView;
    // No initializer sets client, so it is always null here, and each presenter gets its own
    // client and its own lazily built Retrofit.
    if (client == null) {
      client = new CountryClient();
    }
  }

  private void loadCountries() {
    final CountryClient countryClient = client;
    if (countryClient.retrofit == null) {
      countryClient.retrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("welribex.country.base", "http://services.groupkt.com/"))
          .addConverterFactory(GsonConverterFactory.create(new Gson()))
          .build();
    }
    countryClient.retrofit.create(CountryService.class).getAllCountries().enqueue(new Callback<CountryResponse>() {
      @Override
      public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
        final CountryResponse countryResponse = response.body();
        if (countryResponse != null && countryResponse.restResponse != null) {
          final List<Country> countries = countryResponse.restResponse.result;
          view.onCountriesLoaded(countries);
        }
      }

      @Override
      public void onFailure(Call<CountryResponse> call, Throwable t) {
        try {
          throw new InterruptedException("Something went wrong!");
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
    });
  }
}
