/*
 * Checks login on ActivityRegistration. A good login, made after the screen is recreated, starts
 * ActivityHome with autosync and finishes the login screen. It also leaves the user in
 * AppUserHelper's store, in the static AppUtils fields and in the default shared preferences. Each
 * refusing server state shows its own alert text, and empty fields are caught on the form without
 * any dialog or request. The alert helper runs an action, waits for a new message dialog, reads it
 * and presses OK; OtpTest reuses it.
 */
package com.alsania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.apputil.AppUtils;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.stub.SchoolServer;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log in on ActivityRegistration with username and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** A good login stores the user row, the globals and the preferences, then opens home. */
    @Test
    public void loginStoresSessionAndOpensHome() {
        // The screen is turned once before the user types.
        Activity login = Robolectric.buildActivity(ActivityRegistration.class, AppRun.launch()).setup().recreate().get();
        // AppRun.login returns the intent the login screen started.
        Intent home = AppRun.login(login, "VC1001", "Arjun@123");
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("autosync", false));
        assertTrue(login.isFinishing());

        // Exactly one user is stored after the login.
        assertArrayEquals(new String[]{"1001"}, new AppUserHelper(login).getUserIds());
        UserClass user = new AppUserHelper(login).getUserDetail("1001");
        assertEquals("Arjun Kumar", user.getName());
        assertEquals("56", user.getClassId());
        assertEquals("VI A", user.getClassNumber());
        assertEquals("1001", AppUtils.G_USERID);
        assertEquals("VCMIPSADI", AppUtils.G_SCHOOLCODE);
        assertEquals("1", AppUtils.G_PAYMENT_PROVIDER);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(login);
        assertEquals("1001", prefs.getString("Shared_UserId", ""));
        assertEquals("56", prefs.getString("Shared_ClassId", ""));
        // The moodle username is the school code and the username, both lower-cased and joined by
        // a dot.
        assertEquals("vcmipsadi.vc1001", prefs.getString("moodle_username", ""));
    }

    /** Each status the server gives shows its message; empty fields show their error and send nothing. */
    @Test
    public void serverStatusesAndEmptyFieldsShowTheirMessages() {
        Activity login = AppRun.open(AppRun.launch());
        // Two student rows get flags set to "0" before logging in, so the inactive cases below
        // meet those states.
        SchoolServer.set("students", 2, "ACTIVE", "0");
        SchoolServer.set("students", 1, "ISACTIVATED", "0");
        String[][] cases = {
                {"VC9999", "x", "Invalid Username"},
                {"VC1001", "wrong", "Invalid Password"},
                {"VC1005", "Kiran@123", "Student is not studying this academic year"},
                {"VC1003", "Rahul@123", "The Student is not active"},
                {"VC1002", "Meera@123", "The User is Inactive"}};
        for (String[] c : cases) {
            // The username serves as the assertion message, so a failure names the failing case.
            assertEquals(c[0], c[2], alert(() -> type(login, c[0], c[1])));
        }
        // None of the refused logins started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The last dialog is remembered. The empty-field checks must add no dialog even after a
        // second of running, and must start nothing.
        Dialog last = ShadowDialog.getLatestDialog();
        type(login, "", "Arjun@123");
        assertEquals("Please enter your username", ((EditText) login.findViewById(R.id.edit_username)).getError().toString());
        type(login, "VC1001", "");
        assertEquals("Please enter your password", ((EditText) login.findViewById(R.id.edit_password)).getError().toString());
        AppRun.run(1000);
        assertSame(last, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static void type(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.edit_username)).setText(username);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        // Returns right after the click, without waiting.
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** Does what the user does, waits for the app's alert (AppUtils.showAlert), reads and closes it. */
    static String alert(Runnable action) {
        // The dialog before the action is kept, so only a dialog shown afterwards counts.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // Waits up to thirty seconds for a dialog that differs from the earlier one, is showing
        // and has the alert's message view. Progress dialogs shown meanwhile fail the last test
        // and are passed over.
        AppRun.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d.isShowing() && d.findViewById(R.id.textViewAMessage) != null;
        }, 30000);
        Dialog alert = ShadowDialog.getLatestDialog();
        String text = ((TextView) alert.findViewById(R.id.textViewAMessage)).getText().toString();
        // Pressing OK closes the alert, so the next call waits for a new one.
        alert.findViewById(R.id.buttonAOK).performClick();
        AppRun.step();
        return text;
    }
}
