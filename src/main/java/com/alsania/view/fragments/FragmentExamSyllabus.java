/*
 * Shows the syllabus for one exam of the current class. When the view is created it fetches the
 * class's exam list over Retrofit, picks an active exam and chains a second request for that
 * exam's syllabus rows, which fill a RecyclerView through the inner filterable adapter. Tapping
 * the exam label opens a searchable dialog whose ExamNameAdapter calls back into onItemValueClick
 * with an exam id, and that reloads the syllabus. The search box filters rows by subject name by
 * swapping the shared mExamSyllabusList field, which both the fragment and the adapter read. One
 * progress dialog is shown before a request and dismissed on its response paths, and onDestroyView
 * cancels pending calls so their failure callbacks return quietly.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.R;
import com.alsania.adapters.ExamNameAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnItemValueListener;
import com.alsania.models.Exam;
import com.alsania.models.ExamSyllabusBean;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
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

/**
 * Acts as the click listener for the search close icon and the exam label, and as the
 * OnItemValueListener that the exam picker's ExamNameAdapter reports a chosen exam id to.
 */
public class FragmentExamSyllabus extends Fragment implements View.OnClickListener, OnItemValueListener {

    /**
     * Used as the Volley request tag in loadExamSyllabusWithVolley.
     */
    private String TAG = "Exam_Syllabus_Fragment";
    private Context mContext;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    /**
     * Rows currently shown. This reference is replaced on every load and on every filter result,
     * so code must read it fresh rather than keep a copy.
     */
    private List<ExamSyllabusBean> mExamSyllabusList;
    private RequestQueue mRequestQueue;
    private EditText mEditSearch;
    private ImageView mImgCloseSearch;
    /**
     * Holds only the most recent progress dialog; showProgressDialog overwrites it, and
     * hideProgressDialog can dismiss only this one.
     */
    private Dialog mDialog;
    private ExamSyllabusRecyclerAdapter mExamSyllabusRecyclerAdapter;
    private TextView mTvNoExamSyllabus,tvExamName;
    /**
     * Every exam returned by the last exam-name load, active or not; the picker dialog shows it
     * and onItemValueClick looks up names in it.
     */
    private List<Exam> mExamList;
    private Dialog mDialogExamName;
    /**
     * Kept as fields so onDestroyView can cancel requests that are still in flight.
     */
    private Call<JsonElement> mCallExamNames, mCallExamSyllabus;
    private APIPlaceHolder mAPIPlaceHolder;


    public FragmentExamSyllabus() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here; the network callbacks and dialogs use these references instead of
        // calling getContext() again.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflating the layout file
        View view = inflater.inflate(R.layout.fragment_exam_syllabys, container, false);
        mEditSearch = view.findViewById(R.id.edit_search);
        mImgCloseSearch = view.findViewById(R.id.img_close_search);
        mRecyclerView = view.findViewById(R.id.recycler_view_exam_syllabus);
        mTvNoExamSyllabus = view.findViewById(R.id.tv_no_exam_syllabus);
        tvExamName = view.findViewById(R.id.tv_exam_name);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Writes to static views owned by ActivityHome, so the host must be that activity with its
        // header and toolbar already set up.
        ActivityHome.mHeader.setText("Exam Syllabus");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like the system back key on the host activity.
                mActivity.onBackPressed();
            }
        });
        // Must run before loadExamNamesFromWeb below, which dereferences mAPIPlaceHolder.
        mAPIPlaceHolder= RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mImgCloseSearch.setVisibility(View.GONE);
        // Both lists start empty so that the exam-label click and the adapter never see null
        // before the first response.
        mExamList=new ArrayList<>();
        mExamSyllabusList = new ArrayList<>();
        mImgCloseSearch.setOnClickListener(this);
        tvExamName.setOnClickListener(this);
        // false means an active exam is picked automatically and its syllabus is loaded, rather
        // than opening the picker.
        loadExamNamesFromWeb(false);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close icon is visible only while the box holds text.
                if (s.length() > 0)
                    mImgCloseSearch.setVisibility(View.VISIBLE);
                else
                    mImgCloseSearch.setVisibility(View.GONE);
                // The adapter is null when no rows are loaded (see loadIntoRecyclerView), and in
                // that case typing filters nothing.
                if (mExamSyllabusRecyclerAdapter != null)
                    mExamSyllabusRecyclerAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires onTextChanged with an empty string, and the adapter's filter
        // then restores the full list.
        if (v.getId() == R.id.img_close_search) {
            hideKeyBoard(mEditSearch);
            mEditSearch.setText("");
        }
        else if(v.getId() == R.id.tv_exam_name){
            // Reuses the cached exam list when it has entries; otherwise it fetches again with the
            // dialog flag set, so the picker opens when the response arrives.
            if (mExamList != null && mExamList.size() > 0) {
                showExamNamesDialog(mExamList);
            }
            else {
                loadExamNamesFromWeb(true);
            }
        }
    }


    /**
     * Fetches the exams for the current school and class. With showExamNameDialog true it opens
     * the picker; otherwise it selects the last active exam and chains loadExamSyllabusFromWeb,
     * leaving the progress dialog up for that call to dismiss.
     */
    private void loadExamNamesFromWeb(final boolean showExamNameDialog) {
        // Offline, it returns before any progress dialog is shown, so there is nothing to hide.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), getString(R.string.no_internet_connection));
            return;
        }
        showProgressDialog();
        // Reset before the request so the entries from the response replace the old ones rather
        // than adding to them.
        mExamList=new ArrayList<>();
        mCallExamNames=mAPIPlaceHolder.getExamsForSyllabus(AppUtils.G_SCHOOLCODE,AppUtils.G_CLASSID);
        mCallExamNames.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-2xx HTTP response ends here with an alert, and the body is not parsed.
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext,mContext.getResources().getString(R.string.app_name),"Failed to get exam details");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only top-level status "01" carries exams; any other status is treated as
                    // having no exams.
                    if (jsonObject.getString("Status Code").equals("01")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Exam Name");
                        String examId="";
                        String examName="";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectCurrent = jsonArray.getJSONObject(i);
                            // The server can signal "no exams" through a status object in the
                            // first array slot. Status "00" there stops the loop with mExamList
                            // still empty.
                            if (i == 0) {
                                if (jsonObjectCurrent.has("Status Code")) {
                                    if (jsonObjectCurrent.getString("Status Code").equals("00")) {
                                        break;
                                    }
                                }
                            }
                            // Later active entries overwrite earlier ones, so the last active exam
                            // wins. For example, entries A(0), B(1), C(1) give examId C.
                            if (jsonObjectCurrent.getString("Is Active").equals("1")){
                                examId = jsonObjectCurrent.getString("Exam Id");
                                examName = jsonObjectCurrent.getString("Exam Name");
                            }
                            // Every entry is kept for the picker, including inactive ones.
                            mExamList.add(new Exam(jsonObjectCurrent.getString("Exam Id"), jsonObjectCurrent.getString("Exam Name"), jsonObjectCurrent.getString("Is Active")));
                        }
                        // Picker path: hide progress now, because no second request follows.
                        if (showExamNameDialog) {
                            hideProgressDialog();
                            if (mExamList != null && mExamList.size() > 0){
                                showExamNamesDialog(mExamList);
                            }
                            else{
                                AppUtils.showSnackBar(getView(),"No exams available");
                            }
                        }
                        else {
                            // An empty examId means no entry had "Is Active" equal to "1", so no
                            // syllabus is requested.
                            if (examId.equals("")){
                                hideProgressDialog();
                                AppUtils.showSnackBar(getView(),"No exams available");
                            }
                            else {
                                String selectedExamName = " Exam Name : " + examName;
                                tvExamName.setText(selectedExamName);
                                // false because the progress dialog shown above is still up; the
                                // syllabus callbacks dismiss it.
                                loadExamSyllabusFromWeb(examId, false);
                            }
                        }
                    }
                    else{
                        hideProgressDialog();
                        AppUtils.showSnackBar(getView(),"No exams available");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideProgressDialog();
                    AppUtils.showAlert(mContext,mContext.getResources().getString(R.string.app_name),"Failed to get exam details");
                }
            }
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                // Progress is hidden first in every case. A cancelled call, for example from
                // onDestroyView, then skips the alert.
                if (call.isCanceled()) return;
                AppUtils.showAlert(mContext,mContext.getResources().getString(R.string.app_name),"Failed to get exam details");
            }
        });
    }

    /**
     * Loads syllabus rows for examId into mExamSyllabusList and redraws the list.
     * showProgressDialog is true when called from the picker and false when chained from
     * loadExamNamesFromWeb, whose dialog is still showing.
     */
    private void loadExamSyllabusFromWeb(String examId, boolean showProgressDialog) {
        if (!AppUtils.isOnline(mContext)) {
            // Hides a dialog the chained caller may have left open, even though this method did
            // not open it.
            hideProgressDialog();
            AppUtils.showSnackBar(getView(), getString(R.string.no_internet_connection));
            return;
        }
        // Passing true while another progress dialog is still up would replace mDialog and leave
        // the older one showing.
        if (showProgressDialog) {
            showProgressDialog();
        }
        mCallExamSyllabus = mAPIPlaceHolder.getExamSyllabus(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID, examId);
        mCallExamSyllabus.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam syllabus");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String statusCode = jsonObject.getString("Status Code");
                    // Cleared before the status check so that any non-row response shows the empty
                    // state, not the previous exam's rows.
                    mExamSyllabusList = new ArrayList<>();
                    if (statusCode.equals("01")) {

                        // An empty array makes getJSONObject(0) just below throw, which lands in
                        // the catch block with the failure alert.
                        JSONArray jsonArray = jsonObject.getJSONArray("SYLLABUS");
                        //The below is to check if there is any status code nested in the first index

                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);

                        // A first element that carries its own status code replaces the rows.
                        // Codes 00, 02, 03 and 04 each show the empty state and a message, then
                        // the method returns without parsing rows.
                        if (jsonObject2.has("Status Code")) {
                            switch (jsonObject2.getString("Status Code")) {
                                case "00":
                                    loadIntoRecyclerView();
                                    AppUtils.showSnackBar(getView(),"Exam Syllabus are not Scheduled");
                                    hideProgressDialog();
                                    break;
                                case "02":
                                    loadIntoRecyclerView();
                                    hideProgressDialog();
                                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Active Exam!");
                                    break;
                                case "03":
                                    loadIntoRecyclerView();
                                    hideProgressDialog();
                                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Exam pattern has not created");
                                    break;
                                case "04":
                                    loadIntoRecyclerView();
                                    hideProgressDialog();
                                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No exams available");
                                    break;
                            }
                            return;
                        }

                        // Each array element becomes one ExamSyllabusBean; a missing key throws
                        // JSONException and abandons the whole list.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObjectChild = jsonArray.getJSONObject(i);
                            // The value under "Class" is stored as the bean's subject name, and
                            // that is the field the search filter matches on.
                            String subjectName = jsonObjectChild.getString("Class");

                            String syllabus = jsonObjectChild.getString("Subject");
                            String num = jsonObjectChild.getString("EXAM");

                            String groupName = jsonObjectChild.getString("GROUPNAME");
                            String activity = jsonObjectChild.getString("ACTIVITY");
                            String portionDate = jsonObjectChild.getString("PORTIONDATE");
                            String portion = jsonObjectChild.getString("PORTION");

                            //Adding the parsed values to the syllabus list
                            ExamSyllabusBean examSyllabusBean = new ExamSyllabusBean(subjectName, syllabus, num, groupName, activity, portionDate, portion);
                            mExamSyllabusList.add(examSyllabusBean);
                        }
                        // Builds a fresh adapter over the new list, which also resets any active
                        // search filter.
                        loadIntoRecyclerView();
                        hideProgressDialog();
                    }
                    else {
                        // Any top-level status other than "01" shows the empty state.
                        loadIntoRecyclerView();
                        hideProgressDialog();
                        AppUtils.showSnackBar(getView(),"No exam syllabus available");
                    }
                } catch (JSONException e) {
                    // Rows parsed before the failing element are in mExamSyllabusList but are not
                    // shown, since loadIntoRecyclerView is not called here.
                    e.printStackTrace();
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam syllabus");
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                if (call.isCanceled()) return;
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam syllabus");
            }
        });
    }

    /**
     * Builds and shows a full-width, untitled dialog listing examNamesList with a toggleable
     * search bar. A row tap reaches onItemValueClick, which dismisses the dialog through the
     * mDialogExamName field set here.
     */
    private void showExamNamesDialog(List<Exam> examNamesList) {
        mDialogExamName = new Dialog(mContext);
        try {
            mDialogExamName.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogExamName.setContentView(R.layout.dialog_list_with_search);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = mDialogExamName.getWindow();
            // Copies the window's current attributes so that only width and height change.
            // requireNonNull throws here if the dialog has no window, and the catch below swallows
            // that.
            layoutParams.copyFrom(Objects.requireNonNull(window).getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialogExamName.getWindow().setAttributes(layoutParams);
            final RelativeLayout lytTitle = mDialogExamName.findViewById(R.id.layoutTitle);
            final RelativeLayout lytSearch = mDialogExamName.findViewById(R.id.layoutSearch);
            final EditText editSearch = mDialogExamName.findViewById(R.id.editTextSearch);
            ImageView imageSearch = mDialogExamName.findViewById(R.id.imageViewSearch);
            ImageView imageClose = mDialogExamName.findViewById(R.id.imageViewClose);
            TextView tvNoData = mDialogExamName.findViewById(R.id.textViewNoData);
            RecyclerView recyclerData = mDialogExamName.findViewById(R.id.recyclerviewData);
            TextView tvTitle = mDialogExamName.findViewById(R.id.textViewTitle);
            tvTitle.setText("Select Exam");
            // The search icon swaps the title bar for the search bar and raises the keyboard.
            imageSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lytTitle.setVisibility(View.GONE);
                    lytSearch.setVisibility(View.VISIBLE);
                    openKeyBoard();
                }
            });
            // Closing search also clears the text, which re-runs the filter with an empty query
            // and restores the full exam list.
            imageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lytSearch.setVisibility(View.GONE);
                    lytTitle.setVisibility(View.VISIBLE);
                    editSearch.setText("");
                    hideKeyBoard(editSearch);
                }
            });
            // Passing this registers the fragment as the item listener; the adapter also receives
            // the RecyclerView and no-data view.
            final ExamNameAdapter adapter = new ExamNameAdapter(examNamesList, this, recyclerData, tvNoData);
            recyclerData.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerData.setAdapter(adapter);

            // Filters the exam list on each keystroke through the adapter's own Filter.
            editSearch.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapter.getFilter().filter(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mDialogExamName.show();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the dialog is abandoned and only a garbage-collection hint is
            // given.
            System.gc();
        }
    }

    /**
     * Fetches syllabus rows over Volley instead of Retrofit, keyed by admission number and class
     * but with no exam id. It fills the same list and view as loadExamSyllabusFromWeb, but its
     * status handling differs slightly: a nested "00" shows no message.
     */
    private void loadExamSyllabusWithVolley() {
        hideKeyBoard(mEditSearch);
        showProgressDialog();

        // The query string is built by plain concatenation, so the values are sent exactly as
        // stored, without URL encoding.
        String url = AppUtils.G_SERVICE_URL + "GetExamSyllabus?SchoolCode=" + AppUtils.G_SCHOOLCODE + "&StudentId=" + AppUtils.G_ADMISSION_NO + "&Classid=" + AppUtils.G_CLASSID;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // A null response shows the empty state from whatever
                            // mExamSyllabusList currently holds, since the list is not cleared
                            // until after this check.
                            if (response == null) {
                                hideProgressDialog();
                                loadIntoRecyclerView();
                                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to load exam syllabus!");
                                return;
                            }

                            String statusCode = response.getString("Status Code");
                            mExamSyllabusList = new ArrayList<>();
                            if (statusCode.equals("01")) {

                                //Picking up the syllabus list from the response
                                JSONArray jsonArray = response.getJSONArray("SYLLABUS");
                                //The below is to check if there is any status code nested in the first index


                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);

                                if (jsonObject2.has("Status Code")) {
                                    switch (jsonObject2.getString("Status Code")) {

                                        case "00":
                                            loadIntoRecyclerView();
                                            hideProgressDialog();
                                            break;
                                        case "02":
                                            loadIntoRecyclerView();
                                            hideProgressDialog();
                                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Active Exam!");
                                            break;
                                        case "03":
                                            loadIntoRecyclerView();
                                            hideProgressDialog();
                                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Exam pattern has not created");
                                            break;
                                        case "04":
                                            loadIntoRecyclerView();
                                            hideProgressDialog();
                                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No exams available");
                                            break;
                                    }
                                    return;
                                }

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String subjectName = jsonObject.getString("Class");

                                    String syllabus = jsonObject.getString("Subject");
                                    String num = jsonObject.getString("EXAM");

                                    String groupName = jsonObject.getString("GROUPNAME");
                                    String activity = jsonObject.getString("ACTIVITY");
                                    String portionDate = jsonObject.getString("PORTIONDATE");
                                    String portion = jsonObject.getString("PORTION");

                                    //Adding the parsed values to the syllabus list
                                    ExamSyllabusBean examSyllabusBean = new ExamSyllabusBean(subjectName, syllabus, num, groupName, activity, portionDate, portion);
                                    mExamSyllabusList.add(examSyllabusBean);
                                }
                                loadIntoRecyclerView();
                                hideProgressDialog();
                            } else if (statusCode.equals("00")) {
                                loadIntoRecyclerView();
                                hideProgressDialog();
                            } else {
                                hideProgressDialog();
                                loadIntoRecyclerView();
                                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to load exam syllabus!");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            loadIntoRecyclerView();
                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to load exam syllabus!");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                loadIntoRecyclerView();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to load exam syllabus!");
            }
        });
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setTag(TAG);
        // Creates a new request queue on every call rather than reusing mRequestQueue.
        mRequestQueue = Volley.newRequestQueue(mContext);
        mRequestQueue.add(jsonObjectRequest);
    }

    //Here we will load all the syllabus list items into the recycler view
    private void loadIntoRecyclerView() {
        // When the list is empty the old adapter is dropped and only the empty-state text is
        // shown, so a search typed afterwards does nothing.
        if (mExamSyllabusList.size() > 0) {

            mTvNoExamSyllabus.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            //add animate to recycler view
            LayoutAnimationController layoutAnimationController =
                    AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim);
            // A new adapter on each load captures the current mExamSyllabusList as its unfiltered
            // source, and the layout animation plays again for the new rows.
            mExamSyllabusRecyclerAdapter = new ExamSyllabusRecyclerAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(layoutAnimationController);
            mRecyclerView.setAdapter(mExamSyllabusRecyclerAdapter);
        } else {
            mExamSyllabusRecyclerAdapter = null;
            mRecyclerView.setVisibility(View.GONE);
            mTvNoExamSyllabus.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called by ExamNameAdapter with the chosen exam's id. It dismisses the picker and, when
     * online, reloads the syllabus with its own progress dialog and updates the label.
     */
    @Override
    public void onItemValueClick(String value) {
        mDialogExamName.dismiss();
        if (AppUtils.isOnline(mContext)) {
            loadExamSyllabusFromWeb(value, true);
            // Finds the name for the id by linear search; if no exam matches, the label keeps its
            // previous text while the new syllabus loads.
            for (int i = 0; i < mExamList.size(); i++) {
                if (mExamList.get(i).getExamId().equals(value)) {
                    String selectedExamName = " Exam Name : " + mExamList.get(i).getExamName();
                    tvExamName.setText(selectedExamName);
                    break;
                }
            }

        }
        else{
            // Offline: the picker is still dismissed, and both the label and the rows stay as they
            // were.
            AppUtils.showSnackBar(getView(),getString(R.string.no_internet_connection));
        }
    }

    /**
     * Cancelling makes Retrofit deliver onFailure with isCanceled true, so those callbacks only
     * hide progress and skip the alert after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (mCallExamNames != null) mCallExamNames.cancel();
        if (mCallExamSyllabus != null) mCallExamSyllabus.cancel();
        super.onDestroyView();
    }

    /**
     * Hides the soft keyboard using the window token of the given field; the field must be
     * attached for the token to refer to a window.
     */
    private void hideKeyBoard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Toggles the soft keyboard instead of targeting a specific view, so it shows even though the
     * search field may not have focus yet.
     */
    private void openKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(inputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Creates a new progress dialog each time and stores it in mDialog.
     */
    private void showProgressDialog() {
        mDialog = AppUtils.progressDialog(mActivity);
        // Any key event, including back, dismisses the dialog and is consumed. The request keeps
        // running, and its callback later calls hideProgressDialog, which finds nothing showing.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                dialog.dismiss();
                return true;
            }
        });
        mDialog.show();
    }

    /**
     * Safe to call repeatedly or before any dialog exists, because of the null and isShowing
     * checks.
     */
    private void hideProgressDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }


    /**
     * Binds mExamSyllabusList to rows showing the subject name and portion, and filters them by
     * subject name. It reads and replaces the fragment's field directly, so the fragment and the
     * adapter always share one current list.
     */
    private class ExamSyllabusRecyclerAdapter extends RecyclerView.Adapter<ExamSyllabusRecyclerAdapter.ViewHolder> implements Filterable {

        /**
         * Captured at construction and pointing to the same list object as the fragment's field,
         * so it stays the full set while publishResults swaps mExamSyllabusList for filtered
         * lists.
         */
        private List<ExamSyllabusBean> mUnfilteredSyllabusList = mExamSyllabusList;

        @Override
        public ExamSyllabusRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_syllabus, parent, false);
            return new ExamSyllabusRecyclerAdapter.ViewHolder(view);
        }

        /**
         * Indexes the fragment field, which holds the filtered rows after a search.
         */
        @Override
        public void onBindViewHolder(ExamSyllabusRecyclerAdapter.ViewHolder holder, int position) {
            //binding the values with textViews

            holder.tvSubjectName.setText(mExamSyllabusList.get(position).getSubjectName());
            // The second text view shows the "PORTION" value, not the bean's syllabus field.
            holder.tvSyllabus.setText(mExamSyllabusList.get(position).getPortion());
        }

        /**
         * Follows the fragment field, so the count drops to the filtered size after a search.
         */
        @Override
        public int getItemCount() {
            return mExamSyllabusList.size();
        }

        /**
         * Returns a new Filter on each call. Android's Filter runs performFiltering on a worker
         * thread and publishResults on the main thread.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                // Matching is case-insensitive and by substring on the subject name. For example,
                // "Mat" becomes "mat" and matches "Mathematics" and "Applied Maths".
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    final FilterResults filterResults = new FilterResults();
                    final ArrayList<ExamSyllabusBean> tempList = new ArrayList<>();
                    // Falls back to a copy of the current list if the captured source is null.
                    if (mUnfilteredSyllabusList == null)
                        mUnfilteredSyllabusList = new ArrayList<>(mExamSyllabusList);

                    // An empty or null query returns the unfiltered list itself, so publishResults
                    // restores the original object.
                    if (charSequence == null || charSequence.length() == 0) {
                        filterResults.count = mUnfilteredSyllabusList.size();
                        filterResults.values = mUnfilteredSyllabusList;
                    } else {
                        String filterPattern = charSequence.toString().toLowerCase();
                        for (int i=0;i<mUnfilteredSyllabusList.size();i++) {
                            if (mUnfilteredSyllabusList.get(i).getSubjectName().toLowerCase().contains(filterPattern.toString())) {
                                tempList.add(mUnfilteredSyllabusList.get(i));
                            }
                        }
                        filterResults.count = tempList.size();
                        filterResults.values = tempList;
                    }

                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces the fragment's list with the filtered result, so getItemCount and
                    // onBindViewHolder read the filtered rows while mUnfilteredSyllabusList keeps
                    // the unfiltered set; an empty query restores the full list itself.
                    mExamSyllabusList = (ArrayList<ExamSyllabusBean>) results.values;
                    // Redraws from the new list, then toggles the empty-state text so that a
                    // search with no matches shows it instead of a blank list.
                    notifyDataSetChanged();
                    if (mExamSyllabusList.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        mTvNoExamSyllabus.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoExamSyllabus.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            };
        }

        /**
         * Holds the two text views of an item_exam_syllabus row so that binding does not repeat
         * findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvSubjectName, tvSyllabus;

            ViewHolder(View itemView) {
                super(itemView);


                tvSubjectName = itemView.findViewById(R.id.tv_subject);
                tvSyllabus = itemView.findViewById(R.id.tv_syllabus);


            }
        }
    }


}
