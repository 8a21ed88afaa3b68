/*
 * Loads a page or an attached document into a full-screen WebView. Attached documents are routed
 * through an online viewer prefix. A swipe-refresh spinner shows while the page loads, and pulling
 * down reloads it. Back first moves through the WebView's own history.
 */
package com.alsania.view.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.ActivityViewFileBinding;

/**
 * Shows the web page or attachment at extra "file_url" in a WebView. With "url_type" "1" the
 * address is an attached document (PDF, Word, ...) and is opened through the Google Docs viewer,
 * as FragmentViewReportCard does, since a WebView cannot render such files itself.
 */
public class ActivityViewFile extends AppCompatActivity {

    private static final String MODULE = "ActivityViewFile";
    private static String TAG = "";
    /**
     * The file address is added to the end of this prefix exactly as received.
     */
    private static final String DOCUMENT_VIEWER_URL = "http://docs.google.com/gview?embedded=true&url=";

    private ActivityViewFileBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        mBinding = ActivityViewFileBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbarViewFile.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String fileUrl = getIntent().getStringExtra("file_url");
        // A null or empty address closes the screen without loading anything.
        if (fileUrl == null || fileUrl.isEmpty()) {
            finish();
            return;
        }
        // Only the exact value "1" adds the viewer prefix. Any other value, or none, loads the
        // address directly.
        if ("1".equals(getIntent().getStringExtra("url_type"))) {
            fileUrl = DOCUMENT_VIEWER_URL + fileUrl;
        }
        mBinding.webViewFile.getSettings().setJavaScriptEnabled(true);
        // Built-in zoom turned on while its buttons are hidden gives pinch zoom with no on-screen
        // controls.
        mBinding.webViewFile.getSettings().setBuiltInZoomControls(true);
        mBinding.webViewFile.getSettings().setDisplayZoomControls(false);
        // Every finished page turns off the spinner, both after the first load and after a
        // pull-to-refresh.
        mBinding.webViewFile.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.swipeRefreshLayoutViewFile.setRefreshing(false);
            }
        });
        mBinding.swipeRefreshLayoutViewFile.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads whatever page is current, which may be one the user has navigated to.
                mBinding.webViewFile.reload();
            }
        });
        // When offline, the spinner never starts and nothing is loaded; a later pull still just
        // reloads the empty WebView.
        if (AppUtils.isOnline(this)) {
            mBinding.swipeRefreshLayoutViewFile.setRefreshing(true);
            mBinding.webViewFile.loadUrl(fileUrl);
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to earlier WebView pages first and leaves the screen only when there is no
        // history left.
        if (mBinding.webViewFile.canGoBack()) {
            mBinding.webViewFile.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
