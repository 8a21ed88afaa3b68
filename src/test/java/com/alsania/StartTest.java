/*
 * Checks where the splash screen leads. A fresh install goes to registration, and a stored session
 * goes to home unless the server marks the student inactive, in which case the stored user is
 * cleared. A higher app code on the server brings up an update dialog whose buttons depend on
 * whether the update is forced. restart() builds a new splash over whatever the previous run
 * stored, and updateDialog() waits for a dialog other than the one it was given.
 */
package com.alsania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.alsania.repository.database.AppUserHelper;
import com.alsania.stub.SchoolServer;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityRegistration;
import com.alsania.view.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash resolves the service URL, checks version and leaving status, then goes to login or home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallReachesLogin() {
        // Without a stored session, launch ends on the registration screen.
        Intent next = AppRun.launch();
        assertEquals(ActivityRegistration.class.getName(), next.getComponent().getClassName());
    }

    /** A stored session opens home; a student the server reports as left, or inactive, is logged out. */
    @Test
    public void storedSessionOpensHomeUnlessLeftOrInactive() {
        // Logs in once, so the restarts below find a stored session.
        AppRun.home("VC1001", "Arjun@123");
        Intent home = restart();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        // A restart opens home with autosync set to false; the default of true shows that the
        // extra is really present.
        assertEquals(false, home.getBooleanExtra("autosync", true));
        // For each flag, setting it to "0" on student row 0 must send the restart to registration,
        // reset the stored user id to "NA" and leave no user ids in the local database.
        for (String key : new String[]{"ACTIVE", "ISACTIVATED"}) {
            SchoolServer.set("students", 0, key, "0");
            assertEquals(key, ActivityRegistration.class.getName(), restart().getComponent().getClassName());
            assertEquals("NA", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("Shared_UserId", ""));
            assertArrayEquals(new String[0], new AppUserHelper(RuntimeEnvironment.getApplication()).getUserIds());
            // The first case clears the session, so the student logs in again before the second
            // flag is checked.
            if (key.equals("ACTIVE")) {
                AppRun.home("VC1001", "Arjun@123");
            }
        }
    }

    /** A newer APPCODE shows the update dialog: Cancel goes on; a forced update offers only Update (the store page). */
    @Test
    public void newerAppCodeShowsUpdateDialog() {
        AppRun.server();
        // An APPCODE of 2 on version row 0 is treated as newer than the installed app, as the
        // dialog below shows.
        SchoolServer.set("appVersions", 0, "APPCODE", "2");
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        AlertDialog dialog = updateDialog(null);
        assertEquals("Newer version of the application is available, Click update to upgrade now", shadowOf(dialog).getMessage().toString());
        // Cancel on an optional update lets the splash go on to registration.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(ActivityRegistration.class.getName(), AppRun.next(splash).getComponent().getClassName());

        // A forced update hides Cancel, and Update must start an ACTION_VIEW intent for the app's
        // store page, whose address ends in the package id.
        SchoolServer.set("appVersions", 0, "FORCETOUPDATE", "1");
        splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Passing the first dialog makes the wait skip it and return the new splash's own dialog.
        dialog = updateDialog(dialog);
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = AppRun.next(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.alsania.viswadeepthiCMIPublicSchool"));
    }

    /** Starts the app again with what the last run stored; returns the screen the splash opens. */
    private static Intent restart() {
        return AppRun.next(Robolectric.buildActivity(ActivitySplash.class).setup().get());
    }

    /** Waits for an update dialog other than the one given, lets the user read it, and returns it. */
    private static AlertDialog updateDialog(AlertDialog previous) {
        // Polls until the latest AlertDialog differs from the given one; with null, any dialog
        // ends the wait.
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != previous, 30000);
        // Two more seconds let the dialog finish setting up before its buttons are read.
        AppRun.run(2000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
