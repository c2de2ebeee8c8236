/*
 * Walks through up to three screens from the launcher. Each step records the current screen
 * through save, waits for the intent it starts, and builds that activity under Robolectric from
 * the same intent. The walk stops early when a screen starts nothing within ten seconds.
 */
package com.welribex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welribex.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The README's start command: runs the launcher under Robolectric against the stand-in server and
 * follows the screens it opens, leaving each screen's texts (and a PNG of its window) in
 * target/start/. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.get();
        File out = new File("target/start");
        // The output folder is made before the first save writes to it.
        out.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop ends on the third screen or on the first screen that opens nothing.
        for (int step = 1; screen != null && step <= 3; step++) {
            // File names begin with the step number, so the files list in visiting order, for
            // example 1-SplashActivity then 2-LoginActivity.
            save(screen, new File(out, step + "-" + screen.getClass().getSimpleName()));
            Intent next = Screens.awaitStarted(screen, 10000);
            // Building from the received intent gives the next screen the same extras the app
            // passed. asSubclass throws if the named class is not an Activity.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static void save(Activity screen, File name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The text file is always written, even when the window has no size.
        try (PrintWriter texts = new PrintWriter(name.getPath() + ".txt", "UTF-8")) {
            writeTexts(root, texts);
        }
        // A window that was never measured has zero size, and createBitmap would reject it, so the
        // PNG is skipped in that case.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(name.getPath() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        System.out.println("screen: " + name.getPath());
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // An invisible or gone view is skipped together with all its children, so the file lists
        // only what the screen shows.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so a blank field adds no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        // The walk is depth-first in child order, so the lines come out in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), texts);
            }
        }
    }
}
