/*
 * Exercises the home screen's navigation: the toolbar's drawer toggle, every drawer item with the
 * fragment and header title it brings, the store links, and Back with the drawer open, on a pushed
 * screen and on the dashboard. The drawer, toolbar and header are read through static fields of
 * ActivityHome. The about-us test checks that the e-mail and phone rows pass their shown text to
 * mail and dial intents.
 */
package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alsania.view.activities.ActivityHome;
import com.alsania.view.fragments.FragmentAboutUs;
import com.alsania.view.fragments.FragmentAddNewChild;
import com.alsania.view.fragments.FragmentChangePassword;
import com.alsania.view.fragments.FragmentCirculars;
import com.alsania.view.fragments.FragmentDashBoard;
import com.alsania.view.fragments.FragmentGallery;
import com.alsania.view.fragments.FragmentSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen, drawer and Back; about us. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Runs the app's clock for a second, drawing the window each step as the screen does (the drawer slides on draw). */
    private static void frames(Activity activity) {
        // A fixed 320x480 bitmap serves as the canvas. Twenty 50 ms steps make one second of app
        // time, and each draw lets the drawer's slide move on.
        Bitmap bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            AppRun.step();
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    @Test
    public void drawerOpensEachScreenAndBackIsHandled() {
        ActivityHome home = (ActivityHome) AppRun.home("VC1001", "Arjun@123");
        assertTrue(AppRun.shown(home) instanceof FragmentDashBoard);
        assertEquals("Dashboard", ActivityHome.mHeader.getText().toString());
        // The toolbar icon opens the drawer; Back closes it and stays on the dashboard.
        for (int i = 0; i < ActivityHome.mToolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, so the test relies on the drawer
            // toggle being the only one.
            if (ActivityHome.mToolbar.getChildAt(i) instanceof ImageButton) {
                ActivityHome.mToolbar.getChildAt(i).performClick();
            }
        }
        frames(home);
        assertTrue(ActivityHome.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, Back closes only the drawer, and the dashboard stays.
        home.onBackPressed();
        frames(home);
        assertFalse(ActivityHome.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(AppRun.shown(home) instanceof FragmentDashBoard);

        // Each row holds a drawer id, the fragment class expected in the content frame and the
        // header text.
        Object[][] items = {{R.id.gallery, FragmentGallery.class, "Gallery"}, {R.id.circulars, FragmentCirculars.class, "Circulars"},
                {R.id.add_child, FragmentAddNewChild.class, "Add Child"}, {R.id.change_password, FragmentChangePassword.class, "Change Password"},
                {R.id.about_us, FragmentAboutUs.class, "About Us"}, {R.id.settings, FragmentSettings.class, "Settings"}};
        // Each item opens on top of the last. The Back check below relies on this order ending
        // with about us and then settings.
        for (Object[] item : items) {
            AppRun.drawer(home, (Integer) item[0]);
            assertEquals(item[1], AppRun.shown(home).getClass());
            assertEquals(item[2], ActivityHome.mHeader.getText().toString());
        }
        // Rate us / check updates open the store page of this build.
        AppRun.drawer(home, R.id.rate_us);
        // Rate us starts an ACTION_VIEW intent for the store page, and check updates must start
        // one with the same address.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alsania.viswadeepthiCMIPublicSchool", store.getDataString());
        AppRun.drawer(home, R.id.check_updates);
        assertEquals(store.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
        // Back pops one screen at a time.
        home.onBackPressed();
        AppRun.run(500);
        assertTrue(AppRun.shown(home) instanceof FragmentAboutUs);
        AppRun.drawer(home, R.id.dash_board);
        assertTrue(AppRun.shown(home) instanceof FragmentDashBoard);
        // On the dashboard Back asks first: No stays, Close finishes.
        home.onBackPressed();
        // On the dashboard, Back asks for confirmation instead of finishing.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure, You want to close the application?", shadowOf(ask).getMessage().toString());
        // No closes the dialog and leaves the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.run(500);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // Close finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(500);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutUsShowsTheSchoolAndItsContacts() {
        ActivityHome home = (ActivityHome) AppRun.home("VC1001", "Arjun@123");
        AppRun.drawer(home, R.id.about_us);
        View about = AppRun.shown(home).getView();
        assertEquals("About Us", ActivityHome.mHeader.getText().toString());
        // Only checks that some about-us text is shown, not what it says.
        assertTrue(((TextView) about.findViewById(R.id.tv_about_us)).getText().length() > 0);
        // The address is read from the screen rather than fixed in the test. Tapping its row must
        // start ACTION_SENDTO with mailto: and that address.
        String email = ((TextView) about.findViewById(R.id.tv_email)).getText().toString();
        about.findViewById(R.id.lyt_email).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + email, mail.getDataString());
        // The phone row must start ACTION_DIAL with tel: and the number shown.
        about.findViewById(R.id.lyt_phone).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + ((TextView) about.findViewById(R.id.tv_phone_number)).getText(), dial.getDataString());
    }
}
