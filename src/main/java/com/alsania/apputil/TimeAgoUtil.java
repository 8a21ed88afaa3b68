/*
 * Converts a timestamp in "yyyy-MM-dd HH:mm:ss" form into a relative phrase such as "5 Minutes
 * ago". It subtracts the timestamp from the current time and picks the largest fitting unit. It
 * returns null when the text does not parse.
 */
package com.alsania.apputil;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeAgoUtil {
    public static String covertTimeToText(String dataDate) {

        String convTime = null;

        String suffix = "ago";

        try {

            // The text is parsed in the device's default time zone, so it must be in the same zone
            // as the device clock for the difference to be correct.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date pasTime = dateFormat.parse(dataDate);

            Date nowTime = new Date();

            long dateDiff = nowTime.getTime() - pasTime.getTime();

            long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
            long hour = TimeUnit.MILLISECONDS.toHours(dateDiff);
            long day = TimeUnit.MILLISECONDS.toDays(dateDiff);

            // Any difference under 60 seconds reads "Just now", including a negative difference
            // from a future timestamp.
            if (second < 60) {
                convTime = "Just now";
            } else if (minute < 60) {
                if (minute > 1) {
                    convTime = minute + " Minutes " + suffix;
                } else {
                    convTime = minute + " Minute " + suffix;
                }
            } else if (hour < 24) {
                if (hour > 1) {
                    convTime = hour + " Hours " + suffix;
                } else {
                    convTime = hour + " Hour " + suffix;
                }
            } else if (day >= 7) {
                if (day > 30 && day <= 360) {
                    if ((day / 30) > 1) {
                        convTime = (day / 30) + " Months " + suffix;
                    } else {
                        convTime = (day / 30) + " Month " + suffix;
                    }
                } else if (day > 360) {
                    if ((day / 360) > 1) {
                        convTime = (day / 360) + " Years " + suffix;
                    } else {
                        convTime = (day / 360) + " Year " + suffix;
                    }
                } else {
                    if ((day / 7) > 1) {
                        convTime = (day / 7) + " Weeks " + suffix;
                    } else {
                        convTime = (day / 7) + " Week " + suffix;
                    }
                }
            } else if (day < 7) {
                convTime = day + " Days " + suffix;

            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("ConvTimeE", e.getMessage());
        }

        return convTime;
    }

}
