/*
 * Shows a report-card screen: it fetches the class's exam list from the school API, picks an exam
 * and loads a document into a web view, and lets the user switch exams through a searchable
 * dialog. The list request is parsed into mExamList and mStrExamId, which onRefresh, the exam-name
 * click, the selection dialog and onItemValueClick all read. A progress dialog opened before the
 * exam request stays up through the page load and is closed by the web client's finish or error
 * callbacks. Error and empty paths hide the web view and show the no-exams text instead.
 */
package com.alsania.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.adapters.ExamNameAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.WebView;
import com.alsania.listeners.OnItemValueListener;
import com.alsania.models.Exam;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentViewReportCard extends Fragment implements View.OnClickListener, OnItemValueListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "ViewReportCard";
    private Context mContext;
    private Dialog mDialog;
    private FragmentManager mFragmentManager;
    private TextView mTextViewExamName, mTextViewNoExams;
    private WebView mWebView;
    private FloatingActionButton mFloatingButtonReportCard;
    private Dialog mDialogExamName;
    private APIPlaceHolder mAPIPlaceHolder;
    private Call<JsonElement> mCallExamNames;
    /**
     * Replaced with a new empty list at the start of every exam fetch, so until the response
     * arrives the refresh and click handlers see it as empty and trigger another fetch.
     */
    private List<Exam> mExamList;
    /**
     * Empty string means no exam chosen yet; set to the last active exam while parsing, or to the
     * id picked in the dialog.
     */
    private String mStrExamId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context and fragment manager are captured once here and reused by every later call,
        // including the toolbar back handler and the keyboard helpers.
        mContext = getContext();
        mFragmentManager = getFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_report_card, container, false);

        mTextViewExamName = v.findViewById(R.id.textViewExamName);
        mTextViewNoExams = v.findViewById(R.id.textViewNoExams);
        mWebView = v.findViewById(R.id.webViewReportCard);
        mFloatingButtonReportCard = v.findViewById(R.id.floatingButtonReportCard);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header and toolbar belong to the host activity and are reached through its static
        // fields; the back arrow pops this fragment off the back stack.
        ActivityHome.mHeader.setText("Report card");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentManager.popBackStack();
            }
        });

        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        // Reset on each view creation so a recreated view starts with no selection before the
        // first fetch.
        mStrExamId = "";
        mExamList = new ArrayList<>();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        // Scroll bars on both axes let a page wider or taller than the view be panned.
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);

        mTextViewExamName.setOnClickListener(this);

        // Initial load passes false, so a successful fetch goes straight to loading the report
        // instead of opening the picker.
        loadExamNamesFromWeb(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh() {
        // With exams already loaded, refresh reloads the current exam, falling back to the first
        // list entry when nothing is selected, e.g. ids "5","7" and no selection reloads "5"; with
        // an empty list it refetches the exams instead.
        if (mExamList != null && mExamList.size() > 0) {
            if (mStrExamId.equals("")) {
                mStrExamId = mExamList.get(0).getExamId();
            }
            showReportCard(true, mStrExamId);
        } else {
            loadExamNamesFromWeb(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.textViewExamName:
                // If the list is still empty (first fetch failed or is in flight), the fetch is
                // repeated with true so the picker opens once the response is parsed.
                if (mExamList != null && mExamList.size() > 0) {
                    showExamNamesDialog(mExamList);
                } else {
                    loadExamNamesFromWeb(true);
                }
                break;
        }
    }

    private void loadExamNamesFromWeb(final boolean isShowExamNameDialog) {
        // Offline returns before the progress dialog or the request, so mCallExamNames keeps
        // whatever call it held before.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), getString(R.string.no_internet_connection));
            return;
        }
        showProgressDialog();
        mExamList = new ArrayList<>();
        mCallExamNames = mAPIPlaceHolder.getExamsForSyllabus(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID);
        mCallExamNames.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-2xx response is treated like a failure: no parsing, the no-exams view and
                // an alert.
                if (!response.isSuccessful()) {
                    hideProgressDialog();

                    mWebView.setVisibility(View.GONE);
                    mTextViewNoExams.setVisibility(View.VISIBLE);

                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam details");
                    return;
                }
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body().toString());
                    // Missing "Status Code" or any other expected key throws JSONException and
                    // lands in the catch below.
                    String strStatusCode = jsonObject.getString("Status Code");
                    //***** Status Code - 01 for data found
                    //***** Status Code - 00 for No data found
                    if (strStatusCode.equals("01")) {

                        JSONArray jsonArrayExamsList = jsonObject.getJSONArray("Exam Name");
                        String strExamId = "", strExamName = "";
                        for (int i = 0; i < jsonArrayExamsList.length(); i++) {
                            jsonObject = jsonArrayExamsList.getJSONObject(i);
                            // Only the first element is checked for an embedded "00" status, which
                            // marks an empty list inside an otherwise "01" reply; the loop then
                            // stops with nothing added.
                            if (i == 0) {
                                if (jsonObject.has("Status Code")) {
                                    if (jsonObject.getString("Status Code").equals("00")) {
                                        break;
                                    }
                                }
                            }
                            // Every active exam overwrites the chosen id and name, so the last
                            // active one wins, e.g. flags "0","1","1" select the third exam;
                            // inactive exams are still added to the list.
                            if (jsonObject.getString("Is Active").equals("1")) {
                                strExamId = jsonObject.getString("Exam Id");
                                mStrExamId = strExamId;
                                strExamName = jsonObject.getString("Exam Name");
                            }
                            mExamList.add(new Exam(jsonObject.getString("Exam Id"),
                                    jsonObject.getString("Exam Name"),
                                    jsonObject.getString("Is Active")));
                        }
                        // The picker path hides the progress dialog here because no page load
                        // follows; it lists exams even when none is active.
                        if (isShowExamNameDialog) {
                            hideProgressDialog();
                            if (mExamList != null && mExamList.size() > 0) {
                                showExamNamesDialog(mExamList);
                            } else {
                                mWebView.setVisibility(View.GONE);
                                mTextViewNoExams.setVisibility(View.VISIBLE);
                                AppUtils.showSnackBar(getView(), "No exams available");
                            }
                        } else {
                            // No active exam found means no report is loaded even if inactive
                            // exams exist, e.g. all flags "0" gives an empty id and the no-exams
                            // state.
                            if (strExamId.equals("")) {
                                hideProgressDialog();

                                mWebView.setVisibility(View.GONE);
                                mTextViewNoExams.setVisibility(View.VISIBLE);
                                AppUtils.showSnackBar(getView(), "No exams available");
                                return;
                            }
                            strExamName = " Exam Name : " + strExamName;
                            mTextViewExamName.setText(strExamName);
                            // Passes false because the progress dialog from this fetch is still
                            // showing; the web client closes it when the page finishes or fails.
                            showReportCard(false, strExamId);
                        }
                    } else {
                        hideProgressDialog();

                        mWebView.setVisibility(View.GONE);
                        mTextViewNoExams.setVisibility(View.VISIBLE);
                        AppUtils.showSnackBar(getView(), "No exams available");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideProgressDialog();

                    mWebView.setVisibility(View.GONE);
                    mTextViewNoExams.setVisibility(View.VISIBLE);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam details");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();

                mWebView.setVisibility(View.GONE);
                mTextViewNoExams.setVisibility(View.VISIBLE);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam details");
            }
        });
    }

    /**
     * Offline returns without loading or hiding any progress dialog, so a dialog opened earlier by
     * the exam fetch stays until dismissed by a key press.
     */
    private void showReportCard(boolean isShowProgressDialog, String strExamId) {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), getString(R.string.no_internet_connection));
            return;
        }
        if (isShowProgressDialog) {
            showProgressDialog();
        }
        // The address loaded is fixed and does not change with the selected exam.
        mWebView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + "https://file-examples.com/wp-content/uploads/2017/10/file-example_PDF_500_kB.pdf");
    }

    private void showExamNamesDialog(List<Exam> mExamList) {
        // A fresh dialog is built on each call; the reference is kept so onItemValueClick can
        // dismiss it.
        mDialogExamName = new Dialog(mContext);
        try {
            mDialogExamName.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogExamName.setContentView(R.layout.dialog_list_with_search);

            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

            // A null window throws here and is caught below, so the picker simply does not appear.
            Objects.requireNonNull(mDialogExamName.getWindow());
            layoutParams.copyFrom(mDialogExamName.getWindow().getAttributes());

            // Full screen width with height fitted to content, copied over the window's existing
            // attributes.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            mDialogExamName.getWindow().setAttributes(layoutParams);

            final RelativeLayout lytTitle, lytSearch;
            lytTitle = mDialogExamName.findViewById(R.id.layoutTitle);
            lytSearch = mDialogExamName.findViewById(R.id.layoutSearch);
            final EditText editSearch;
            ImageView imageSearch, imageClose;
            final TextView textNoData;
            RecyclerView recyclerData;
            editSearch = mDialogExamName.findViewById(R.id.editTextSearch);
            imageSearch = mDialogExamName.findViewById(R.id.imageViewSearch);
            imageClose = mDialogExamName.findViewById(R.id.imageViewClose);
            textNoData = mDialogExamName.findViewById(R.id.textViewNoData);
            recyclerData = mDialogExamName.findViewById(R.id.recyclerviewData);

            TextView textHeader = mDialogExamName.findViewById(R.id.textViewTitle);
            textHeader.setText("Select Exam");

            // The search icon swaps the title bar for the search bar and raises the keyboard; the
            // close icon reverses this.
            imageSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lytTitle.setVisibility(View.GONE);
                    lytSearch.setVisibility(View.VISIBLE);
                    openKeyBoard();
                }
            });

            imageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lytSearch.setVisibility(View.GONE);
                    lytTitle.setVisibility(View.VISIBLE);
                    // Clearing the text fires onTextChanged, which re-runs the adapter filter with
                    // an empty query.
                    editSearch.setText("");
                    hideKeyBoard(editSearch);
                }
            });


            // This fragment is passed as the item listener, so tapping a row calls
            // onItemValueClick with the chosen value.
            final ExamNameAdapter adapter = new ExamNameAdapter(mExamList, this, recyclerData, textNoData);
            recyclerData.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerData.setAdapter(adapter);

            editSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Each keystroke filters the adapter with the whole current query.
                    adapter.getFilter().filter(sequence);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            mDialogExamName.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError oe) {
            System.gc();
        }
    }

    @Override
    public void onItemValueClick(String chosenValue) {
        // Assumes the picker was created; this callback comes from its adapter, so mDialogExamName
        // is set by then.
        mDialogExamName.dismiss();

        mStrExamId = chosenValue;

        // Shows its own progress dialog since no fetch is running for this load.
        showReportCard(true, chosenValue);

        // Looks up the chosen id to update the label; with no matching entry the label keeps its
        // previous exam name.
        for (int pos = 0; pos < mExamList.size(); pos++) {
            if (mExamList.get(pos).getExamId().equals(mStrExamId)) {
                String strExamName = " Exam Name : " + mExamList.get(pos).getExamName();
                mTextViewExamName.setText(strExamName);
                break;
            }
        }
    }

    private void hideKeyBoard(EditText editText) {
        // Hides the keyboard using the search field's window token; both requireNonNull calls
        // throw if the input service is unavailable.
        Objects.requireNonNull((InputMethodManager) Objects.requireNonNull(mContext.getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void openKeyBoard() {
        // Toggles the soft keyboard with a forced show, so it appears even though the search field
        // may not have focus yet.
        Objects.requireNonNull((InputMethodManager) Objects.requireNonNull(mContext.getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void showProgressDialog() {
        // Each call creates a new dialog and replaces the stored reference; hideProgressDialog
        // only reaches the latest one.
        mDialog = AppUtils.progressDialog(mContext);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                dialog.dismiss();
                mCallExamNames.cancel();
                return true;
            }
        });
        mDialog.show();
    }

    private void hideProgressDialog() {
        // Safe to call repeatedly: it does nothing when no dialog exists or it is already closed.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }


    /**
     * Every end state of a page load, success or any error, closes the progress dialog and makes
     * the web view visible again after error paths may have hidden it.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(android.webkit.WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(android.webkit.WebView webView, String url) {
            super.onPageFinished(webView, url);

            hideProgressDialog();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            hideProgressDialog();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            hideProgressDialog();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, SslErrorHandler handler, SslError error) {
            // The base implementation cancels the load on a certificate error; this override only
            // adds the dialog and visibility handling.
            super.onReceivedSslError(view, handler, error);

            hideProgressDialog();
            mWebView.setVisibility(View.VISIBLE);
        }
    }
}
