/*
 * Holds process-wide session state and Android helpers that other screens and services share.
 * Public static fields keep the signed-in user's profile, payment settings, passcode and reminder
 * switches, and any caller can read or overwrite them. The methods schedule or cancel the periodic
 * background sync, post and clear notifications, build dialogs, snackbars and view intents, and
 * format times, file sizes and month boundaries. Several helpers overwrite the shared TAG field
 * before logging, so TAG holds the name of whichever of them ran last, and the Activity alert and
 * the scheduler log under that value.
 */
package com.alsania.apputil;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.alsania.R;
import com.alsania.service.DBBandlagudaService;
import com.alsania.service.SmartSchoolJobService;
import com.alsania.view.activities.ActivityHome;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

/**
 * This class contains application specific constants and other utility methods.
 */
public class AppUtils {

    public static final String MODULE = "AppUtils";
    /**
     * startService schedules the periodic job under this id and stopService cancels by the same
     * id, so both must keep using it; scheduling again with the same id replaces the earlier job
     * rather than adding a second one.
     */
    public static final int JOB_ID = 101;
    /**
     * Fixed ids make a new message or homework notification replace the one already shown instead
     * of stacking, and let clearNotification remove it by the same number.
     */
    public static final int MESSAGE_NOTIFICATION_ID = 102;
    public static final int HOMEWORK_NOTIFICATION_ID = 103;
    public static final int NOTIFICATION_ID_GENERAL = 101;
    public static final String G_STATIC_URL = "https://test.school-portal.example/webservice/sspmobileservice.asmx/";
    /**
     * Mutable, so other code can point requests at a different service root at run time; it starts
     * equal to the static value above.
     */
    public static String G_SERVICE_URL = G_STATIC_URL;
    /**
     * Built once when the class loads, from the initial value of G_SERVICE_URL, so later
     * reassigning G_SERVICE_URL does not change this string.
     */
    public static final String G_CHANGE_PASSWORD_URL = G_SERVICE_URL + "ChangePassword";
    /**
     * Path fragment beginning with a slash rather than a full address, so it only forms a URL once
     * joined to a host string.
     */
    public static final String G_GALLERY_URL = "/wp-content/uploads/wppa/";

    /**
     * Another slash-led path fragment that needs a host string joined in front of it.
     */
    public static final String G_SERVICE_URL1 = "/WebService/SSPMobileService.asmx/";
    private static final String G_MODULE = "AppUtils";
    /**
     * Session fields start empty and are filled by other code after sign-in; readers should expect
     * empty strings until then.
     */
    public static String G_USERID = "";
    public static String G_ADMISSION_NO = "";
    public static String G_GRADE_CATEGORY = "";
    public static String G_FATHER_NAME = "";
    public static String G_MOTHER_NAME = "";
    public static String G_FATHER_EMAIL = "";
    /**
     * Unlike its neighbours this field has no initializer, so it starts as null rather than an
     * empty string.
     */
    public static String G_FATHER_PHONE_NUMBER;
    public static String G_USERNAME = "";
    public static String G_USER_IMAGEURL = "";
    public static String G_PASSWORD = "";
    public static String G_USERTYPE = "";
    public static String G_SCHOOLCODE = "";

    public static String G_CLASSID = "";
    public static String G_CLASS_NAME = "";
    /**
     * Numeric unlike the other session fields; starts at 0.
     */
    public static int G_DEFAULT_USER = 0;
    public static String G_NAME = "";
    public static String G_PAYMENT_TYPE = "";
    public static String G_HAS_PENDING_PAYMENT = "";
    public static String G_HAS_MULTI_HEAD_PAYMENT = "";
    public static String G_PAYMENT_HISTORY = "";
    public static String G_PAYMENT_PROVIDER = "";
    public static String G_ALLOW_PARTIAL_PAYMENT = "";
    public static String G_SCHOOL_WEBSITE = "";
    public static String G_ISACTIVITY = "";
    public static String G_USER_ROLL = "";
    public static String G_ACADEMIC_START_DATE = "";
    public static String G_ACADEMIC_END_DATE = "";
    public static final String G_SECRET_KEY = "YOUR_SECRET_KEY_";


    /**
     * Shared switch that other code may read or clear; it starts enabled.
     */
    public static boolean CAN_SYNC_DATA = true;


    /**
     * Passcode text and whether the passcode lock is on; both start empty or off until other code
     * sets them.
     */
    public static String PASSCODE = "";
    public static boolean PASSCODE_STATUS = false;

    /**
     * Reminder and notification switches default to on until other code changes them.
     */
    public static boolean MESSAGE_REMINDER = true;
    public static boolean EVENT_REMINDER = true;
    public static boolean EXAM_NOTIFICATION = true;

    /**
     * Overwritten by several helpers below before they log, and read by the Activity alert's error
     * logs and the scheduler's logs, so its value depends on call order.
     */
    public static String TAG = "";
    public static String PURCHASE_KEY = "";

    public static String MERCHANT_ID = "";
    public static String SALT_KEY = "";

    /**
     * Returns true while a network is connected or still connecting; a null active network gives
     * false, and requireNonNull throws NullPointerException if the connectivity service is
     * unavailable.
     */
    public static boolean isOnline(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = Objects.requireNonNull(cm).getActiveNetworkInfo();

        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }


    /**
     * Starts periodic background work: a persisted JobScheduler job on API 21 and above, otherwise
     * a repeating wake-up alarm that starts the service.
     */
    public static void startService(Context context) {

        // The time now plus 50 seconds is used only by the alarm branch, as the first trigger
        // time.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.SECOND, 50);

        // JobScheduler exists only from API 21, so older devices fall back to AlarmManager.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            ComponentName jobService = new ComponentName(context, SmartSchoolJobService.class);

            // Runs every 15 * 60 * 1000 = 900000 ms, which is also the minimum period JobScheduler
            // allows; it needs any network, and persisting it across reboots requires the
            // boot-completed permission or build() throws.
            JobInfo jobInfo = new JobInfo.Builder(JOB_ID, jobService)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPeriodic(15 * 60 * 1000)
                    .setPersisted(true)
                    .build();

            // The result is only logged; a failed schedule leaves no job and nothing here retries
            // it.
            int resultCode = jobScheduler.schedule(jobInfo);
            if (resultCode == JobScheduler.RESULT_SUCCESS) {
                Log.d(TAG, "Job Scheduled");
            } else {
                Log.d(TAG, "Job Scheduling Failed");
            }
        } else {
            Intent intent = new Intent(context, DBBandlagudaService.class);
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // The interval comes from a string resource parsed as an int, so a non-numeric value
            // throws NumberFormatException; the value is multiplied by 30 * 1000 ms, so 10 gives
            // 300000 ms, or five minutes.
            int BG_RUNNING_DURATION = Integer.parseInt(context.getResources().getString(R.string.bg_running_duration));
            // Inexact repeating lets the system batch the alarms, and RTC_WAKEUP wakes the device
            // when each one fires.
            manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), BG_RUNNING_DURATION * 30 * 1000, pendingIntent);
        }


    }

    /**
     * Returns true if either background service class appears among the running services; a
     * JobService is listed only while a job is running, so between runs this can return false even
     * though the job is scheduled.
     */
    public static boolean isMyServiceRunning(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; on newer Android versions this call lists only
        // the app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DBBandlagudaService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
            if (SmartSchoolJobService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the alarm-started service if it is running and, on API 21 and above, cancels the
     * periodic job by JOB_ID.
     */
    public static void stopService(Context mContext) {

        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DBBandlagudaService.class.getName().equals(service.service.getClassName())) {
                mContext.stopService(new Intent(mContext, DBBandlagudaService.class));
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(
                    Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(JOB_ID);
        }
    }

    /**
     * Posts or replaces the message notification under MESSAGE_NOTIFICATION_ID, showing
     * totalUnreadMessage as its count; tapping it opens the given intent with a back stack built
     * by TaskStackBuilder and removes the notification.
     */
    public static void showMessageNotification(Context context, String title, String text, int totalUnreadMessage, Intent intent) {


        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, where a notification without a registered channel is
        // not shown, so the channel is created before each post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "chl_message";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("chl_01", name, importance);


            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            mNotificationManager.createNotificationChannel(channel);
        }


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "chl_01")
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title)
                .setAutoCancel(true).setAutoCancel(true)
                .setNumber(totalUnreadMessage).setContentText(text);

        // Priority 0 is the default priority; on API 26 and above the channel importance controls
        // behaviour instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            mBuilder.setPriority(0);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras with those of the newest intent.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(MESSAGE_NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Same flow as the message notification but on its own channel, so users can control homework
     * alerts separately, and under HOMEWORK_NOTIFICATION_ID so it never replaces a message
     * notification.
     */
    public static void showHomeWorkNotification(Context context, String title, String text, int totalUnreadMessage, Intent intent) {


        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "chl_homework";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("chl_02", name, importance);
            mNotificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "chl_02")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title).setAutoCancel(true).setAutoCancel(true)
                        .setNumber(totalUnreadMessage).setContentText(text);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            mBuilder.setPriority(0);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0, PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(HOMEWORK_NOTIFICATION_ID, mBuilder.build());


    }

    /**
     * Same flow as the message notification on the shared message channel, but with a
     * caller-chosen id, so different ids show side by side and a reused id replaces the earlier
     * notification.
     */
    public static void showNotificationCustom(Context context, int notificationId, String title, String text, int totalUnreadMessage, Intent intent) {

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "chl_message";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("chl_01", name, importance);
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "chl_01").setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title)
                        .setAutoCancel(true)
                        .setNumber(totalUnreadMessage).setContentText(text);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            mBuilder.setPriority(0);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Pending intents built here and in the other methods with request code 0 and equal
        // intents are the same object, so FLAG_UPDATE_CURRENT gives all of them the newest extras.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0, PendingIntent.FLAG_UPDATE_CURRENT

                );
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(notificationId, mBuilder.build());
    }
    /**
     * Posts a plain notification on its own channel with no content intent, so tapping it opens
     * nothing.
     */
    public static void showNotificationWithoutIntent(int Notification_id, final Context context, String title, String textMessage) {

        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence name = "Channel_Name";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_01", name, importance);
            // requireNonNull makes a missing notification service fail here with
            // NullPointerException instead of inside the channel call.
            Objects.requireNonNull(nManager).createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title).setAutoCancel(true)
                .setContentText(textMessage);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            builder.setPriority(0);
        }
        nManager.notify(Notification_id, builder.build());

    }

    /**
     * Like showNotificationCustom but without an unread count; the caller supplies the id, so
     * reusing one replaces the shown notification.
     */
    public static void showMessageNotificationWithIntent(int Notification_id, Context context, String title, String textMessage, Intent intent) {

        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "chl_message";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("chl_01", name, importance);
            nManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "chl_01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title).setAutoCancel(true)
                .setContentText(textMessage);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            builder.setPriority(0);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);
        nManager.notify(Notification_id, builder.build());

    }


    /**
     * Cancels the notification with this id; an id that is not showing is simply ignored.
     */
    public static void clearNotification(Context context, int Notification_id) {
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(Notification_id);

    }

    /**
     * Formats the minutes and seconds within the current hour as mm:ss, dropping whole hours:
     * 3725000 ms % 3600000 = 125000, giving 2 minutes and 5 seconds, so "02:05".
     */
    public static String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));
        return buf.toString();
    }


    /**
     * Picks the unit by byte thresholds in powers of 1024 and prints two decimals: 500 gives "500
     * Bytes", and 1536 gives k = 1.5, so "1.50 KB".
     */
    public static String formatFileSize(long size) {
        String hrSize = null;
        String result = null;
        // Each unit value divides the byte count by 1024 once more than the one before it.
        double b = size;
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        double t = ((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0);

        DecimalFormat dec = new DecimalFormat("0.00");

        if (t > 1) {
            hrSize = dec.format(t).concat(" TB");
        } else if (g > 1) {
            hrSize = dec.format(g).concat(" GB");
        } else if (m > 1) {
            hrSize = dec.format(m).concat(" MB");
        } else if (k > 1) {
            hrSize = dec.format(k).concat(" KB");
        } else {
            hrSize = dec.format(b).concat(" Bytes");
        }

        // The bands are half-open, so exactly 1024 bytes falls into KB as "1.00 KB"; String.format
        // uses the default locale, so the decimal separator may be a comma.
        if (size < 1024) {
            result = size + " Bytes";
        } else if ((size >= 1024) && (size < 1048576)) {
            result = String.format("%.2f", k) + " KB";
        } else if ((size >= 1048576) && (size < 1073741824)) {
            result = String.format("%.2f", m) + " MB";
        } else if ((size >= 1073741824) && (size < 1099511627776L)) {
            result = String.format("%.2f", g) + " GB";
        } else if (size >= 1099511627776L) {
            result = String.format("%.2f", t) + " TB";
        } else {
            result = "";
        }
        return result;
    }


    /**
     * Returns a title-less, non-cancelable dialog with an endlessly rotating image; it is not
     * shown, so the caller must call show() and later dismiss() it, since Back will not close it.
     */
    public static Dialog progressDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rotating_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.R.color.transparent));
        ImageView progressLogo = (ImageView) dialog
                .findViewById(R.id.img_rotation_clock);
        dialog.setCancelable(false);
        Animation clockAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.rotator);
        // INFINITE keeps the rotation going until the dialog goes away.
        clockAnimation.setRepeatCount(Animation.INFINITE);
        progressLogo.startAnimation(clockAnimation);
        return dialog;

    }

    /**
     * This method is used to show an alert with mTitle and mMessage Contents.
     * mMode decides what happens on OK: 1 finishes the activity, 2 pops the
     * back stack, 3 opens the home screen.
     */

    public static void showAlert(final Activity mActivity, String mTitle,
                                 String mMessage, final int mMode) {
        Log.d("AppUtils", "showAlert-Static");
        // Any failure while building the dialog, such as a missing font asset or view id, is
        // caught and logged, and then no dialog appears.
        try {
            final Dialog alertDialog = new Dialog(mActivity);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.alert_dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            lp.copyFrom(alertDialog.getWindow().getAttributes());
            // Copying the current attributes first keeps the window's other settings and changes
            // only the size to full width and content height.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(lp);

            TextView mTitleAlert = (TextView) alertDialog
                    .findViewById(R.id.textViewATitle);
            Typeface tf = Typeface.createFromAsset(mActivity.getAssets(),
                    "font/Dosis-Book.ttf");
            mTitleAlert.setTypeface(tf);
            mTitleAlert.setText(mTitle);
            TextView mTextView = (TextView) alertDialog
                    .findViewById(R.id.textViewAMessage);
            mTextView.setTypeface(tf);
            mTextView.setText(mMessage);

            Button mOkButton = (Button) alertDialog.findViewById(R.id.buttonAOK);
            mOkButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.clickAniamtion(v);
                    alertDialog.dismiss();
                    // Values other than 1, 2 or 3 only dismiss the dialog.
                    switch (mMode) {
                        case 1:
                            mActivity.finish();
                            break;

                        case 2:
                            // The cast fails when the Activity is not a FragmentActivity; that
                            // error is caught and logged, leaving the dialog dismissed and the
                            // back stack as it was.
                            try {
                                ((FragmentActivity) mActivity)
                                        .getSupportFragmentManager()
                                        .popBackStack();
                            } catch (Exception e) {
                                Log.e("AppUtils", TAG
                                        + ", Exception Occurs " + e);
                            }
                            break;
                        case 3:
                            try {
                                // The current Activity is not finished, so it stays on the back
                                // stack beneath the home screen.
                                Intent mIntent = new Intent(mActivity,ActivityHome.class);
                                mActivity.startActivity(mIntent);
                            } catch (Exception e) {
                                Log.e("AppUtils", TAG
                                        + ", Exception Occurs " + e);
                            }
                            break;
                    }
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            Log.e("AppUtils", MODULE + ", Exception Occurs " + e);
        } catch (OutOfMemoryError e) {
            Log.e("AppUtils", MODULE + ", Exception Occurs " + e);
            System.gc();
        }
    }

    /**
     * Shows a dismiss-only alert whose description is parsed as HTML and can scroll; it sets TAG
     * to "showAlert" before logging.
     */
    public static void showAlert(Context mContext, String mTitle, String description) {
        TAG = "showAlert";
        Log.d("AppUtils", TAG);
        try {
            final Dialog alertDialog = new Dialog(mContext);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.alert_dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            lp.copyFrom(alertDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.show();
            // Window attributes are applied after show(), and the copied attributes set the window
            // to full width and content height.
            alertDialog.getWindow().setAttributes(lp);

            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Book.ttf");
            Typeface mBookTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Light.ttf");
            Typeface mMediumTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Bold.ttf");

            TextView mTitleAlert = (TextView) alertDialog.findViewById(R.id.textViewATitle);
            mTitleAlert.setText(mTitle);
            mTitleAlert.setTypeface(tf);

            TextView mTextView = (TextView) alertDialog.findViewById(R.id.textViewAMessage);
            // ScrollingMovementMethod lets a long message scroll inside its TextView.
            mTextView.setMovementMethod(new ScrollingMovementMethod());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_LEGACY is 0, so OR-ing it with FROM_HTML_MODE_COMPACT gives
                // compact mode, which separates block elements with single line breaks.
                mTextView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT));
            } else {
                // Before API 24 only the one-argument fromHtml exists.
                mTextView.setText(Html.fromHtml(description));
            }
            mTextView.setTypeface(tf);
            Button mOkButton = (Button) alertDialog.findViewById(R.id.buttonAOK);
            mOkButton.setTypeface(tf);

            mOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.clickAniamtion(v);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
            System.gc();
        }
    }

    /**
     * Same flow as the HTML alert but with the payment-instruction layout, which must contain the
     * same title, message and button ids or the lookup fails and the error is only logged; TAG is
     * also set to "showAlert", so its logs use that name.
     */
    public static void showPaymentInstructionDialog(Context mContext, String mTitle, String description) {
        TAG = "showAlert";
        Log.d("AppUtils", TAG);
        try {
            final Dialog alertDialog = new Dialog(mContext);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.dialog_payment_instruction);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            lp.copyFrom(alertDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.show();
            alertDialog.getWindow().setAttributes(lp);

            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Book.ttf");
            Typeface mBookTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Light.ttf");
            Typeface mMediumTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Bold.ttf");

            TextView mTitleAlert = (TextView) alertDialog.findViewById(R.id.textViewATitle);
            mTitleAlert.setText(mTitle);
            mTitleAlert.setTypeface(tf);

            TextView mTextView = (TextView) alertDialog.findViewById(R.id.textViewAMessage);
            mTextView.setMovementMethod(new ScrollingMovementMethod());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTextView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT));
            } else {
                mTextView.setText(Html.fromHtml(description));
            }
            mTextView.setTypeface(tf);
            Button mOkButton = (Button) alertDialog.findViewById(R.id.buttonAOK);
            mOkButton.setTypeface(tf);

            mOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.clickAniamtion(v);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
            System.gc();
        }
    }

    /**
     * Shows a long snackbar with white text on black; Snackbar walks up from the given view to
     * find a parent to attach to, so the view must be attached to a window.
     */
    public static void showSnackBar(View view, String strMessage) {
        Snackbar mSnackbar = Snackbar.make(view, strMessage, Snackbar.LENGTH_LONG);
        View snackbarView = mSnackbar.getView();
        // snackbar_text is the message view id from the Material library's snackbar layout,
        // reached through the app's merged resources.
        TextView mSnackBarText = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        mSnackBarText.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(Color.parseColor("#000000"));
        mSnackbar.show();

    }

    /**
     * Returns the current local time as "yyyy-MM-dd HH:mm:ss" on a 24-hour clock in the default
     * time zone; a new formatter is built on every call.
     */
    public static String GetLocalDateTime() {
        final DateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final Calendar cal = Calendar.getInstance();
        return df.format(cal.getTime());
    }

    /**
     * Returns any int, negative values included, from a freshly seeded Random; the class-level
     * lock serializes callers.
     */
    public static synchronized int generateRandomNumber() {
        return new Random().nextInt();
    }

    /**
     * Returns a random UUID string in its 36-character hyphenated form.
     */
    public static synchronized String createUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Decodes the resource into a full-size bitmap and wraps it; decodeResource returns null for
     * resources it cannot decode as a bitmap, leaving a drawable with no bitmap.
     */
    public static Drawable GetDrawable(int ResId, Activity mActivity) {
        TAG = "GetDrawable";
        Log.d("AppUtils", TAG);
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                ResId);
        return new BitmapDrawable(mActivity.getResources(), bitmap);
    }

    /**
     * Plain int addition that wraps on overflow, so Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
     */
    public static int add(int first, int second) {
        return first + second;
    }

    /**
     * Returns the default display height in pixels as reported by getMetrics, or 0 after any
     * caught failure, so callers should treat 0 as unknown.
     */
    @SuppressWarnings("deprecation")
    public static int getDeviceHeight(Activity mActivity) {
        TAG = "getDeviceHeight";
        Log.d("AppUtils", TAG);
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.heightPixels;
        } catch (Exception e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
            System.gc();
        }
        return 0;
    }

    /**
     * Width counterpart of getDeviceHeight, with the same 0 result after any caught failure.
     */
    @SuppressWarnings("deprecation")
    public static int getDeviceWidth(Activity mActivity) {
        TAG = "getDeviceWidth";
        Log.d("AppUtils", TAG);
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        } catch (Exception e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError e) {
            Log.e("AppUtils", TAG + ", Exception Occurs " + e);
            System.gc();
        }
        return 0;
    }

    /***
     * open the doc  file format
     */
    public static Intent getWordFileIntent(String param) {

        // The new-task flag lets this intent start from a non-Activity context; the type is always
        // the Word document type, whatever the file's extension.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a file-scheme URI from the path string.
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }

    /***
     * open the text file format
     */

    public static Intent getTextFileIntent(String param, boolean paramBoolean) {


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When paramBoolean is true the string is parsed as a ready-made URI; otherwise it is
        // treated as a file path and turned into a file-scheme URI.
        if (paramBoolean) {
            Uri uri1 = Uri.parse(param);
            intent.setDataAndType(uri1, "text/plain");
        } else {
            Uri uri2 = Uri.fromFile(new File(param));
            intent.setDataAndType(uri2, "text/plain");
        }
        return intent;
    }

    /****
     * open the browser
     */
    public static Intent getBrowserIntent(String param) {


        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        Uri uri = Uri.fromFile(new File(param));
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        // Names one browser Activity explicitly, so startActivity throws ActivityNotFoundException
        // on devices where that component does not exist.
        newIntent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        newIntent.setData(uri);
        return newIntent;
    }

    /**
     * Formats the date as dd/MM/yyyy and takes characters 3 to 5 as the month and everything from
     * index 6 as the year, then builds "01/MM/yyyy"; any exception, such as a null date, yields
     * "".
     */
    public static String getFirstDateOfMonth(Date sourceDate) {
        String date = "";

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault());
            String mDate = dateFormat.format(sourceDate);
            String year = mDate.substring(6);
            String month = mDate.substring(3, 5);
            date = "01/" + month + "/" + year;
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Builds the last day of the date's month as dd/MM/yyyy from the same month and year slices;
     * any exception yields "".
     */
    public static String getLastDateOfMonth(Date sourceDate) {
        String date = "";

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault());
            String mDate = dateFormat.format(sourceDate);
            String year = mDate.substring(6);
            String month = mDate.substring(3, 5);
            if (month.equals("02")) {
                int value = Integer.parseInt(year);
                // February gets 29 when the year is divisible by 4 and 28 otherwise.
                if ((value % 4) == 0) {
                    date = "29/" + month + "/" + year;
                } else {
                    date = "28/" + month + "/" + year;
                }
            } else if (month.equals("01") || month.equals("03")
                    || month.equals("05") || month.equals("07")
                    || month.equals("08") || month.equals("10")
                    || month.equals("12")) {
                date = "31/" + month + "/" + year;
            } else {
                date = "30/" + month + "/" + year;
            }
        } catch (Exception e) {
        }
        return date;
    }

}
