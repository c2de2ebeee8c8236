package com.welribex.country;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.welribex.R;
import com.welribex.country.model.Country;
import com.welribex.country.model.CountryResponse;
import com.welribex.network2.CountryClient;
import com.welribex.network2.CountryService;
import com.google.b.f_2;

import g.d_2;
import g.m;
import g.n;

import java.util.List;

public class CountryActivity extends AppCompatActivity implements CountryView {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_country);

    final CountryPresenter presenter = new CountryPresenter(this);

    // Builds the client's Retrofit instance on first use, then requests all countries
    final CountryClient client = presenter.client;
    // Builds the presenter's client only if it is still unset, so an existing instance is reused.
    if (client.retrofit == null) {
      client.retrofit = new n.a_2()
          .a("http://services.groupkt.com/")
          .a(g.b.a.a_2.a(new f_2()))
          .a();
    }
    client.retrofit.a(CountryService.class).getAllCountries().a(new d_2<CountryResponse>() {
      @Override
      public void a(g.b_2<CountryResponse> call, m<CountryResponse> response) {
        final CountryResponse countryResponse = response.b;
        // A reply without a body or RestResponse part is ignored, and the view is not called.
        if (countryResponse != null && countryResponse.restResponse != null) {
          final List<Country> countries = countryResponse.restResponse.result;
          presenter.view.onCountriesLoaded(countries);
        }
      }

      @Override
      public void a(g.b_2<CountryResponse> call, Throwable t) {
        // On failure only a stack trace is printed. The view is never notified, so no list
        // arrives.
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
    // Logs each country's name with its two- and three-letter codes.
    for (Country country : countries) {
      Log.i("RETROFIT", country.name + "\n" +
          " - Alpha2:  " + country.alpha2Code + " \n" +
          " - Alpha3: " + country.alpha3Code);
    }
  }
}
