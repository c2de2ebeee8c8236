package com.welribex.country.model;

import com.google.b.a.c_2;

import java.util.List;

/**
 * Wraps the country list that is passed on to CountryView.
 */
public final class CountryListResult {
  @c_2(a = "result")
  public List<Country> result;
  @c_2(a = "messages")
  private List<String> messages;

  private List<Country> getResult() {
    return result;
  }

  private List<String> getMessages() {
    return messages;
  }
}
