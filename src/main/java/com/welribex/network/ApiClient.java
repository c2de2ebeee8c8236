package com.welribex.network;

import com.welribex.BuildConfig;
import com.google.b.f_2;
import com.google.b.g_2;

import e.a.c_2;
import e.z;

import g.a.a.h;
import g.n;
import g.p;

import java.util.concurrent.TimeUnit;

/**
 * Both factory methods below point at the same fixed base URL and set the same JSON builder flag.
 * The logging interceptor is attached only in debug builds.
 */
public final class ApiClient {
    private static n retrofitInstance = null;

    /**
     * Builds the instance once, with three-minute timeouts, and returns the cached one afterwards.
     * Once it exists, changes to these settings take no effect.
     */
    public static n getRetrofit() {
        if (retrofitInstance == null) {
            e.b.a_2 httpLoggingInterceptor = new e.b.a_2();
            httpLoggingInterceptor.a(e.b.a_2.a_3.d);
            z.a_2 httpClientBuilder = new z.a_2()
                    .a(3L, TimeUnit.MINUTES)
                    .b(3L, TimeUnit.MINUTES);
            // The interceptor is always created but is added only when DEBUG is true. This build's
            // BuildConfig sets DEBUG to false.
            if (BuildConfig.DEBUG) {
                httpClientBuilder.a(httpLoggingInterceptor);
            }
            httpClientBuilder.z_2 = c_2.a("timeout", 3L, TimeUnit.MINUTES);
            httpClientBuilder.w = true;
            z httpClient = httpClientBuilder.a();

            g_2 gsonBuilder = new g_2();
            gsonBuilder.a = true;
            f_2 gson = gsonBuilder.a();

            retrofitInstance = new n.a_2()
                    .a(httpClient)
                    .a("https://service.photobook.example/app/code/public/api/")
                    .a(g.b.a.a_2.a(gson))
                    .a();
        }
        return retrofitInstance;
    }

    /**
     * Builds a new instance on every call, with 60-second timeouts. Unlike getRetrofit, it also
     * adds callAdapterFactory ahead of the converter.
     */
    public static n createRetrofit() {
        e.b.a_2 httpLoggingInterceptor = new e.b.a_2();
        httpLoggingInterceptor.a(e.b.a_2.a_3.d);
        z.a_2 defaultHttpClientBuilder = new z.a_2()
                .a(60L, TimeUnit.SECONDS)
                .b(60L, TimeUnit.SECONDS);
        if (BuildConfig.DEBUG) {
            defaultHttpClientBuilder.a(httpLoggingInterceptor);
        }
        z defaultHttpClient = defaultHttpClientBuilder.a();

        g_2 gsonBuilder = new g_2();
        gsonBuilder.a = true;
        f_2 gson = gsonBuilder.a();

        n.a_2 retrofitBuilder = new n.a_2()
                .a(defaultHttpClient)
                .a("https://service.photobook.example/app/code/public/api/");

        // call adapter factory
        h callAdapterFactory = new h(null, false);
        retrofitBuilder.a.add(p.a(callAdapterFactory, "factory == null"));

        return retrofitBuilder
                .a(g.b.a.a_2.a(gson))
                .a();
    }
}
