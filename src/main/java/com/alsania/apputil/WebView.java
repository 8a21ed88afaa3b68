/*
 * Subclass that only forwards the three standard constructors to android.webkit.WebView; layout
 * inflation uses the two-argument one.
 */
package com.alsania.apputil;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's WebView, declared in layouts as com.alsania.apputil.WebView (report card screen).
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
