/*
 * Keeps the selected theme in a static field, restarts an activity to apply a new theme, fades a
 * view in on click, and maps a class name's leading grade token to a section. Changing the theme
 * takes two steps: changeToTheme stores the choice and recreates the activity, then the new
 * instance must call onActivityCreateSetTheme before inflating its layout.
 */
package com.alsania.apputil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.alsania.R;

public class Utils {
    /**
     * Holds one of the constants below, only in memory. It starts at 0 after every process start,
     * and 0 selects the default theme.
     */
    public static int sTheme;
    public final static int Red = 1;
    public final static int Orange = 2;
    public final static int Green = 3;
    public final static int Blue = 4;
    public final static int BlueDark = 5;
    public final static int Purple = 6;
    public final static int Lavondor = 7;
    public final static int Pink = 8;
    public final static int Rose = 9;
    public final static int Brown = 10;

    public static String TAG = "Utils";

    public static void changeToTheme(Activity activity, int theme) {
        sTheme = theme;
        // Starts a fresh instance of the same activity class and finishes the current one, so the
        // new theme is applied when the new instance is created. The fade transition covers the
        // swap.
        activity.startActivity(new Intent(activity, activity.getClass()));
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        activity.finish();

    }

    /** Apply the currently selected theme to the Activity. */
    public static void onActivityCreateSetTheme(Activity activity)
    {
        switch (sTheme)
        {
            // Unknown values, including the initial 0, share the Green case and get AppTheme.
            default:
            case Green:
                activity.setTheme(R.style.AppTheme);
                break;
            case Red:
                activity.setTheme(R.style.AppThemeRed);
                break;
            case Orange:
                activity.setTheme(R.style.AppThemeOrange);
                break;
            case Blue:
                activity.setTheme(R.style.AppThemeBlue);
                break;
            case BlueDark:
                activity.setTheme(R.style.AppThemeBlueDark);
                break;
            case Purple:
                activity.setTheme(R.style.AppThemePurple);
                break;
            case Lavondor:
                activity.setTheme(R.style.AppThemeLavondor);
                break;
            case Pink:
                activity.setTheme(R.style.AppThemePink);
                break;
            case Rose:
                activity.setTheme(R.style.AppThemeRose);
                break;
            case Brown:
                activity.setTheme(R.style.AppThemeBrown);
                break;

        }
    }

    public static void clickAniamtion(View view){
        // The view starts at 30% opacity and returns to fully opaque.
        AlphaAnimation alphaAnim = new AlphaAnimation(0.3f, 1f);
        alphaAnim.setDuration(200);//number of millisecond
        view.startAnimation(alphaAnim);
    }

    public static String getStudentClassCategory(String className){
        // The class name must contain a space, or indexOf returns -1 and substring throws. The
        // text before the first space is the grade, so "VII A" gives "VII", which maps to
        // Secondary.
        String classNumber = className.substring(0, className.indexOf(" "));

        if(classNumber.equals("LKG") || classNumber.equals("UKG") || classNumber.equals("IV") ||
                classNumber.equals("III") || classNumber.equals("II") || classNumber.equals("I") ||
                classNumber.equals("V")){
            return "Primary";
        }else if (classNumber.equals("VIII") || classNumber.equals("VII") || classNumber.equals("VI")){
            return "Secondary";
        }else if (classNumber.equals("IX") || classNumber.equals("XII") || classNumber.equals("XI") ||
                classNumber.equals("X")){
            return "HigherSecondary";
        }else
            return "";
    }
}
