/*
 * Opens the school's fee payment page in a WebView built in code. The page address is the stored
 * school web site with the school code, student id and optional term added as query parameters.
 * Back moves through the page's own history before leaving the screen.
 */
package com.alsania.view.activities.payment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.apputil.AppUtils;

/**
 * Fee payment on the school's own web site (schools that pay through a web page; PaymentTermActivity
 * adds the term as extra "Term": "one", "two" or "three"). The page is the school web site stored at
 * login, given the student and, when chosen, the term. This screen has no layout of its own.
 */
public class ActivityPaymentWebPage extends AppCompatActivity {

    private static final String MODULE = "ActivityPaymentWebPage";
    private static String TAG = "";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        String term = getIntent().getStringExtra("Term");
        // Example: Term "two" gives the title "Term two fee payment"; with no term the title is
        // "Fee payment".
        setTitle(term != null ? "Term " + term + " fee payment" : "Fee payment");
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);

        String site = AppUtils.G_SCHOOL_WEBSITE;
        // With no site, an empty one or "NA" (ignoring case), the WebView stays blank and only an
        // alert is shown.
        if (site == null || site.isEmpty() || site.equalsIgnoreCase("NA")) {
            AppUtils.showAlert(this, getResources().getString(R.string.app_name), "Online payment page is not available");
        } else if (!AppUtils.isOnline(this)) {
            AppUtils.showAlert(this, getResources().getString(R.string.app_name), "No Internet Connection");
        } else {
            // Uri.Builder encodes each value and keeps any query the site address already has.
            // Term is added only when the extra was given.
            Uri.Builder page = Uri.parse(site).buildUpon()
                    .appendQueryParameter("SchoolCode", AppUtils.G_SCHOOLCODE)
                    .appendQueryParameter("StudentId", AppUtils.G_USERID);
            if (term != null) {
                page.appendQueryParameter("Term", term);
            }
            mWebView.loadUrl(page.build().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the WebView has no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
