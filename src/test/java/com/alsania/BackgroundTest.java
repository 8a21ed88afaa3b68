package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.alsania.apputil.AppUtils;
import com.alsania.models.Homework;
import com.alsania.models.Messages;
import com.alsania.repository.database.AppHomeworksHelper;
import com.alsania.repository.database.AppMessagesHelper;
import com.alsania.service.SmartSchoolJobService;
import com.alsania.view.activities.ActivityMessages;
import com.alsania.view.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Background sync and the boot notification. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final NotificationManager mManager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);

    private Notification shown(int id) {
        for (StatusBarNotification n : mManager.getActiveNotifications())
            if (n.getId() == id) return n.getNotification();
        return null;
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static String opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /** Home schedules the job; one run stores today's messages and homework, each user's apart, notifies and sets the badge. */
    @Test
    public void jobStoresTodaysMessagesAndHomework() {
        AppRun.home("VC1001", "Arjun@123");
        JobInfo job = ((JobScheduler) mApp.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(101);
        assertNotNull(job);
        assertEquals(SmartSchoolJobService.class.getName(), job.getService().getClassName());
        assertEquals(15 * 60 * 1000, job.getIntervalMillis());

        // A brother in another class, already read, has maths on the same day; it doesn't hide Arjun's.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        new AppHomeworksHelper(mApp).addHomework(new Homework(today, "Mathematics", "Page 40.", "1", "1002", "", ""));

        SmartSchoolJobService service = Robolectric.buildService(SmartSchoolJobService.class).create().get();
        // The system's JobParameters can't be built outside it; the job reads nothing from them.
        service.onStartJob(null);
        AppRun.until(() -> shown(102) != null && shown(103) != null, 30000);
        AppRun.until(() -> AppUtils.CAN_SYNC_DATA, 10000);

        List<Messages> messages = new AppMessagesHelper(mApp).getAllMessages(AppUtils.G_SCHOOLCODE, "1001");
        assertEquals(2, messages.size());
        assertEquals(today + " 08:15:00", messages.get(0).getMessageDate());
        assertEquals("Dear parent, school reopens at 8.45 am tomorrow.", messages.get(0).getMessage());
        assertEquals(1, messages.get(0).getMessageReadStatus());
        assertEquals(2, new AppHomeworksHelper(mApp).getHomeworksByDate(today, "1001").size());

        assertEquals("2 new messages", text(shown(102)));
        assertEquals(ActivityMessages.class.getName(), opens(shown(102)));
        assertEquals("2 new homeworks", text(shown(103)));
        assertEquals(ActivitySplash.class.getName(), opens(shown(103)));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(mApp).getInt("badge_count", 0));

        // A second run finds nothing new to store.
        service.onStartJob(null);
        AppRun.until(() -> AppUtils.CAN_SYNC_DATA, 10000);
        AppRun.run(1000);
        assertEquals(2, new AppMessagesHelper(mApp).getAllMessages(AppUtils.G_SCHOOLCODE, "1001").size());
    }

    /** A message stored the day before at the same time of day doesn't hide today's. */
    @Test
    public void yesterdaysMessageAtTheSameTimeHidesNothing() {
        AppRun.home("VC1001", "Arjun@123");
        Messages old = new Messages();
        old.setMessageId("yesterday-1");
        old.setMessage("Sports day practice at 8.15 am.");
        old.setMessageDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)) + " 08:15:00");
        old.setSchoolCode(AppUtils.G_SCHOOLCODE);
        old.setUserId("1001");
        new AppMessagesHelper(mApp).addMessage(old);

        Robolectric.buildService(SmartSchoolJobService.class).create().get().onStartJob(null);
        AppRun.until(() -> shown(102) != null, 30000);
        // The run ends before the next test: the sync guard is static.
        AppRun.until(() -> AppUtils.CAN_SYNC_DATA, 10000);
        assertEquals("2 new messages", text(shown(102)));
        assertEquals(3, new AppMessagesHelper(mApp).getAllMessages(AppUtils.G_SCHOOLCODE, "1001").size());
    }

    /** After a reboot the receiver the manifest names posts the welcome notification that opens the splash. */
    @Test
    public void bootShowsWelcomeNotification() throws Exception {
        // Robolectric resolves the manifest's receiver but doesn't deliver to it here, so deliver as the system would.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        List<ResolveInfo> receivers = mApp.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(mApp, boot);
        Notification welcome = shown(101);
        assertNotNull(welcome);
        assertTrue(text(welcome).startsWith("Welcome to "));
        assertEquals(ActivitySplash.class.getName(), opens(welcome));
    }
}
