/*
 * Fetches one file per queued intent over HttpURLConnection, copies the body to external storage
 * and broadcasts the outcome whether or not the download worked. IntentService handles intents one
 * at a time on its worker thread, so downloads never overlap. On a non-200 reply or an exception,
 * the broadcast carries RESULT_CANCELED and a null filePath, along with the position and owner the
 * request named.
 */
package com.alsania.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.alsania.view.fragments.FragmentCirculars;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file named by the "fileName"/"fileUrl" extras on the service's worker thread and
 * broadcasts "com.alsania.downloadservice" with "filePath", "downloadResult" (Activity.RESULT_OK on
 * success), "filePosition" and "owner", which receiver/DownloadReceiver hands to the screen.
 * Files go where the screens look for them: circulars in the public Downloads folder, every other
 * owner in the SmartSchool folder of external storage.
 */
public class DownloadService extends IntentService {

    private static final String MODULE = "DownloadService";
    private static final String TAG = "onHandleIntent";
    private static final String ACTION_DOWNLOAD = "com.alsania.downloadservice";

    public DownloadService() {
        super(MODULE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(MODULE, TAG);
        if (intent == null)
            return;
        String fileName = intent.getStringExtra("fileName");
        String fileUrl = intent.getStringExtra("fileUrl");
        int filePosition = intent.getIntExtra("filePosition", 0);
        String owner = intent.getStringExtra("owner");
        int result = Activity.RESULT_CANCELED;
        String filePath = null;
        File outFile = null;
        try {
            // A null or unknown owner goes to the SmartSchool folder; only the simple name of
            // FragmentCirculars picks Downloads.
            File folder = FragmentCirculars.class.getSimpleName().equals(owner)
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartSchool/");
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // output stream throws and the catch reports failure.
            if (!folder.exists())
                folder.mkdirs();
            outFile = new File(folder, fileName);
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            // Timeouts of 30 s to connect and 60 s between reads turn a stalled server into an
            // exception rather than holding up the queue.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            // Any status other than 200 skips the copy and keeps RESULT_CANCELED.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream input = connection.getInputStream();
                OutputStream output = new FileOutputStream(outFile);
                byte[] buffer = new byte[8192];
                int count;
                // Each chunk of up to 8192 bytes is written with its exact count until read
                // returns -1.
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                output.close();
                input.close();
                // These are set only after both streams close, so a failure mid-copy never reports
                // success.
                filePath = outFile.getAbsolutePath();
                result = Activity.RESULT_OK;
            }
            connection.disconnect();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
            // A half-written file would later count as downloaded, so it is removed.
            if (outFile != null && outFile.exists())
                outFile.delete();
        }
        // Every non-null intent reaches this point, so the owner screen always hears back.
        Intent broadcast = new Intent(ACTION_DOWNLOAD);
        broadcast.putExtra("filePath", filePath);
        broadcast.putExtra("downloadResult", result);
        broadcast.putExtra("filePosition", filePosition);
        broadcast.putExtra("owner", owner);
        sendBroadcast(broadcast);
    }
}
