/*
 * Receives the "com.alsania.downloadservice" broadcast that reports a finished download and
 * forwards the outcome to a static listener. On failure it also posts a notification. The listener
 * field is static, so whichever listener is assigned last gets every result.
 */
package com.alsania.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnDrawingDownloadListener;

import java.util.Objects;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String TAG = "DownloadReceiver";
    /**
     * If this is still null when a broadcast arrives, notifyListener drops the result.
     */
    public static OnDrawingDownloadListener mOnDrawingDownloadListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "OnReceiver");
        String action = intent.getAction();
        if (action == null)
            return;
        if (action.equals("com.alsania.downloadservice")) {
            String filePath = intent.getStringExtra("filePath");
            // A missing extra defaults to 0. RESULT_OK is -1, so a broadcast without
            // "downloadResult" counts as a failure.
            int result = intent.getIntExtra("downloadResult", 0);
            int filePosition = intent.getIntExtra("filePosition", 0);
            String owner = intent.getStringExtra("owner");

            // Success needs both RESULT_OK and a non-null path.
            if (result == Activity.RESULT_OK && filePath != null) {
                // requireNonNull throws NullPointerException when the "owner" extra is absent, and
                // the listener is then not called.
                notifyListener(Objects.requireNonNull(owner), true, filePosition, filePath);
            } else {
                AppUtils.showNotificationWithoutIntent(AppUtils.generateRandomNumber(), context, context.getString(R.string.app_name), "Download failure");
                // filePath may be null here and is passed on unchanged.
                notifyListener(Objects.requireNonNull(owner),false, filePosition, filePath);
            }
        }
    }

    private void notifyListener(String owner, boolean result, int filePosition, String filePath) {
        if (mOnDrawingDownloadListener != null)
            mOnDrawingDownloadListener.onFileDownloaded(owner,result, filePosition, filePath);
    }
}
