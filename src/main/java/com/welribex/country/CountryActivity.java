/*
 * On creation, builds a presenter, lazily sets up the Retrofit instance on the presenter's client,
 * and requests all countries asynchronously. A successful reply that has a body and a RestResponse
 * section is passed through the presenter's view reference back to this activity, which logs each
 * country's name and codes. A failed request only prints a stack trace, and nothing is shown to
 * the user.
 */
package com.welribex.country;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.welribex.R;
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

public class CountryActivity extends AppCompatActivity implements CountryView {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_country);

    // The presenter keeps this activity as its view, so the success callback below ends up in
    // onCountriesLoaded.
    final CountryPresenter presenter = new CountryPresenter(this);

    // Builds the client's Retrofit instance on first use, then requests all countries
    final CountryClient client = presenter.client;
    if (client.retrofit == null) {
      client.retrofit = new Retrofit.Builder()
          .baseUrl(System.getProperty("welribex.country.base", "http://services.groupkt.com/"))
          .addConverterFactory(GsonConverterFactory.create(new Gson()))
          .build();
    }
    client.retrofit.create(CountryService.class).getAllCountries().enqueue(new Callback<CountryResponse>() {
      @Override
      public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
        final CountryResponse countryResponse = response.body();
        // A null body, as on a non-2xx reply, or a missing RestResponse skips the view without any
        // notice.
        if (countryResponse != null && countryResponse.restResponse != null) {
          final List<Country> countries = countryResponse.restResponse.result;
          presenter.view.onCountriesLoaded(countries);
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

  @Override
  public final void onCountriesLoaded(List<Country> countries) {
    // Writes three lines per country under the tag RETROFIT.
    for (Country country : countries) {
      Log.i("RETROFIT", country.name + "\n" +
          " - Alpha2:  " + country.alpha2Code + " \n" +
          " - Alpha3: " + country.alpha3Code);
    }
  }
}
