/*
 * Callback the presenter uses to hand a loaded country list to its screen.
 */
package com.welribex.country;

import com.welribex.country.model.Country;

import java.util.List;

public interface CountryView {
  void onCountriesLoaded(List<Country> countries);
}
