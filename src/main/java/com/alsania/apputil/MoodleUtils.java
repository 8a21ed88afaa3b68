/*
 * Picks the login-token URL and the REST endpoint for the school chosen by Constants.type, and
 * keeps the signed-in user's details in shared static fields. It also names the SharedPreferences
 * keys for those details, and clearMoodlePreferences deletes those stored keys.
 */
package com.alsania.apputil;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.alsania.Constants;

public class MoodleUtils {
    /**
     * These mutable statics start empty and are read and written app-wide; clearing preferences
     * does not reset them.
     */
    public static String MOODLE_COURSE_ACCESS_TOKEN = "";
    public static String MOODLE_USER_ID = "";
    public static String MOODLE_USER_NAME = "";
    public static String MOODLE_PASSWORD = "";
    public static String MOODLE_FULL_NAME = "";
    public static String MOODLE_EMAIL = "";
    public static String MOODLE_PHOTO_URL = "";

    /**
     * Keys in the default SharedPreferences; clearMoodlePreferences removes all seven.
     */
    public static final String KEY_USER_ID = "moodle_user_id";
    public static final String KEY_USER_NAME = "moodle_username";
    public static final String KEY_PASSWORD = "moodle_password";
    public static final String KEY_COURSE_ACCESS_TOKEN = "moodle_course_access_token";
    public static final String KEY_FULL_NAME = "moodle_full_name";
    public static final String KEY_EMAIL = "moodle_email";
    public static final String KEY_PHOTO_URL = "moodle_photo_url";


    /**
     * Uri.encode keeps characters such as & or = in credentials from splitting the query, so "a&b"
     * is sent as "a%26b".
     */
    public static String courseTokenGenerationURL(String username, String password) {
        if(Constants.type == Constants.Type.NirmalaMatricSchool) {
            return "https://lms-one.example/login/token.php?username=" + Uri.encode(username) +
                    "&password=" + Uri.encode(password) + "&service=course_service";
        }else if(Constants.type == Constants.Type.DonBoscoExcellenceChennai){
            return "https://lms-two.example/login/token.php?username=" + Uri.encode(username) +
                    "&password=" + Uri.encode(password) + "&service=course_service";
        }

        // Any other school type gets an empty URL rather than an exception, so callers must check
        // for "".
        return "";
    }

    /**
     * Uses the same Constants.type branches as the token URL and likewise falls back to "".
     */
    public static String getSchoolDomain(){
        if(Constants.type == Constants.Type.NirmalaMatricSchool) {
            return "https://lms-one.example/webservice/rest/server.php";
        }else if(Constants.type == Constants.Type.DonBoscoExcellenceChennai){
            return "https://lms-two.example/webservice/rest/server.php";
        }
        return "";
    }

    public static void clearMoodlePreferences(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_USER_NAME);
        editor.remove(KEY_USER_ID);
        editor.remove(KEY_PASSWORD);
        editor.remove(KEY_COURSE_ACCESS_TOKEN);
        editor.remove(KEY_FULL_NAME);
        editor.remove(KEY_EMAIL);
        editor.remove(KEY_PHOTO_URL);
        // apply updates the in-memory preferences at once but writes to disk in the background.
        editor.apply();
    }
}
