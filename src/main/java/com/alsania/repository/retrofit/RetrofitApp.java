/*
 * Keeps two lazily built Retrofit clients in static fields, both decoding with Gson and posting
 * callbacks to the main looper through MAIN_THREAD. getInstance follows the service base URL held
 * in AppUtils.G_SERVICE_URL, while getSheetDataRetrofitInstance uses the fixed sheets base and
 * builds its client once. Both methods are synchronized on the class, so concurrent first calls
 * cannot build two clients.
 */
package com.alsania.repository.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

import com.alsania.apputil.AppUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients the screens turn into an APIPlaceHolder. Replies are read as Gson
 * JsonElement, so both clients carry the Gson converter.
 */
public class RetrofitApp {

    public static final String MODULE = "RetrofitApp";
    /**
     * Rewritten by each call and read only for logging.
     */
    public static String TAG = "";

    /** Base of the Google Sheets API; FragmentKnowMyChild passes "v4/spreadsheets/…" paths under it. */
    private static final String SHEET_DATA_URL = "https://sheets.googleapis.com/";

    /** Replies reach the screens on the main thread, as Retrofit does on a device. */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private static Retrofit mRetrofit;
    /**
     * The URL mRetrofit was built with, compared against G_SERVICE_URL on every call.
     */
    private static String mBaseUrl;
    private static Retrofit mSheetDataRetrofit;

    /**
     * Client for the school's mobile service. ActivitySplash replaces AppUtils.G_SERVICE_URL with
     * the URL the server names (or its fallback), so the client is rebuilt whenever that URL has
     * changed since the last call.
     */
    public static synchronized Retrofit getInstance() {
        TAG = "getInstance";
        Log.d(MODULE, TAG);
        // Rebuilds on first use or after the URL changes. A client returned earlier keeps its old
        // base URL, so callers get the current one only by calling this method again rather than
        // holding on to a client.
        if (mRetrofit == null || !AppUtils.G_SERVICE_URL.equals(mBaseUrl)) {
            mBaseUrl = AppUtils.G_SERVICE_URL;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return mRetrofit;
    }

    /** Client for the sheet data read by FragmentKnowMyChild. */
    public static synchronized Retrofit getSheetDataRetrofitInstance() {
        TAG = "getSheetDataRetrofitInstance";
        Log.d(MODULE, TAG);
        if (mSheetDataRetrofit == null) {
            mSheetDataRetrofit = new Retrofit.Builder()
                    .baseUrl(SHEET_DATA_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return mSheetDataRetrofit;
    }
}
