/*
 * Runs the app as a single Robolectric test at a phone-sized configuration with native graphics,
 * so screens render to real bitmaps. start() opens the launcher's screen, and when the login
 * system property holds "user:password" it logs in there; show() runs each screen for three
 * seconds, saves a screenshot and prints the screen's class name.
 */
package com.alsania;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from its launcher screen against the server stand-in,
 * prints the screen it reaches and saves a PNG of it; with -Dlogin=user:password it then logs in
 * there and reports the next screen too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = show(AppRun.launch(), "start");
        // The property defaults to empty, which skips the login step; a value without a colon
        // skips it too.
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            // The limit of 2 splits only at the first colon, so a password that contains colons
            // stays whole.
            String[] credentials = login.split(":", 2);
            show(AppRun.login(screen, credentials[0], credentials[1]), "login");
        }
    }

    private static Activity show(Intent intent, String name) throws Exception {
        Activity screen = AppRun.open(intent);
        // Three seconds of run time lets loading and layout settle before the screenshot.
        AppRun.run(3000);
        // The path is relative to the working directory the tests run from.
        String png = "target/screen-" + name + ".png";
        AppRun.screenshot(screen, png);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (" + png + ")");
        return screen;
    }
}
