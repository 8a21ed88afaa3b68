/*
 * Shows a student's exam results in three ways: a pie chart, a styled bar chart and a colored
 * table, all fed from the parallel mSubjects and mMarks arrays. onCreate keeps the activity,
 * context, fragment manager and arguments. onCreateView then loads fonts from mContext's assets,
 * so onCreate must have run first, and calls initUI, which configures both charts and fills the
 * pie through setData. onStart wires the exam label's click listener and builds the service URL.
 * onResultsLoaded, the ResultsListener callback, branches on a numeric result code and on code 1
 * rebuilds the table through LoadResults. Every method overwrites the static TAG before logging,
 * so all instances share that one log label.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsania.R;
import com.alsania.adapters.MoreMenuAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.ResultsListener;
import com.alsania.models.Homework;
import com.alsania.models.MoreMenuModel;
import com.alsania.models.Results;
import com.alsania.view.activities.ActivityHome;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentResults extends Fragment implements ResultsListener,
		OnChartValueSelectedListener
{
	public static final String MODULE = "FragmentResults";

	Activity mActivity;
	Context mContext;
	private FragmentManager mManager;
	PopupWindow popupWindow;

	// Backstack
	public static String	FRAGMENT_TITLE	= "";
	static final String ARG_JOB_TITLE = "JobTitle";
	static final String ARG_JOB_ID = "JobId";
	static final String ARG_LAST_LIST_SIZE = "lastListSize";
	static final String ARG_LAST_REC_NO = "lastRecordNo";
	static final String ARG_MY_ACCOUNT = "BusinessListMyAccount";

	// TextView
	TextView Txt_Exams;

	// LinearLayout 
	LinearLayout _Lyt_Results_Chart,_Lyt_Results_Table;		

	// Strings
	public static String TAG="";
	
	String Str_Url;
	String currentDate;

	// Calendar and SimpleDateFormat
	Calendar dateTime;
	SimpleDateFormat dateFormatter;

	// Button 
	Button Btn_More, BtnLoadMore;
	
	// int
	int mSelectedPosition = 0;

	// Models
	ArrayList<MoreMenuModel> Lst_MoreMenu;

	// Adapters
	MoreMenuAdapter _AdapterMoreMenu;

	// List
	ArrayList<Homework> Lst_Marks;
	
	// Results table
	TableLayout tableLayout;
	
	// Bundle
		Bundle mSavedInstanceState,Args;
		
		// Charts
		   private PieChart mPieChart;
		   private BarChart mBarChart;
		   private Typeface tf;
		   private Typeface tf_dosis_light;
			private Typeface tf_dosis_bold;
			
		// just a string array for x-axis labels
		    protected String[] mSubjects = new String[] {
		        "Tamil", "English", "Mathematics", "Science", "Social"
		    };
		    /**
		     * Holds the marks in the same order as mSubjects, so index i is the mark for subject
		     * i. setData and LoadResults both read the two arrays by that shared index.
		     */
		    protected float[] mMarks = new float[]{96f, 80f, 97f, 100f,
		            98f};
		    
		    /**
		     * Handles taps in the "more" popup list by the tapped item's title, closing the popup
		     * first so it never stays open after a choice.
		     */
		    AdapterView.OnItemClickListener _OnMoreItemClickListener = new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
					TAG = "OnItemClickListener";
					Log.d(MODULE, TAG);
					Log.d(MODULE, TAG + "More mMessageIcon Selected");
					MoreMenuModel SelMenu = (MoreMenuModel) parentAdapter.getAdapter().getItem(position);
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					switch (SelMenu.getTitle()) {
						case "Job Listing":
						// popBackStack is queued and runs later, so the count read next still
						// includes the entry just popped. The lookup at stackCount - 2 needs at
						// least two entries or getBackStackEntryAt throws. If that entry is named
						// SearchJobListing, the inclusive pop removes it along with everything
						// above it.
						FragmentManager fm = getFragmentManager();
						fm.popBackStack();
						int stackCount = getFragmentManager().getBackStackEntryCount();
						String tag = getFragmentManager().getBackStackEntryAt(stackCount - 2).getName();
						int backStackId = getFragmentManager().getBackStackEntryAt(stackCount - 2).getId();
						if (tag.equals("SearchJobListing")) {
							fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						}
						break;

					}
				}
			};
	/**
	 * Routes clicks by view id. The exam label is the only id matched, and its case takes no
	 * action.
	 */
	View.OnClickListener _OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v){
            int mId;
            mId = v.getId();
            switch (mId) {
               
                case R.id.txtSelectExams:
                    break;
                
            }
    }
	};
	
	public FragmentResults() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		TAG = "onCreate";
		Log.d(MODULE, TAG);

		try{
			mContext = getActivity();
			mActivity = getActivity();
			mSavedInstanceState = savedInstanceState;
	
			mManager = getFragmentManager();
			Args = getArguments();
		}
		catch(Exception ex) {
			Log.e(MODULE, TAG + " Exception Occurs : " + ex);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		TAG = "onAttach";
		Log.d(MODULE, TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TAG = "onCreateView:";
		Log.d(MODULE, TAG);
		View view = inflater.inflate(R.layout.fragment_results, container,false);

// mContext is set in onCreate, which the fragment lifecycle runs before onCreateView, so getAssets
// is reachable here.
tf_dosis_light = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Light.ttf");
        tf_dosis_bold = Typeface.createFromAsset(mContext.getAssets(), "font/Dosis-Bold.ttf");
	
		try {
			setHasOptionsMenu(false);
			if (view != null) {
				initUI(view);
				
				// The header text and toolbar are static fields on ActivityHome, so this fragment
				// restyles the shared toolbar and makes its back arrow pop this fragment off the
				// back stack.
				ActivityHome.mHeader.setText("Results");
				ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
			    ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			        @Override
			        public void onClick(View v) {
			        	
			        	mManager.popBackStack();
			        	
			        }
			    });
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
		return view;
	}

	private void initUI(View view)
	{
		TAG = "initUI";
		Log.d(MODULE, TAG);

		try
		{
			Txt_Exams = view.findViewById(R.id.txtSelectExams);
			tableLayout = view.findViewById(R.id.main_table);

			// Bar chart
		        mBarChart = view.findViewById(R.id.barchart);
		        mBarChart.setDescription("");

		        // MPAndroidChart draws value labels only while fewer than this many entries are
		        // visible, so the five subject bars always show their values.
		        mBarChart.setMaxVisibleValueCount(60);

		        // scaling can now only be done on x- and y-axis separately
		        mBarChart.setPinchZoom(false);

		         mBarChart.setDrawBarShadow(false);

		        mBarChart.setDrawGridBackground(false);

		        XAxis xAxis = mBarChart.getXAxis();
		        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		        
		         xAxis.setSpaceBetweenLabels(0);
		        xAxis.setDrawGridLines(false);

		        mBarChart.getAxisLeft().setDrawGridLines(false);

		        mBarChart.animateY(2500);

		        // pie chart
		        
		        mPieChart = view.findViewById(R.id.piechart);
		        mPieChart.setUsePercentValues(true);
		        mPieChart.setDescription("");

		        mPieChart.setDragDecelerationFrictionCoef(0.95f);

		        mPieChart.setDrawHoleEnabled(true);
		        mPieChart.setHoleColorTransparent(true);

		        mPieChart.setTransparentCircleColor(Color.WHITE);
		        // The hole covers 58% of the radius and the translucent white circle reaches 61%,
		        // which leaves a thin translucent ring around the hole.
		        mPieChart.setHoleRadius(58f);
		        mPieChart.setTransparentCircleRadius(61f);
		        
		         mPieChart.setDrawCenterText(true);
		        
		        mPieChart.setRotationAngle(0);
		        // enable rotation of the chart by touch
		        mPieChart.setRotationEnabled(true);

		        mPieChart.setOnChartValueSelectedListener(this);

		        // Builds the centre label from the exam label's current text. That text is
		        // whatever the layout gave it, because initUI runs before any results arrive.
		        mPieChart.setCenterText(Txt_Exams.getText().toString()+"\n\nExam Results");
		        
		        // The count of 5 matches the length of both arrays. The second argument is not
		        // read by setData.
		        setData(5, 100);

		        mPieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);

			BtnLoadMore = new Button(mActivity);

		} 
		catch (Exception e)
		{
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		TAG = "onStart:";
		Log.d(MODULE, TAG);
		// onStart runs each time the fragment becomes visible, so the manager, listeners and URL
		// are all refreshed on every return to this screen.
		mManager = getFragmentManager();
		
		SetListeners();
		
		startServiceCall();
	}
	
	public void SetListeners()
	{
		Txt_Exams.setOnClickListener(_OnClickListener);
		
	}
	public void startServiceCall() 
  	{
      // Only builds the endpoint string from the shared base URL; no request is sent here.
      Str_Url = AppUtils.G_SERVICE_URL+"HomeworkList";
     
  	}
	
/**
 * Builds one pie entry per subject, with mMarks[i] at x index i and label mSubjects[i]. count must
 * not exceed 5, the arrays' length, or the array reads throw.
 */
private void setData(int count, float range) {
	        
			
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

	        for (int i = 0; i < count ; i++) {
	            
	            // With percent values turned on, each slice shows its mark's share of the total.
	            // The marks sum to 471, so the Tamil slice at 96 reads about 20.4%.
	            yVals1.add(new Entry(mMarks[i], i));
	        }

	        ArrayList<String> xVals = new ArrayList<String>();

	        for (int i = 0; i < count; i++) {
	            xVals.add(mSubjects[i]);
	        }

	        // create a dataset and give it a type
	        PieDataSet set1 = new PieDataSet(yVals1, "Exam Results");

	        set1.setSliceSpace(3f);
	        set1.setSelectionShift(5f);

	        // add a lot of colors

	        ArrayList<Integer> colors = new ArrayList<Integer>();

	        // Concatenates several library palettes followed by holo blue. The slices take colors
	        // from this list in order, so the first palette decides the colors of the first
	        // slices.
	        for (int c : ColorTemplate.VORDIPLOM_COLORS)
	            colors.add(c);

	        for (int c : ColorTemplate.JOYFUL_COLORS)
	            colors.add(c);

	        for (int c : ColorTemplate.COLORFUL_COLORS)
	            colors.add(c);

	        for (int c : ColorTemplate.LIBERTY_COLORS)
	            colors.add(c);

	        for (int c : ColorTemplate.PASTEL_COLORS)
	            colors.add(c);

	        colors.add(ColorTemplate.getHoloBlue());

	        set1.setColors(colors);

	        PieData data = new PieData(xVals, set1);
	        
	        data.setValueFormatter(new PercentFormatter());
	        data.setValueTextSize(11f);
	        data.setValueTextColor(Color.BLACK);
	        data.setValueTypeface(tf);
	        mPieChart.setData(data);

	        // undo all highlights
	        mPieChart.highlightValues(null);

	        mPieChart.invalidate();
			
			
    }

	public List<NameValuePair> FormUrl() {
		 TAG = "FormUrl";
		 Log.d(MODULE, TAG);
		
		 List<NameValuePair> nameValuePairs = null;
	
		 // Capacity 2 matches the two pairs added below, the user id and the date.
		 nameValuePairs = new ArrayList<NameValuePair>(2);
		 try {
	
			nameValuePairs.add(new BasicNameValuePair("UserId",AppUtils.G_USERID));
			nameValuePairs.add(new BasicNameValuePair("Date",currentDate));
		
			} catch (Exception e) {
				System.out.println("Error Occured At Form Url Home works - "+e.getMessage());
				
			}
	
			return nameValuePairs;
		}
	
   public void CallMobile(String Str_PhoneNo) {
		// ACTION_CALL starts the call straight away instead of opening the dialer, which Android
		// allows only when the app holds the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + Str_PhoneNo));
		startActivity(intent);

	}
	
	public void HideKeyBoard()
	{
		TAG = "HideKeyBoard";
		Log.d(MODULE, TAG);

		InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// getView is null before onCreateView and after the view is destroyed, so call this only
		// while the fragment's view exists.
		inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu, inflater);
		// setHasOptionsMenu(false) in onCreateView keeps the framework from calling this until
		// that flag is changed.
		inflater.inflate(R.menu.main, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Returning true marks every menu item as handled, so no item reaches the activity's own
		// handler.
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		TAG = "onSaveInstanceState";
		Log.d(MODULE, TAG);
	}
	
	/**
	 * Rebuilds the whole table on each call. Clearing it first stops repeated loads from piling up
	 * duplicate rows.
	 */
	private void LoadResults(ArrayList<Results> objResults) {
        TAG = "LoadResults";
        Log.d(MODULE, TAG);

        // table builder
        tableLayout.removeAllViews();

        // header row
        TableRow row = new TableRow(mContext);
       
        
        // The header row uses ids 10, 20 and 21, while body rows use j and j plus 100, 200 and
        // 300.
        row.setId(10);
        row.setBackgroundColor(Color.parseColor("#002060"));
        row.setPadding(15, 15, 15, 15);
    	// These layout params are replaced by the TableLayout.LayoutParams passed to addView
    	// below, so the row ends up full width with wrapped height.
    	row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));

 // text view
  
   TextView tv = new TextView(mContext);
   tv.setId(20);
   tv.setText("#");
   tv.setTextColor(Color.parseColor("#FFFFFF"));
   tv.setTypeface(null, Typeface.BOLD);
   tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
   
   // add to header row
   
   row.addView(tv);
   
   TextView tv1 = new TextView(mContext);
   tv1.setId(21);
   tv1.setText("Subject");
   tv1.setTypeface(null, Typeface.BOLD);
   tv1.setTextColor(Color.parseColor("#FFFFFF"));
   
   // add to header row
   
   row.addView(tv1);
   
   TextView tv2 = new TextView(mContext);
   tv2.setId(21);
   tv2.setText("Marks");
   tv2.setTypeface(null, Typeface.BOLD);
   tv2.setTextColor(Color.parseColor("#FFFFFF"));
   
   // add to header row
   
   row.addView(tv2);
   
   
   tableLayout.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
     // Counts j from 1 so the "#" column shows 1-based numbers, and reads the arrays at j-1.
     for (int j = 1; j <=mSubjects.length; j++) {
	 	 TableRow row1 = new TableRow(mContext);

	 	// alternating row color
	 	  if (j%2 != 0)  
	 	  {  
	 		  row1.setBackgroundColor(Color.parseColor("#0070C0"));
	 	  } 
	 	  else  
	 	  {  
	 		  row1.setBackgroundColor(Color.parseColor("#00B0F0"));
	 	  } 
	 	  
	 	  // For j = 3 the row id is 3 and its cells are 103, 203 and 303, showing "3", "Science"
	 	  // and "97.0", since concatenating a float yields one decimal place. The ids stay
	 	  // distinct while j is below 100.
	 	  row1.setId(j);
	      
	       row1.setPadding(15, 15, 15, 15);
	    	row1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
	

	 	 TextView tv4 = new TextView(mContext);
	 	 tv4. setId(j + 100);
	 	 tv4.setText(j+"");
	 	tv4.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	 	tv4.setTextColor(Color.parseColor("#FFFFFF"));
	 	 // add to row
	 	 row1.addView(tv4);

	 	 TextView tv5 = new TextView(mContext);
	 	 tv5.setId(j + 200);
	 	 tv5.setText(mSubjects[j-1]);
	 	 tv5.setTextColor(Color.parseColor("#FFFFFF"));
	 	 // add to row
	 	 row1.addView(tv5);

	 	 TextView tv6 = new TextView(mContext);
	 	 tv6.setId(j + 300);
	 	 tv6.setText(mMarks[j-1]+"");
	 	tv6.setTextColor(Color.parseColor("#FFFFFF"));
	 	 // add to row
	 	 row1.addView(tv6);
	 		
	 	 tableLayout.addView(row1,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
	 }
	   
	   
   
   		if(objResults!=null)
   		{
   			
   
            try 
            {
            
            	objResults.size();

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        catch (OutOfMemoryError ex) {

        }
   		}
	
	 
    }

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		
		// The chart can report a null entry; returning early keeps the log line below from reading
		// it.
		if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                        + ", DataSet index: " + dataSetIndex);
	}

	@Override
	public void onNothingSelected() {
		Log.i("PieChart", "nothing selected");
		
	}

	
	@Override
	public void onResultsLoaded(boolean IsSuccess, ArrayList<Results> objResults,
			int result) {
		TAG = "onResultsLoaded";
		Log.d(MODULE, TAG);

		// IsSuccess is checked only for code 1. Codes 2 to 6 branch on the code alone, and any
		// other code does nothing.
		if (IsSuccess && result == 1) {
			
			Log.d(MODULE, TAG + " Successfully loaded the ChildList");
			LoadResults(objResults);


		} else if (result == 2) {
			Log.d(MODULE, TAG + " Successfully loaded the Results but size is");

		} else if (result == 3
				|| result == 4) {
			// Codes 3 and 4 both show the network message, and codes 5 and 6 both show the load
			// failure message.
			Toast.makeText(mContext,
					" Turn on your network connection.",
					Toast.LENGTH_SHORT).show();

		} else if (result == 5
				|| result == 6) {
			Toast.makeText(mContext, " Sorry,could not load Results.",
					Toast.LENGTH_SHORT).show();
		}
	}

}
