/*
 * Runs the app under Robolectric the way a user would: starts from the splash, follows each screen
 * the app starts, logs in, taps drawer items and reads which fragment home shows. App time moves
 * only through step, which idles the main looper's clock by 50 ms and sleeps 5 ms of real time so
 * work on other threads can answer. run and until are both built on step. The usual chain is
 * launch, open, login, open, which home wraps in one call.
 */
package com.alsania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alsania.stub.SchoolServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user would under Robolectric: starts the school-server stand-in, lets the main
 * looper's clock run (animations, Retrofit and Volley callbacks) and follows the screens the app
 * starts.
 */
public final class AppRun {

    private AppRun() { }

    /** Starts the stand-in (once per JVM) with its shipped data. */
    public static void server() {
        SchoolServer.start();
        // reset follows start so each test begins from the shipped data, whatever an earlier test
        // changed.
        SchoolServer.reset();
    }

    /** Advances the main looper in small steps until the condition holds; fails after the timeout. */
    public static void until(BooleanSupplier condition, long timeoutMs) {
        // The deadline is in real time, not the looper's clock. Each step sleeps at least 5 ms, so
        // a 30000 ms wait allows at most about 6000 steps, up to about 300 s of app time.
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked before any step, so one that already holds returns without
        // advancing time.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            step();
        }
    }

    /** One step of the app's time: 50 ms of the main looper's clock and a little real time. */
    public static void step() {
        // Runs every task posted to the main looper that falls due within the next 50 ms of its
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            // The short real sleep gives threads outside the looper time to deliver results. An
            // interrupt restores the thread's flag rather than dropping it.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the app for the given span of its clock. */
    public static void run(long millis) {
        // Counts in 50 ms steps and rounds up: run(500) is ten steps, run(120) is three, run(0)
        // does nothing.
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    /** Waits for the activity to start another screen and returns that screen's intent. */
    public static Intent next(Activity from) {
        // peek leaves the intent queued so the loop can poll it. getNextStartedActivity then takes
        // it off, so a second call won't see the same intent.
        until(() -> shadowOf(from).peekNextStartedActivity() != null, 30000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name a component, and the activity class is loaded from that name.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup creates, starts and resumes the activity and makes it visible, and the extra
            // step lets work posted during startup run.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            step();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class that can't be found is reported as a test failure rather than as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher screen and returns the screen the splash hands over to. */
    public static Intent launch() {
        // Resets SchoolServer before the splash is built, so every launch starts from the same
        // data.
        server();
        Activity splash = Robolectric.buildActivity(com.alsania.view.activities.ActivitySplash.class).setup().get();
        return next(splash);
    }

    /** Types the credentials into the login screen, presses Login and returns the screen it opens. */
    public static Intent login(Activity registration, String username, String password) {
        ((android.widget.EditText) registration.findViewById(R.id.edit_username)).setText(username);
        ((android.widget.EditText) registration.findViewById(R.id.edit_password)).setText(password);
        // next waits up to 30 s for whatever screen the login starts, because the check goes to
        // SchoolServer first.
        registration.findViewById(R.id.btnLogin).performClick();
        return next(registration);
    }

    /** Launches the app on a fresh install and logs in; returns the home screen. */
    public static Activity home(String username, String password) {
        // Reads from the inside out: launch gives the login intent, open shows it, login returns
        // home's intent, and open shows home.
        return open(login(open(launch()), username, password));
    }

    /** Taps the home screen's drawer item (R.id.gallery, R.id.settings, ...) and lets the app run. */
    public static void drawer(Activity home, int itemId) {
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(itemId, 0);
        // 500 ms lets the fragment transaction and the drawer's closing finish before the caller
        // reads shown.
        run(500);
    }

    /** The fragment the home screen shows in its content frame. */
    public static androidx.fragment.app.Fragment shown(Activity home) {
        // Returns null when nothing is in content_frame. The cast requires home to be a
        // FragmentActivity.
        return ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Saves what the activity shows as a PNG. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Each side is at least 1 pixel because a view not yet laid out measures 0 and
        // createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
