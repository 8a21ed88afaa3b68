/*
 * Drives the account screens under Robolectric through AppRun, which logs a student in and taps
 * drawer items. The change-password test walks the form's checks in the order it makes them:
 * empty, then length, then character mix, then confirmation. It then shows that only a valid pair
 * reaches SchoolServer and that the new password logs in next time. The settings test turns
 * reminders off, sets a passcode through the two-entry passcode screen, restarts home with a new
 * theme, clears the lock dialog and removes the passcode. The passcode lives in shared AppUtils
 * statics, so it is reset after every test.
 */
package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alsania.apputil.AppUtils;
import com.alsania.repository.database.AppPasscodeHelper;
import com.alsania.stub.SchoolServer;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.fragments.FragmentDashBoard;
import com.alsania.view.fragments.FragmentPasscode;
import com.alsania.view.fragments.FragmentSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Change password; settings, passcode and the lock on resume. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs after each test, failed or not, so a passcode switched on here can't carry into a later
     * test's home screen.
     */
    @After
    public void unlock() {
        // The passcode lives in static fields that outlive the test's app.
        AppUtils.PASSCODE = "";
        AppUtils.PASSCODE_STATUS = false;
    }

    /**
     * Reads the message of the most recently shown dialog. It returns null when that dialog has no
     * textViewAMessage view, for instance when the latest dialog is of another kind.
     */
    private static String alert() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.textViewAMessage);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Fills both password fields and presses Save. The outcome shows either as an error on the
     * new-password field, read by error, or as a dialog, read by alert.
     */
    private static void save(View form, String password, String confirm) {
        ((EditText) form.findViewById(R.id.new_password)).setText(password);
        ((EditText) form.findViewById(R.id.confirm_password)).setText(confirm);
        form.findViewById(R.id.btn_save).performClick();
    }

    /**
     * Returns null when the new-password field carries no error, so a passed check reads as null
     * rather than as an empty string.
     */
    private static String error(View form) {
        CharSequence error = ((EditText) form.findViewById(R.id.new_password)).getError();
        return error == null ? null : error.toString();
    }

    /** Types the four digits into the passcode boxes of the screen or lock dialog. */
    private static void type(View boxes, String code) {
        // Boxes are filled in this order with one character each: for "1234" the first box gets
        // "1" and the fourth "4". The code must have at least four characters, or substring
        // throws.
        int[] ids = {R.id.txt_passcode_1, R.id.txt_passcode_2, R.id.txt_passcode_3, R.id.txt_passcode_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) boxes.findViewById(ids[i])).setText(code.substring(i, i + 1));
        }
        // Ten 50 ms steps of the app's clock let it react to the fourth digit, such as switching
        // to the re-enter prompt or closing the lock.
        AppRun.run(500);
    }

    @Test
    public void changePasswordReachesServerAndLogsInNextTime() {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        AppRun.drawer(home, R.id.change_password);
        View form = AppRun.shown(home).getView();
        // Each save trips only the first failing check: empty first, then "Ab@1" with four
        // characters is too short, then an all-lower-case mix lacks an upper-case letter.
        save(form, "", "");
        assertEquals("This Field is Required", error(form));
        save(form, "Ab@1", "Ab@1");
        assertEquals("Password should contain at least 6 characters.!", error(form));
        save(form, "abcdef1@", "abcdef1@");
        assertEquals("Password should contain at least one lower and upper case, digit and @,$,#,&", error(form));
        save(form, "Newpass@1", "Newpass@2");
        // A mismatched confirmation is reported in a dialog, not as an error on the field.
        assertEquals("Password mismatch..!", alert());
        // None of the rejected attempts changed the password SchoolServer holds for student row 0.
        assertEquals("Arjun@123", SchoolServer.get("students", 0, "Password"));

        save(form, "Munnar#47&x", "Munnar#47&x");
        // The success dialog appears only after the server answers, so the test polls for it for
        // up to 30 s instead of running a fixed span.
        AppRun.until(() -> "Password Changed Successfully.!".equals(alert()), 30000);
        assertEquals("Munnar#47&x", SchoolServer.get("students", 0, "Password"));
        // Pressing OK on the success dialog returns home to the dashboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAOK).performClick();
        AppRun.run(500);
        assertTrue(AppRun.shown(home) instanceof FragmentDashBoard);
        // Next time: remove the child, and log in again with the new password.
        ChildrenTest.removeChild(home);
        // Removing the only child makes home start the login screen. next waits for that intent
        // and open shows it, so the login below uses the new password on a fresh screen.
        Activity login = AppRun.open(AppRun.next(home));
        assertEquals(ActivityHome.class.getName(), AppRun.login(login, "VC1001", "Munnar#47&x").getComponent().getClassName());
    }

    @Test
    public void settingsThemeReminderAndPasscodeLock() {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        AppRun.drawer(home, R.id.settings);
        View settings = AppRun.shown(home).getView();
        SwitchCompat reminder = settings.findViewById(R.id.message_reminder);
        // Reminders start on. The preference is read with default true, so a false result proves
        // the click wrote it.
        assertTrue(reminder.isChecked());
        reminder.performClick();
        assertFalse(AppUtils.MESSAGE_REMINDER);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("messageReminderStatus", true));

        // Passcode on: enter, re-enter, stored.
        settings.findViewById(R.id.passcode_on_off).performClick();
        AppRun.run(500);
        // The passcode switch replaces settings in the content frame with the passcode screen
        // rather than opening a dialog.
        assertTrue(AppRun.shown(home) instanceof FragmentPasscode);
        View passcode = AppRun.shown(home).getView();
        type(passcode, "1234");
        // After the first four digits the prompt changes to the re-enter text. The second matching
        // entry stores the code, sets PASSCODE_STATUS and returns to settings.
        assertEquals(home.getString(R.string.passcode_re_enter_passcode), ((TextView) passcode.findViewById(R.id.txt_passcode)).getText().toString());
        type(passcode, "1234");
        assertTrue(AppUtils.PASSCODE_STATUS);
        assertEquals("1234", new AppPasscodeHelper(home).getPasscode().getPasscode());
        assertTrue(AppRun.shown(home) instanceof FragmentSettings);
        // Returning to settings builds a new view, so the switch is looked up again.
        settings = AppRun.shown(home).getView();
        assertTrue(((SwitchCompat) settings.findViewById(R.id.passcode_on_off)).isChecked());

        // A new theme is stored and the home screen restarts, asking for the passcode on resume.
        settings.findViewById(R.id.theme_red).performClick();
        // Confirming the theme dialog saves theme 1 and starts a fresh home. The preference is
        // read with default 3, so 1 proves it was written.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(500);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(home).getInt("theme", 3));
        // The old home is finishing, and the test carries on with the restarted one that open
        // creates and resumes.
        Intent restart = AppRun.next(home);
        assertTrue(home.isFinishing());
        home = AppRun.open(restart);
        // Reminders off: the restarted home leaves no background job scheduled.
        assertTrue(home.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
        // With the passcode on, the resumed home shows a lock dialog. A wrong code keeps it open
        // with the mismatch text, and the stored code closes it.
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        // The lock's digit boxes live in the dialog's own window, so its decor view is searched
        // rather than the activity.
        type(lock.getWindow().getDecorView(), "9999");
        assertTrue(lock.isShowing());
        assertEquals(home.getString(R.string.passcode_did_not_match), ((TextView) lock.findViewById(R.id.txt_no_matching_passcode)).getText().toString());
        type(lock.getWindow().getDecorView(), "1234");
        assertFalse(lock.isShowing());

        // Passcode off: the stored code removes it.
        AppRun.drawer(home, R.id.settings);
        // With a passcode set, the same switch opens the passcode screen to remove it. A wrong
        // code keeps PASSCODE_STATUS on. The stored code turns it off and deletes the database
        // row, so getPasscode returns null.
        AppRun.shown(home).getView().findViewById(R.id.passcode_on_off).performClick();
        AppRun.run(500);
        passcode = AppRun.shown(home).getView();
        type(passcode, "1111");
        assertEquals(home.getString(R.string.passcode_did_not_match), ((TextView) passcode.findViewById(R.id.txt_no_matching_passcode)).getText().toString());
        assertTrue(AppUtils.PASSCODE_STATUS);
        type(passcode, "1234");
        assertFalse(AppUtils.PASSCODE_STATUS);
        assertNull(new AppPasscodeHelper(home).getPasscode());
        assertTrue(AppRun.shown(home) instanceof FragmentSettings);
    }
}
