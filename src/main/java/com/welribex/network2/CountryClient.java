package com.welribex.network2;

import com.google.b.f_2;

import g.n;

/**
 * Lazily built client holder. Because the field is public, callers may fill it themselves.
 */
public final class CountryClient {

  public n retrofit = null;

  private CountryService getCountryService() {
    // Builds only when unset, so a value assigned by a caller is kept.
    if (retrofit == null) {
      retrofit = new n.a_2()
          .a("http://services.groupkt.com/")
          .a(g.b.a.a_2.a(new f_2()))
          .a();
    }
    return retrofit.a(CountryService.class);
  }
}
