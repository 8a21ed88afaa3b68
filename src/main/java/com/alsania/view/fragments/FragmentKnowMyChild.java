/*
 * Shows one student's details, read from a sheet chosen by the student's class category, each time
 * the view is created. The header row marks displayable columns with a leading '*'. posList maps
 * each header cell to its slot in columnsList, and the row whose fourth cell equals the global
 * admission number fills those slots with highlighted values. The finished labels go to
 * KnowYourChildAdapter; if no row matches, a no-data text is shown. The fragment also sets the
 * home activity's shared header and back arrow, and the progress dialog's back key cancels the
 * request.
 */
package com.alsania.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsania.R;
import com.alsania.adapters.KnowYourChildAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.Utils;
import com.alsania.databinding.FragmentKnowMyChildBinding;
import com.alsania.models.FlagBeen;
import com.alsania.models.KnowYourChild;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentKnowMyChild extends Fragment {

    public static final String TAG = "FragmentKnowMyChild";

    private FragmentKnowMyChildBinding binding;
    private FragmentManager mManager;
    private KnowYourChild knowYourChild;
    private List<KnowYourChild> knowYourChildList;
    private KnowYourChildAdapter mKnowYourChildAdapter;
    private Context mContext;
    private Dialog mDialog;
    private Call<JsonElement> mCallSheet;
    private APIPlaceHolder mApiPlaceHolder;

    private String mStudentAdmissionNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentKnowMyChildBinding.inflate(getLayoutInflater());

        // The home activity's static header and toolbar are overwritten each time this view is
        // created.
        ActivityHome.mHeader.setText("Know Your Child");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);

        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Uses the separate sheet-data Retrofit instance, and because the request starts in
        // onCreateView, every view re-creation fetches again.
        mApiPlaceHolder = RetrofitApp.getSheetDataRetrofitInstance().create(APIPlaceHolder.class);
        getGoogleSheet();

        return binding.getRoot();
    }

    private void getGoogleSheet() {
        showLoadingDialog(mContext);
        knowYourChildList = new ArrayList<>();
        String newCategory = Utils.getStudentClassCategory(AppUtils.G_CLASS_NAME);
        Log.d(TAG, "getGoogleSheet: "+newCategory);
        // A category other than the three listed leaves url empty, and the request is still sent
        // with it.
        String url="";if(newCategory.equals("Primary")){
            url="v4/spreadsheets/YOUR_SPREADSHEET_ID/values/primary!A1:ZZ1000?key=YOUR_API_KEY";
        } else if(newCategory.equals("Secondary")){
            url="v4/spreadsheets/YOUR_SPREADSHEET_ID/values/secondary!A1:ZZ1000?key=YOUR_API_KEY";
        } else if(newCategory.equals("HigherSecondary")){
            url="v4/spreadsheets/YOUR_SPREADSHEET_ID/values/highSecondary!A1:ZZ1000?key=YOUR_API_KEY";
        }
        Call<JsonElement> sheetCall = mApiPlaceHolder.getMySheet(url);
        mCallSheet = sheetCall;
        // Shared with the callback: columnsList holds numbered labels, posList has one flag per
        // header cell naming its label slot, and valueList collects matched values.
        List<String> columnsList=new ArrayList<>();
        List<FlagBeen>posList=new ArrayList<>();
        List<String> valueList=new ArrayList<>();
        sheetCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, "onResponse: "+response.body());
                if(response.isSuccessful() && response.body() != null) {
                    try {

                        String responseString = response.body().toString();
                        JSONObject jsonObject = new JSONObject(responseString);
                        JSONArray jsonValuesArray = jsonObject.getJSONArray("values");
                        JSONArray jsonArray = null;
                        Boolean isAdmissionNoFound = false;
                        for (int i = 0; i < jsonValuesArray.length(); i++) {
                            jsonArray = jsonValuesArray.getJSONArray(i);
                            if (i == 0) {
                                // header row: columns starting with '*' are shown, numbered in order
                                for(int j=0;j<jsonArray.length();j++){
                                    // An empty header cell counts as an unmarked column.
                                    if(jsonArray.getString(j).startsWith("*")){
                                        // For the headers Name, *Age, Roll, *Class, columnsList
                                        // becomes 1. Age, 2. Class and posList becomes (-1,false),
                                        // (0,true), (-1,false), (1,true).
                                        columnsList.add((columnsList.size()+1)+". "+jsonArray.getString(j).substring(1));
                                        posList.add(new FlagBeen(columnsList.size()-1,true));
                                    }else{
                                        posList.add(new FlagBeen(-1,false));
                                    }
                                }
                            } else {
                                // Column index 3 of each data row holds the admission number that
                                // is compared with the global value.
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    // only the row whose admission number matches
                                    if (jsonArray.length() > 3 && jsonArray.getString(3).equals(AppUtils.G_ADMISSION_NO)) {
                                        // Cells beyond the header row are skipped.
                                        if(j < posList.size() && posList.get(j).isFlag()) {
                                            valueList.add(jsonArray.getString(j));
                                            isAdmissionNoFound = true;
                                            String columnName=columnsList.get(posList.get(j).getPosition());
                                            String columnValue="<font color='#FB7002'>"+jsonArray.getString(j)+"</font>";
                                            // Appends the value in an HTML font tag, so 1. Age
                                            // becomes 1. Age : <font color='#FB7002'>9</font>.
                                            columnsList.set(posList.get(j).getPosition(), columnName+" : "+columnValue);
                                        }
                                    }
                                }
                            }

                            // Stops at the first matching row that filled any flagged cell; a
                            // matching row with no flagged cells lets the scan continue.
                            if (isAdmissionNoFound) break;
                        }
                        // jsonArray is the row the loop stopped on: the matched row after a break,
                        // otherwise the last row read, which is the header when it is the only
                        // row.
                        if (jsonArray.length()>3 && jsonArray.getString(3).equals(AppUtils.G_ADMISSION_NO)) {
                            KnowYourChildAdapter adapter = new KnowYourChildAdapter(mContext, columnsList);
                            binding.textViewNoData.setVisibility(View.GONE);
                            binding.listview.setAdapter(adapter);
                        } else {
                            binding.textViewNoData.setVisibility(View.VISIBLE);
                        }
                        // The dialog is dismissed once the result is shown.
                        cancelLoadingDialog();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cancelLoadingDialog();
                    }

                } else {
                    cancelLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                cancelLoadingDialog();
                Log.d(TAG, "onResponse: "+t.toString());
            }
        });
    }

    /**
     * The dialog is shown before its back-key listener is attached; both the down and up events of
     * the back key match the check.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mCallSheet.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Pops this fragment off the activity's back stack; the toolbar arrow set in onCreateView
     * calls it.
     */
    public void onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

}
