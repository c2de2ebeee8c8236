/*
 * Lazily builds one process-wide Retrofit for geocoding, kept in a static field and returned by
 * getRetrofit. Requests go through OkHttp with 60-second connect and read timeouts and a logging
 * interceptor. Replies are parsed by a lenient Gson. The base URL can be replaced through the
 * welribex.geocode.base property.
 */
package com.welribex.network2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public final class GeocodeClient {

  private static final String GEOCODE_URL = "https://maps.google.com/maps/api/geocode/";
  private static Retrofit retrofit;

  private static Retrofit getRetrofit() {
    if (retrofit == null) {
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      // At BODY level, the full headers and bodies of every request and response are logged.
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
      OkHttpClient okHttpClient = new OkHttpClient.Builder()
          .addInterceptor(logging)
          .connectTimeout(60L, TimeUnit.SECONDS)
          .readTimeout(60L, TimeUnit.SECONDS)
          .build();
      GsonBuilder builder = new GsonBuilder();
      // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
      builder.setLenient();
      Gson gson = builder.create();

      retrofit = new Retrofit.Builder()
          .client(okHttpClient)
          .baseUrl(System.getProperty("welribex.geocode.base", GEOCODE_URL))
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build();
    }
    return retrofit;
  }
}
