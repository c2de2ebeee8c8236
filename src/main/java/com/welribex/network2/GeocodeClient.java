package com.welribex.network2;

import com.google.b.f_2;
import com.google.b.g_2;

import e.z;

import g.n;

import java.util.concurrent.TimeUnit;

public final class GeocodeClient {

  private static final String GEOCODE_URL = "https://maps.google.com/maps/api/geocode/";
  private static n retrofit;

  /**
   * Built on the first call and then reused from the static field. It shares one logging setup and
   * two 60-second limits across every caller.
   */
  private static n getRetrofit() {
    if (retrofit == null) {
      e.b.a_2 logging = new e.b.a_2();
      logging.a(e.b.a_2.a_3.d);
      z okHttpClient = new z.a_2()
          .a(logging)
          .a(60L, TimeUnit.SECONDS)
          .b(60L, TimeUnit.SECONDS)
          .a();
      g_2 builder = new g_2();
      builder.a = true;
      f_2 gson = builder.a();

      retrofit = new n.a_2()
          .a(okHttpClient)
          .a(GEOCODE_URL)
          .a(g.b.a.a_2.a(gson))
          .a();
    }
    return retrofit;
  }
}
