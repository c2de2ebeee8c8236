package com.welribex.country;

import com.welribex.country.model.Country;
import com.welribex.country.model.CountryResponse;
import com.welribex.network2.CountryClient;
import com.welribex.network2.CountryService;
import com.google.b.f_2;

import g.d_2;
import g.m;
import g.n;

import java.util.List;

/**
 * Holds the view to report to and the client used to fetch all countries.
 */
public final class CountryPresenter {

  CountryView view;
  CountryClient client;

  public CountryPresenter(CountryView countryView) {
    this.view = countryView;
    // Every presenter creates its own client here.
    if (client == null) {
      client = new CountryClient();
    }
  }

  private void loadCountries() {
    final CountryClient countryClient = client;
    // Builds the client on first use and keeps it in the shared client field.
    if (countryClient.retrofit == null) {
      countryClient.retrofit = new n.a_2()
          .a("http://services.groupkt.com/")
          .a(g.b.a.a_2.a(new f_2()))
          .a();
    }
    countryClient.retrofit.a(CountryService.class).getAllCountries().a(new d_2<CountryResponse>() {
      @Override
      public void a(g.b_2<CountryResponse> call, m<CountryResponse> response) {
        final CountryResponse countryResponse = response.b;
        // Forwards the list only when both body and RestResponse are present.
        if (countryResponse != null && countryResponse.restResponse != null) {
          final List<Country> countries = countryResponse.restResponse.result;
          view.onCountriesLoaded(countries);
        }
      }

      @Override
      public void a(g.b_2<CountryResponse> call, Throwable t) {
        // Failures are only printed; the view gets no callback.
        try {
          throw new InterruptedException("Something went wrong!");
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
    });
  }
}
