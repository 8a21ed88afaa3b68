/*
 * Sets up process-wide state when the app starts: it defaults the PayU environment to SANDBOX,
 * keeps itself in a static field for getContext, installs a StrictMode VM policy and initializes
 * OneSignal with an open handler and a receive handler. Notifications are shown even while the app
 * is in the foreground, and the device is unsubscribed when notifications are disabled. A tapped
 * notification is routed to ActivitySplash carrying openURL and key from its payload; a received
 * notification is only logged. Two private helpers read the OneSignal player id.
 */
package com.alsania.controller;

import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.alsania.apputil.PayUAppEnvironment;
import com.alsania.view.activities.ActivitySplash;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class AppController extends MultiDexApplication {

    private static final String TAG_OneSignalExample = "OneSignalExample";

    PayUAppEnvironment appEnvironment;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every launch starts in SANDBOX; setAppEnvironment is the only way to switch it.
        appEnvironment = PayUAppEnvironment.SANDBOX;
        // getContext returns null until this assignment has run in onCreate.
        mContext = this;
        // A builder with no detect or penalty calls yields a VM policy that checks nothing, and
        // setVmPolicy replaces whatever VM policy was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new AppNotificationOpenHandler())
                .setNotificationReceivedHandler(new AppNotificationReceivedHelper())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    /**
     * Reads the user id from the current subscription state; when OneSignal returns no state, the
     * result stays "".
     */
    private String getPlayerId() {
        String playerID = "";
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        if (status != null) {
            boolean isSubscribed = status.getPermissionStatus().getEnabled() && status.getSubscriptionStatus().getSubscribed();
            playerID = status.getSubscriptionStatus().getUserId();
            String pushToken = status.getSubscriptionStatus().getPushToken();
        }

        return playerID;
    }


    /**
     * The one-element array lets the anonymous handler write a result, since it may only capture
     * effectively final locals. The method returns whatever the slot holds at return time, so it
     * stays "" unless the handler has already been called before idsAvailable returns.
     */
    private String getPlayerId1() {

        final String[] mPlayerId = {""};
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                if (userId != null) {
                    Log.d("USER_ID", "" + userId);
                    mPlayerId[0] = userId;
                }

            }
        });
        return mPlayerId[0];

    }


    public PayUAppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    public void setAppEnvironment(PayUAppEnvironment appEnvironment) {
        this.appEnvironment = appEnvironment;
    }


    /**
     * Static so code without a Context can call getContext; it holds the Application, which lives
     * as long as the process.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    /**
     * On tap, opens ActivitySplash and forwards "openURL" from the payload, which may be null,
     * and its int "key", which names the screen ActivityHome opens.
     */
    private class AppNotificationOpenHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;
            String launchURL = result.notification.payload.launchURL;
            String customKey = null;
            String openUrl = null;

            // optString with a null fallback keeps customKey and openUrl null when the payload
            // lacks those keys, so openURL may be forwarded as null below.
            if (data != null) {
                customKey = data.optString("customkey", null);
                openUrl = data.optString("openURL", null);

                if (customKey != null)
                    Log.i(TAG_OneSignalExample, "customkey set with value: " + customKey);

                if (openUrl != null)
                    Log.i(TAG_OneSignalExample, "openURL to webview with URL value: " + openUrl);
            }

            // Button taps are only logged; both branches write the same message, so the id does
            // not change where the user is sent.
            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                Log.i(TAG_OneSignalExample, "Button pressed with id: " + result.action.actionID);

                if (result.action.actionID.equals("id1")) {
                    Log.i(TAG_OneSignalExample, "button id called: " + result.action.actionID);
                } else
                    Log.i(TAG_OneSignalExample, "button id called: " + result.action.actionID);
            }
            Intent intent = new Intent(getApplicationContext(), ActivitySplash.class);
            // NEW_TASK is needed because the start comes from the Application context, not an
            // Activity; REORDER_TO_FRONT brings an existing ActivitySplash forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("openURL", openUrl);
            // optInt gives 0 when key is absent or not a number, and no key extra at all is added
            // when the payload has no additional data.
            if (data != null) intent.putExtra("key", data.optInt("key"));
            Log.i(TAG_OneSignalExample, "openURL = " + openUrl);
            startActivity(intent);
        }
    }

    /**
     * Reads the incoming payload but acts only by logging its notification id and any customkey;
     * it changes nothing about how the notification is shown.
     */
    private static class AppNotificationReceivedHelper implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;
            String notificationID = notification.payload.notificationID;
            String title = notification.payload.title;
            String body = notification.payload.body;
            String smallIcon = notification.payload.smallIcon;
            String largeIcon = notification.payload.largeIcon;
            String bigPicture = notification.payload.bigPicture;
            String smallIconAccentColor = notification.payload.smallIconAccentColor;
            String sound = notification.payload.sound;
            String ledColor = notification.payload.ledColor;
            int lockScreenVisibility = notification.payload.lockScreenVisibility;
            String groupKey = notification.payload.groupKey;
            String groupMessage = notification.payload.groupMessage;
            String fromProjectNumber = notification.payload.fromProjectNumber;
            String rawPayload = notification.payload.rawPayload;

            String customKey;

            Log.i(TAG_OneSignalExample, "NotificationID received: " + notificationID);

            if (data != null) {
                customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i(TAG_OneSignalExample, "custom key set with value: " + customKey);
            }
        }
    }
}
