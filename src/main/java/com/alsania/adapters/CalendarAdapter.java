/*
 * Supplies the cells of a month grid: refreshDays fills the static day_string list with yyyy-MM-dd
 * strings for whole weeks, starting with the last days of the previous month so that the 1st falls
 * under its weekday column. getView splits each string to show the day number, greys cells judged
 * to lie outside the month, highlights the date the adapter was built with, and calls setEventView
 * to show a marker when the static CalendarCollection.date_collection_arr holds a matching date.
 * day_string is static and cleared in every constructor, so all instances share the grid of the
 * most recently built or refreshed one.
 */
package com.alsania.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsania.R;
import com.alsania.apputil.CalendarCollection;
import com.alsania.apputil.DateConverstion;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {
    /**
     * Shared by all instances; each constructor replaces it and refreshDays refills it.
     */
    public static List<String> day_string;
    /**
     * Set by getMaxP to a copy of the displayed month moved back one month.
     */
    public GregorianCalendar pmonth; // calendar instance for previous month
    /**
     * calendar instance for previous month for getting complete view
     */
    public GregorianCalendar pmonthmaxset;
    public ArrayList<CalendarCollection> date_collection_arr;
    /**
     * Calendar weekday of the 1st, from 1 (Sunday) to 7 (Saturday); firstDay - 1 leading cells
     * belong to the previous month.
     */
    int firstDay;
    int maxWeeknumber;
    int maxP;
    int calMaxP;
    int lastWeekDay;
    int leftDays;
    int mnthlength;
    String itemvalue;
    DateFormat df;
    String curentDateString;
    int colorValue;
    List<String> colors;
    /**
     * Hex colour strings without a leading "#", wrapped into the colors list by the constructor.
     */
    String[] Event_Colors = {"E59866", "F0B27A", "F8C471", "F7DC6F", "82E0AA", "7DCEA0", "73C6B6", "76D7C4",
            "85C1E9", "7FB3D5", "BB8FCE", "C39BD3", "F1948A", "D98880", "DC7633", "EB984E", "F5B041", "F4D03F",
            "58D68D", "52BE80", "45B39D", "48C9B0", "5DADE2", "5499C7", "A569BD", "AF7AC5", "EC7063", "CD6155",
            "D35400", "E67E22", "F39C12", "F1C40F", "2ECC71", "27AE60", "16A085", "1ABC9C", "3498DB", "2980B9",
            "8E44AD", "9B59B6", "E74C3C", "C0392B", "BA4A00", "CA6F1E", "D68910", "D4AC0D", "28B463", "229954",
            "138D75", "17A589", "2E86C1", "2471A3", "7D3C98", "884EA0", "CB4335", "A93226", "A04000", "AF601A",
            "B9770E", "B7950B", "239B56", "1E8449", "117A65", "148F77", "2874A6", "1F618D", "6C3483", "76448A",
            "B03A2E", "922B21"};
    private View previousView;
    private Context context;
    private GregorianCalendar selectedDate;
    private ArrayList<String> items;
    private Calendar month;


    public CalendarAdapter(Context context, GregorianCalendar monthCalendar, ArrayList<CalendarCollection> date_collection_arr) {

        this.date_collection_arr = date_collection_arr;
        CalendarAdapter.day_string = new ArrayList<String>();
        month = monthCalendar;

        // Cloned before the day is moved to 1, so curentDateString keeps the day the caller passed
        // in.
        selectedDate = (GregorianCalendar) monthCalendar.clone();
        this.context = context;
        // month is the caller's calendar object, so the caller's instance is also moved to the
        // 1st.
        month.set(Calendar.DAY_OF_MONTH, 1);

        // items must exist before refreshDays runs, since refreshDays clears it first.
        this.items = new ArrayList<String>();
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        curentDateString = df.format(selectedDate.getTime());
        refreshDays();
        colorValue = 0;
        colors = Arrays.asList(Event_Colors);
    }

    public void setItems(ArrayList<String> items) {
        // Pads one-character entries in place in the caller's list, so "5" becomes "05".
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    public int getCount() {
        return day_string.size();
    }

    public Object getItem(int position) {
        return day_string.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new view for each item referenced by the Adapter
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.cal_item, null);
        }

        TextView dayView = convertView.findViewById(R.id.date);
        View eventView = convertView.findViewById(R.id.event_view);

        // separates daystring into parts.

        String date = day_string.get(position);

        // Cell strings have the form yyyy-MM-dd, so index 2 is the day of the month.
        String[] dateParts = date.split("-");

        // taking last part of date. ie; 2 from 2012-12-02.

        String gridvalue = dateParts[2].replaceFirst("^0*", "");
        // checking whether the day is in current month or not.

        if ((Integer.parseInt(gridvalue) > 1) && position < firstDay) {
            // setting offdays to light grey color.

            dayView.setTextColor(Color.parseColor("#d4d4d4"));
            dayView.setFocusable(false);
        } else if ((Integer.parseInt(gridvalue) < 7) && position > 28) {
            dayView.setTextColor(Color.parseColor("#d4d4d4"));
            dayView.setFocusable(false);
        } else {
            // setting curent month's days in dark grey color.

            dayView.setTextColor(Color.parseColor("#505050"));
        }

        // The cell for curentDateString gets bold white text on light grey; every other cell gets
        // a transparent background, and both hide the marker before setEventView may show it
        // again.
        if (day_string.get(position).equals(curentDateString)) {
            dayView.setTypeface(null, Typeface.BOLD);
            dayView.setTextColor(context.getResources().getColor(R.color.white));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.colorGreyLight));
            eventView.setVisibility(View.GONE);
        }else{
            convertView.setBackgroundColor(Color.TRANSPARENT);
            eventView.setVisibility(View.GONE);
        }
        // The regex strips leading zeros, so "02" is shown as "2".
        dayView.setText(gridvalue);

        // create date string for comparison
        date = day_string.get(position);

        if (date.length() == 1) {
            date = "0" + date;
        }
        String monthStr = "" + (month.get(Calendar.MONTH) + 1);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }

        // show the event marker if the date has an event
        setEventView(convertView, position, dayView, eventView);
        return convertView;
    }

    /**
     * Paints the tapped cell cyan and the previously stored cell #343434; the current date's cell
     * is never stored, so a later tap does not repaint it.
     */
    public View setSelected(View view, int pos) {
        if (previousView != null) {
            previousView.setBackgroundColor(Color.parseColor("#343434"));
        }
        view.setBackgroundColor(Color.CYAN);
        if (day_string.size() > pos) {
            if (!day_string.get(pos).equals(curentDateString)) {
                previousView = view;
            }
        }
        return view;
    }


    /**
     * Rebuilds day_string from month, which must already be set to the 1st of the month to show.
     */
    public void refreshDays() {
        // clear items
        items.clear();
        day_string.clear();
        // Changes the process-wide default locale, which affects every later formatter that relies
        // on the default.
        Locale.setDefault(Locale.US);
        pmonth = (GregorianCalendar) month.clone();

        // month start day. ie; sun, mon, etc
        firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);

        // finding number of weeks in current month.
        maxWeeknumber = month.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);

        // allocating maximum row number for the gridview.
        mnthlength = maxWeeknumber * 7;

        // Also moves pmonth to the previous month as a side effect, which pmonthmaxset is cloned
        // from below.
        maxP = getMaxP(); // previous month maximum day 31,30....

        // With a 31-day previous month and firstDay = 4, calMaxP is 28, so the grid starts at the
        // 29th and reads 29, 30, 31, then the 1st.
        calMaxP = maxP - (firstDay - 1);// calendar offday starting 24,25 ...
        pmonthmaxset = (GregorianCalendar) pmonth.clone();
        // setting the starting date as previous to fill the gridview
        pmonthmaxset.set(Calendar.DAY_OF_MONTH, calMaxP + 1);

        // Each cell takes the formatted date and then advances one day, so the cells run without
        // gaps across month ends.
        for (int n = 0; n < mnthlength; n++) {

            itemvalue = df.format(pmonthmaxset.getTime());
            pmonthmaxset.add(GregorianCalendar.DATE, 1);
            day_string.add(itemvalue);

        }
    }

    /**
     * For the first month of the year, pmonth moves to the last month of the previous year;
     * otherwise only its month drops by one. month is on day 1 here, so the copied day never
     * overflows the shorter month.
     */
    private int getMaxP() {
        if (month.get(Calendar.MONTH) == month.getActualMinimum(Calendar.MONTH)) {
            pmonth.set((month.get(Calendar.YEAR) - 1),
                    month.getActualMaximum(Calendar.MONTH), 1);
        } else {
            pmonth.set(Calendar.MONTH, month.get(Calendar.MONTH) - 1);
        }
        return pmonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // shows the event marker when the day at pos has an event
    public void setEventView(View convertView, int pos, TextView dayView, View eventView) {

        int len;
        // Reads the static list on CalendarCollection, not this adapter's date_collection_arr
        // field.
        len = CalendarCollection.date_collection_arr.size();

        if (len > 0) {

            for (int i = 0; i < len; i++) {
                CalendarCollection cal_obj = CalendarCollection.date_collection_arr.get(i);
                String date = cal_obj.date;
                // Each stored date is converted by DateConverstion and compared against the cell's
                // yyyy-MM-dd string.
                String eventDate = DateConverstion.dateConverstion(date);

                if (day_string.size() > pos) {
                    if (day_string.get(pos).equals(eventDate)) {
                        // The marker is only switched on here, and getView hid it just before this
                        // call.
                        eventView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void getPositionList(String date, final Activity act) {
        int len = CalendarCollection.date_collection_arr.size();
        for (int i = 0; i < len; i++) {
            CalendarCollection cal_collection = CalendarCollection.date_collection_arr.get(i);

            boolean flag = date.equals(cal_collection.date);
        }
    }
}
