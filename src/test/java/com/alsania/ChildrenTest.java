/*
 * Covers several students on one install: adding a second child through the drawer form, switching
 * through the dashboard's change-child dialog, and removing children until the app falls back to
 * login. addChild and removeChild are shared with AccountTest. Three records must agree on the
 * current child: the AppUtils statics, the Shared_UserId preference and the rows AppUserHelper
 * returns.
 */
package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.apputil.AppUtils;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.view.activities.ActivityRegistration;
import com.alsania.view.fragments.FragmentAddNewChild;
import com.alsania.view.fragments.FragmentDashBoard;
import com.alsania.view.fragments.FragmentSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Add a child and switch between children; remove the current child. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {

    /** Drawer "Add Child": logs the second student in and returns to the dashboard. */
    static void addChild(Activity home, String username, String password) {
        // The caller must be on home, because the form opens in its content frame.
        AppRun.drawer(home, R.id.add_child);
        View form = AppRun.shown(home).getView();
        ((EditText) form.findViewById(R.id.txtUsername)).setText(username);
        ((EditText) form.findViewById(R.id.txtPassword)).setText(password);
        form.findViewById(R.id.btnAdd).performClick();
        // Success shows as the dashboard coming back. If the login is rejected it never returns,
        // and until fails after 30 s.
        AppRun.until(() -> AppRun.shown(home) instanceof FragmentDashBoard, 30000);
        AppRun.run(500);
    }

    /** Drawer "Remove Child" and Remove in the confirmation. */
    static void removeChild(Activity home) {
        // The drawer item with id logout opens the removal confirmation, and buttonARemove
        // confirms it.
        AppRun.drawer(home, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonARemove).performClick();
        AppRun.run(500);
    }

    @Test
    public void addSecondChildAndSwitchBetweenThem() {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        AppRun.drawer(home, R.id.add_child);
        View form = AppRun.shown(home).getView();
        ((EditText) form.findViewById(R.id.txtUsername)).setText("VC1002");
        ((EditText) form.findViewById(R.id.txtPassword)).setText("Meera@12");
        form.findViewById(R.id.btnAdd).performClick();
        // A wrong password for the second student shows a dialog. The user table still holds only
        // the first row.
        AppRun.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textViewAMessage) != null, 30000);
        assertEquals("Invalid Password", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textViewAMessage)).getText().toString());
        assertEquals(1, new AppUserHelper(home).getAllUsersDetail().size());

        addChild(home, "VC1002", "Meera@123");
        // The added student becomes current: G_USERID and Shared_UserId both read "1002", and the
        // table holds two rows.
        assertEquals("1002", AppUtils.G_USERID);
        assertEquals(2, new AppUserHelper(home).getAllUsersDetail().size());
        assertEquals("1002", PreferenceManager.getDefaultSharedPreferences(home).getString("Shared_UserId", ""));
        // The dashboard's change-child button lists both children; choosing the first switches back.
        View fab = AppRun.shown(home).getView().findViewById(R.id.change_Child);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The list holds both children in the order they were added, with the first student at
        // item 0.
        assertEquals(2, choose.getListView().getAdapter().getCount());
        assertEquals("Arjun Kumar", choose.getListView().getAdapter().getItem(0));
        // clickOnItem selects a row and the positive button confirms it. Switching reloads the
        // user id, admission number and payment provider from the chosen row.
        shadowOf(choose).clickOnItem(0);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(500);
        assertEquals("1001", AppUtils.G_USERID);
        assertEquals("1001", PreferenceManager.getDefaultSharedPreferences(home).getString("Shared_UserId", ""));
        assertEquals("VC1001", AppUtils.G_ADMISSION_NO);
        assertEquals("1", AppUtils.G_PAYMENT_PROVIDER);
        // Settings opens the same add-child screen, with a back arrow.
        AppRun.drawer(home, R.id.settings);
        // The settings button opens the same add-child screen. Back leaves it for settings, so it
        // was pushed on top.
        AppRun.shown(home).getView().findViewById(R.id.btn_add_new_child).performClick();
        AppRun.run(1000);
        assertTrue(AppRun.shown(home) instanceof FragmentAddNewChild);
        home.onBackPressed();
        AppRun.run(1000);
        assertTrue(AppRun.shown(home) instanceof FragmentSettings);
    }

    @Test
    public void removingChildrenSwitchesThenReturnsToLogin() {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        addChild(home, "VC1002", "Meera@123");
        addChild(home, "VC1003", "Rahul@123");
        // The current child is the last one added. After it is removed the app switches to the
        // first remaining child, "1001", not to the second.
        removeChild(home);
        assertEquals("1001", AppUtils.G_USERID);
        assertEquals(2, new AppUserHelper(home).getAllUsersDetail().size());
        assertEquals("1001", PreferenceManager.getDefaultSharedPreferences(home).getString("Shared_UserId", ""));
        // The dashboard's change-child list holds only the children left.
        AppRun.shown(home).getView().findViewById(R.id.change_Child).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // The list shows the two children left, in order. Checked position 0 marks the current
        // child.
        assertEquals(2, choose.getListView().getAdapter().getCount());
        assertEquals("Meera Kumar", choose.getListView().getAdapter().getItem(1));
        assertEquals(0, choose.getListView().getCheckedItemPosition());
        // Dismissing without confirming makes no switch.
        choose.dismiss();
        // Two more removals empty the table. Home then starts the login screen, finishes, and
        // writes "NA" to Shared_UserId.
        removeChild(home);
        removeChild(home);
        Intent login = AppRun.next(home);
        assertEquals(ActivityRegistration.class.getName(), login.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals(0, new AppUserHelper(home).getAllUsersDetail().size());
        assertEquals("NA", PreferenceManager.getDefaultSharedPreferences(home).getString("Shared_UserId", ""));
    }
}
