/*
 * Provides helpers that move work forward under Robolectric. awaitStarted runs main-thread work
 * until the next screen starts. holdIoUntil delays the app's io-scheduler work. signIn chains a
 * registration call with the real sign-in form and uses awaitStarted to get the resulting Home
 * intent.
 */
package com.welribex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welribex.login.LoginActivity;
import com.welribex.network.ApiClient;
import com.welribex.network.ApiService;

import org.robolectric.Robolectric;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs the main looper while the app's background work and server calls finish. */
public final class Screens {

    /** The next activity that the given one starts, or null if none within the time. */
    public static Intent awaitStarted(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // Idling runs the callbacks that network and Rx work have posted to the main thread,
            // which is where screens get started.
            shadowOf(Looper.getMainLooper()).idle();
            // This consumes the recorded intent, so a later call on the same activity returns the
            // next start, not this one.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // The pause gives background threads time to finish and post their results.
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Holds the app's io work until gate opens; the caller resets RxJavaPlugins and shuts the
     * returned executor down.
     */
    public static ExecutorService holdIoUntil(CountDownLatch gate) {
        ExecutorService held = Executors.newCachedThreadPool();
        // Each task the app gives the io scheduler first waits for the gate on a worker thread of
        // held. Shutting held down with shutdownNow interrupts the wait, and the work is then
        // dropped without running.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(work -> held.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                return;
            }
            work.run();
        })));
        return held;
    }

    /**
     * Registers a new user on the stand-in server, then signs in as the app does, through
     * LoginActivity's form; returns the Home intent that the sign-in starts.
     */
    public static Intent signIn() throws Exception {
        StandInServer.get();
        // The counter and the clock together keep each address unique on the server that all tests
        // share. Without that, a second registration in the same run would clash with an earlier
        // one.
        String email = "user" + USERS.incrementAndGet() + "." + System.nanoTime() + "@example.test";
        // Runs synchronously on the calling thread. The reply is not checked; a failed
        // registration shows up later as a failed sign-in.
        ApiClient.getRetrofit().create(ApiService.class).register("Asha", email, "secret1", "android").execute();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.edtEmail.setText(email);
        login.binding.edtPassword.setText("secret1");
        login.binding.btnSignIn.performClick();
        // Null if no screen starts within ten seconds.
        return awaitStarted(login, 10000);
    }

    /**
     * Counts the sign-ins made in this JVM and gives each one its own number.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    private Screens() {
    }
}
