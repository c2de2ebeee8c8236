/*
 * Builds the Retrofit instances used to reach the backend. Both methods use lenient Gson and take
 * the base URL from the "welribex.api.base" system property, with a built-in default. Body logging
 * is added only when BuildConfig.DEBUG is true. getRetrofit keeps one shared instance with
 * three-minute timeouts. createRetrofit builds a new one on each call, with 60-second timeouts and
 * an RxJava2 call adapter.
 */
package com.welribex.network;

import com.welribex.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public final class ApiClient {
    /**
     * Set on the first getRetrofit call and returned on every later call, so the first caller's
     * setup is the one everyone shares.
     */
    private static Retrofit retrofitInstance = null;

    public static Retrofit getRetrofit() {
        if (retrofitInstance == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(3L, TimeUnit.MINUTES)
                    .readTimeout(3L, TimeUnit.MINUTES);
            // DEBUG is false in this release build config, so the interceptor is created but never
            // added.
            if (BuildConfig.DEBUG) {
                httpClientBuilder.addInterceptor(httpLoggingInterceptor);
            }
            httpClientBuilder.writeTimeout(3L, TimeUnit.MINUTES);
            // Lets OkHttp retry a request silently after a connection failure before reporting an
            // error.
            httpClientBuilder.retryOnConnectionFailure(true);
            OkHttpClient httpClient = httpClientBuilder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing lets Gson accept slightly malformed JSON responses instead of
            // failing.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            // No call adapter is registered here, so services from this instance support only Call
            // return types.
            retrofitInstance = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(System.getProperty("welribex.api.base", "https://service.photobook.example/app/code/public/api/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofitInstance;
    }

    /**
     * Each call returns a new Retrofit with its own OkHttp client, so nothing is shared between
     * callers.
     */
    public static Retrofit createRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder defaultHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS);
        if (BuildConfig.DEBUG) {
            defaultHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
        }
        OkHttpClient defaultHttpClient = defaultHttpClientBuilder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(defaultHttpClient)
                .baseUrl(System.getProperty("welribex.api.base", "https://service.photobook.example/app/code/public/api/"));

        // call adapter factory
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // With this adapter, service methods may return RxJava types such as Observable.
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);

        return retrofitBuilder
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
