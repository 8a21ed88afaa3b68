/*
 * Checks the notification list, the message inbox and the message notification posted by
 * background sync. The notification test loads a first page, scrolls to the end to fetch the next
 * page, filters with the toolbar search, then clears the data so that an empty result shows a
 * snackbar. The inbox test opens a message in full through the intent a row starts. The sync test
 * runs SmartSchoolJobService by hand and opens the intent stored in the notification it posts.
 * List reading reuses ListsTest's helpers.
 */
package com.alsania;

import static com.alsania.ListsTest.count;
import static com.alsania.ListsTest.row;
import static com.alsania.ListsTest.text;
import static com.alsania.ListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.service.SmartSchoolJobService;
import com.alsania.stub.SchoolServer;
import com.alsania.view.activities.ActivityMessages;
import com.alsania.view.activities.ActivityMessagesHoly;
import com.alsania.view.activities.ActivityNotifications;
import com.alsania.view.activities.ActivityViewFullMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notifications and messages, opened from the dashboard, its toolbar and the sync's notification. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The first page of eleven, the twelfth on scrolling to the end, and the search filter. */
    @Test
    public void notificationsPageAndSearch() {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        ListsTest.tile(home, "Notification");
        Intent intent = AppRun.next(home);
        assertEquals(ActivityNotifications.class.getName(), intent.getComponent().getClassName());
        Activity notifications = AppRun.open(intent);
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        // The first page holds at least eleven rows once loaded.
        AppRun.until(() -> count(list) >= 11, 15000);
        assertTrue(text(row(list, 0)), texts(row(list, 0)).contains("Annual Day"));
        // Scrolls 200 pixels at a time, at most forty times, until the adapter grows to twelve,
        // which happens when the next page is requested.
        for (int i = 0; i < 40 && count(list) < 12; i++) {   // dragged to the end: the next page ("11,20") is asked for
            list.scrollBy(0, 200);
            AppRun.step();
        }
        // the twelfth row is the loading row until the page arrives
        AppRun.until(() -> count(list) == 12 && texts(row(list, 11)).contains("Welcome"), 15000);
        // row() scrolls back to position 0. The page requested there comes back empty, so the
        // count must stay at twelve.
        row(list, 0);   // back to the top; the page asked for at the end ("21,30") is empty
        AppRun.until(() -> count(list) == 12, 15000);
        // The short run lets that empty reply arrive before searching, so it cannot change the
        // filtered list.
        AppRun.run(500);

        androidx.appcompat.widget.Toolbar toolbar = notifications.findViewById(R.id.toolbar_messages);
        // The search view is the action view of the toolbar's search item. Setting the query
        // without submitting already filters the list to the one fee reminder.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menuItemSearch).getActionView();
        search.setQuery("Fee reminder", false);
        AppRun.until(() -> count(list) == 1, 5000);
        assertTrue(texts(row(list, 0)).contains("Term 2 fee is due."));

        // With no notifications for the child, the screen says so.
        for (int i = 0; i < 13; i++) SchoolServer.set("notifications", i, "STUDENTID", "0");
        // The same intent opens a fresh screen, which loads the now empty data.
        Activity none = AppRun.open(intent);
        AppRun.until(() -> none.findViewById(R.id.snackbar_text) != null, 15000);
        assertEquals("No Messages Available", ((TextView) none.findViewById(R.id.snackbar_text)).getText().toString());
    }

    /** The toolbar's message icon opens the inbox; a tapped message opens in full. */
    @Test
    public void messagesInboxAndFullMessage() {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        // The toolbar's message item starts the inbox activity.
        shadowOf(home).clickMenuItem(R.id.menu_message_notification);
        Intent intent = AppRun.next(home);
        assertEquals(ActivityMessagesHoly.class.getName(), intent.getComponent().getClassName());
        Activity inbox = AppRun.open(intent);
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        // Four messages are expected, and row 1 is the general school message.
        AppRun.until(() -> count(list) == 4, 15000);   // today's class and school messages, yesterday's own, the PTA one
        row(list, 1).performClick();
        Intent full = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ActivityViewFullMessage.class.getName(), full.getComponent().getClassName());
        Activity message = AppRun.open(full);
        assertEquals("Dear parent, school reopens at 8.45 am tomorrow.", ((TextView) message.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("General", ((TextView) message.findViewById(R.id.tv_to)).getText().toString());
    }

    /** The background sync's message notification opens ActivityMessages with the day's stored messages. */
    @Test
    public void syncNotificationOpensStoredMessages() {
        AppRun.home("VC1001", "Arjun@123");
        SmartSchoolJobService job = Robolectric.setupService(SmartSchoolJobService.class);
        // onStartJob is called with null parameters to run one sync pass directly.
        job.onStartJob(null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The test relies on the sync posting its message notification under id 102.
        AppRun.until(() -> shadowOf(manager).getNotification(102) != null, 15000);
        Notification notification = shadowOf(manager).getNotification(102);
        // The saved intent of the notification's pending intent is the one a tap would start.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityMessages.class.getName(), intent.getComponent().getClassName());
        Activity messages = AppRun.open(intent);
        ListView list = messages.findViewById(R.id.lst_message_group);
        // The list holds the two stored messages of the day.
        assertEquals(2, list.getAdapter().getCount());
        ListsTest.shows(list, "VI A: bring the geometry box tomorrow.");
        ListsTest.shows(list, "Dear parent, school reopens at 8.45 am tomorrow.");
    }
}
