/*
 * Shows a student's fee history for one academic year at a time, chosen from a spinner. On start,
 * when online, it requests the fee-due academic years; handleResultOfFeeDueAcademicYear fills the
 * spinner with them, and picking a year stores that year's bean and requests its fee details,
 * which handleResultOfAcademicFeeInfo shows in the list. The stored bean is the shared state
 * between the two requests: getFeeDueInfoParams reads it, so the details request only makes sense
 * after onItemSelected has set it. Offline, no request is made and only the empty-state text is
 * shown.
 */
package com.alsania.view.activities.payment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.AcademicAdapter;
import com.alsania.adapters.PaymentHistoryAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.asyncprocesses.LoadAcademicYearFeeInfo;
import com.alsania.asyncprocesses.LoadFeeDueAcademicYear;
import com.alsania.models.AcademicYearFeeInfo;
import com.alsania.models.FeeDueAcademicYearBean;
import com.alsania.view.activities.ActivityHome;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityPaymentHistory extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public static final String MODULE = "PaymentHistoryActivity";

    public static String TAG = MODULE;
    private Context mContext;

    private Spinner mSpinnerAcademicYear;

    private RelativeLayout mLytAcademicYear;

    private RecyclerView mRecyclerView;

    private TextView mTvNoPaymentHistory;

    private FeeDueAcademicYearBean mAcademicYearBean;

    int positionOfCurrentYearSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        mContext = this;

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        mLytAcademicYear = findViewById(R.id.lyt_academic_year);

        mSpinnerAcademicYear = findViewById(R.id.sp_academic_year);

        mRecyclerView = findViewById(R.id.recycler_view_payment_history);

        mTvNoPaymentHistory = findViewById(R.id.tv_no_payment_data);

        Toolbar toolbar = findViewById(R.id.toolbar_payment_history);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPaymentHistory.this.onBackPressed();
            }
        });

        mSpinnerAcademicYear.setOnItemSelectedListener(this);

        // The connectivity check is made once, here; losing the connection later is not detected
        // by this screen.
        boolean isOnline = AppUtils.isOnline(mContext);

        if (isOnline) {
            callGetFeeDueAcademicYear();
        } else {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");

            // Offline there is no year list to pick from, so both the spinner row and the list are
            // hidden and only the empty-state text stays.
            mLytAcademicYear.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);

            mTvNoPaymentHistory.setVisibility(View.VISIBLE);
        }
    }

    public void callGetFeeDueAcademicYear() {
        // The endpoint is the shared service base URL with the method name appended.
        String formUrl = AppUtils.G_SERVICE_URL + "GetFeeDueAcademicyear";
        // The "PaymentHistory" tag is passed to the loader along with this activity. The result is
        // expected back through handleResultOfFeeDueAcademicYear.
        LoadFeeDueAcademicYear loadFeeDueAcademicYear1 = new LoadFeeDueAcademicYear(ActivityPaymentHistory.this, getFeeDueAcademicYearParams(), "PaymentHistory");
        loadFeeDueAcademicYear1.execute(formUrl);
    }

    /**
     * All three values come from AppUtils globals, so they must already hold the logged-in
     * student's data when this runs.
     */
    public List<NameValuePair> getFeeDueAcademicYearParams() {
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        try {
            form.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
            form.add(new BasicNameValuePair("StudentId", AppUtils.G_USERID));
            form.add(new BasicNameValuePair("StudentGradeCategory", AppUtils.G_GRADE_CATEGORY));
        } catch (Exception e) {
            System.out.println("Error Occurred At Form Url Timetable - " + e.getMessage());
        }
        return form;
    }

    /**
     * Empty and null results are handled the same way: the screen falls back to the empty-state
     * text.
     */
    public void handleResultOfFeeDueAcademicYear(List<FeeDueAcademicYearBean> academicYearBeans) {
        if (academicYearBeans != null && academicYearBeans.size() > 0) {
            // Setting a non-empty adapter normally makes the spinner select position 0 and call
            // onItemSelected, which starts loading the first year's details; the list stays hidden
            // until those arrive.
            final AcademicAdapter adapter = new AcademicAdapter(this, academicYearBeans);
            mSpinnerAcademicYear.setAdapter(adapter);
            mTvNoPaymentHistory.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);

            mLytAcademicYear.setVisibility(View.VISIBLE);

        } else {
            mRecyclerView.setVisibility(View.GONE);

            mLytAcademicYear.setVisibility(View.GONE);
            mTvNoPaymentHistory.setVisibility(View.VISIBLE);

            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Pending Payments Available..!");
        }
    }

    public void callGetAcademicYearFeeInfo() {
        String formUrl = AppUtils.G_SERVICE_URL + "GetAcademicyearFeeDetails";
        LoadAcademicYearFeeInfo loadAcademicYearFeeInfo = new LoadAcademicYearFeeInfo(ActivityPaymentHistory.this, getFeeDueInfoParams(), "PaymentHistory");
        loadAcademicYearFeeInfo.execute(formUrl);
    }

    /**
     * Unlike the year request, this sends the chosen year instead of the grade category. If no
     * year has been selected yet, the call on the null bean throws inside the try and the list
     * holds only the first two pairs.
     */
    public List<NameValuePair> getFeeDueInfoParams() {
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        try {
            form.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
            form.add(new BasicNameValuePair("StudentId", AppUtils.G_USERID));
            form.add(new BasicNameValuePair("Acyear", mAcademicYearBean.getAcademicYear()));
        } catch (Exception e) {
            System.out.println("Error Occured At Form Url Timetable - " + e.getMessage());
        }
        return form;
    }

    /**
     * The year row stays visible in both branches, so after an empty result the user can still
     * pick another year.
     */
    public void handleResultOfAcademicFeeInfo(List<AcademicYearFeeInfo> academicYearFeeInfoBeans) {

        if (academicYearFeeInfoBeans != null && academicYearFeeInfoBeans.size() > 0) {

            PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(academicYearFeeInfoBeans, mContext);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            mRecyclerView.setAdapter(adapter);

            mTvNoPaymentHistory.setVisibility(View.GONE);
            mLytAcademicYear.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);

        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLytAcademicYear.setVisibility(View.VISIBLE);
            mTvNoPaymentHistory.setVisibility(View.VISIBLE);

            Toast.makeText(mContext, "No response, network error ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.positionOfCurrentYearSelection = position;
        // The cast holds because the spinner's adapter is built from FeeDueAcademicYearBean items
        // in handleResultOfFeeDueAcademicYear.
        this.mAcademicYearBean = (FeeDueAcademicYearBean) parent.getAdapter().getItem(position);

        // Each selection, including the spinner's first automatic one, sends a new details
        // request.
        callGetAcademicYearFeeInfo();
    }

    /**
     * With nothing selected, the previously loaded details are left on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
