/*
 * Keeps one server per JVM, so every test class talks to the same server.
 */
package com.welribex;

import stubserver.StubServer;

/** Starts the stand-in server once for the test run and points the app's settings at it. */
public final class StandInServer {
    private static StubServer server;

    /**
     * synchronized, so that callers on several threads still start only one server.
     */
    public static synchronized StubServer get() throws java.io.IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, so the URLs can only be known after the
            // server has started.
            server = StubServer.start(0);
            // These are set only once, together with the start. Tests that call get again reuse
            // both the server and these addresses.
            System.setProperty("welribex.api.base", server.baseUrl());
            System.setProperty("welribex.country.base", server.rootUrl());
            System.setProperty("welribex.banner.base", server.rootUrl() + "bannerImages/android/");
            System.setProperty("welribex.reachability.host", "127.0.0.1");
        }
        return server;
    }

    private StandInServer() {
    }
}
