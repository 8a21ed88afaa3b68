/*
 * Checks that opening a push notification routes by the number in its "key" data. open() builds a
 * notification open result the way OneSignal would deliver it and hands it to the opened-handler
 * the app registered with OneSignal, which is reached by reflection. The handler must start the
 * splash screen, which leads to home, where the key picks the fragment in content_frame or another
 * activity. A login before the pushes stores the session the splash needs to reach home.
 */
package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityNotifications;
import com.alsania.view.activities.ActivitySplash;
import com.alsania.view.fragments.FragmentHomeworks;
import com.alsania.view.fragments.FragmentViewOnlineClasses;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** A push notification opened reaches the screen its "key" names, through the splash and home. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Opens a push with the given additional data through the handler AppController registered with OneSignal. */
    private static Activity open(String additionalData) throws Exception {
        // Only the additional data and the Opened action type are filled in, which are the parts
        // of the result the routing reads here.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(additionalData);
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        // The handler sits in OneSignal's static init builder, so the field is read from the class
        // with a null target.
        Field builder = OneSignal.class.getDeclaredField("mInitBuilder");
        builder.setAccessible(true);
        Object init = builder.get(null);
        Field handler = init.getClass().getDeclaredField("mNotificationOpenedHandler");
        handler.setAccessible(true);
        ((OneSignal.NotificationOpenedHandler) handler.get(init)).notificationOpened(result);

        // The handler starts the splash from the application context, so the start is recorded on
        // the application's shadow and not on an activity's.
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySplash.class.getName(), splash.getComponent().getClassName());
        Intent home = AppRun.next(AppRun.open(splash));
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        return AppRun.open(home);
    }

    private static Fragment content(Activity home) {
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void pushKeysOpenTheirScreens() throws Exception {
        // Logging in stores a session, without which the splash would not lead to home.
        AppRun.home("VC1001", "Arjun@123");

        // 750: today's online classes of VI A from the stand-in.
        Activity home = open("{\"key\": 750}");
        // Key 750 must put the online-classes fragment in content_frame, and its list must load
        // that day's two sessions.
        assertTrue(content(home) instanceof FragmentViewOnlineClasses);
        RecyclerView sessions = content(home).getView().findViewById(R.id.recyclerViewSession);
        AppRun.until(() -> sessions.getAdapter() != null && sessions.getAdapter().getItemCount() == 2, 30000);

        // 716: homework, sent as text by the push service.
        home = open("{\"key\": \"716\"}");
        assertTrue(content(home) instanceof FragmentHomeworks);
        RecyclerView homework = content(home).getView().findViewById(R.id.homework_list);
        AppRun.until(() -> homework.getAdapter() != null && homework.getAdapter().getItemCount() == 2, 30000);

        // 1000: the notifications screen replaces home.
        home = open("{\"key\": 1000}");
        // Key 1000 starts the notifications activity and finishes home instead of swapping a
        // fragment.
        Intent notifications = AppRun.next(home);
        assertEquals(ActivityNotifications.class.getName(), notifications.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
