/*
 * Shows the school's events on a month calendar. onCreate wires up the view and the adapter, draws
 * the empty current month and today, then asks LoadOfflineEvents for data when online. The loader
 * reports progress through onDownloadEventsLoaded and data through onOfflineEventsLoaded, which
 * turns each date range into one calendar marker per day. showMonth and showDay both read back
 * from the CompactCalendarView, so the calendar's own event store is the single source for the
 * month list in mMonthEvents and for the day text.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.ActivityCalendarBinding;
import com.alsania.databinding.EventRowBinding;
import com.alsania.models.Events;
import com.alsania.offline.asyncprocesses.LoadOfflineEvents;
import com.alsania.offline.listeners.DownloadEventsListener;
import com.alsania.offline.listeners.OfflineEventsListener;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * School events calendar (dashboard tile "Calendar"). The school's events are loaded once through
 * LoadOfflineEvents ({"Events":[{"DATEFROM","DATETO","DESCRIPTION"}]}, dates "dd-MM-yyyy"), every
 * day of an event is marked on the CompactCalendarView, the shown month's events are listed below
 * it and a tapped day shows that day's events.
 */
public class ActivityCalendar extends AppCompatActivity implements OfflineEventsListener, DownloadEventsListener {

    private static final String MODULE = "ActivityCalendar";
    /**
     * Static and rewritten by each method; it only names the current step in log lines.
     */
    private static String TAG = "";

    private Context mContext;
    private ActivityCalendarBinding mBinding;
    private Dialog mDialog;
    /**
     * Backing list for EventsAdapter. showMonth refills it in place and notifies the adapter, so
     * the adapter never holds a stale copy.
     */
    private final List<Event> mMonthEvents = new ArrayList<>();
    /**
     * Locale.US keeps month names in English whatever the device language.
     */
    private final SimpleDateFormat mMonthFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        mContext = this;
        mBinding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.tvTitle.setText("Calendar");
        mBinding.imgToolbarBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.calenderView.setUseThreeLetterAbbreviation(true);
        // Scrolling to another month does not select a new day, so the day panel keeps showing the
        // last day drawn.
        mBinding.calenderView.shouldSelectFirstDayOfMonthOnScroll(false);
        mBinding.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.calenderView.scrollLeft();
            }
        });
        mBinding.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.calenderView.scrollRight();
            }
        });
        // A tapped day updates only the day panel, and a month scroll updates only the month title
        // and list.
        mBinding.calenderView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                showDay(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                showMonth(firstDayOfNewMonth);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must be set before the first showMonth, which calls notifyDataSetChanged on
        // it.
        mBinding.recyclerView.setAdapter(new EventsAdapter());
        // Drawn before any data arrives, so the screen shows "No events" instead of blank views
        // while loading.
        showMonth(mBinding.calenderView.getFirstDayOfCurrentMonth());
        showDay(new Date());

        if (AppUtils.isOnline(mContext)) {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
            params.add(new BasicNameValuePair("ClassId", AppUtils.G_CLASSID));
            // The loader appends its parameters with '&', so the address ends with '?'.
            new LoadOfflineEvents(this, params, AppUtils.G_SERVICE_URL + "GetSchoolEvents?").execute();
        } else {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onDownloadEventsLoaded(boolean isFinished) {
        if (!isFinished) {
            mDialog = AppUtils.progressDialog(mContext);
            mDialog.show();
        } else if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onOfflineEventsLoaded(boolean isSuccess, ArrayList<Events> events, int result) {
        TAG = "onOfflineEventsLoaded";
        Log.d(MODULE, TAG + " result " + result);
        // Result 1 carries events, 2 ends without an alert, and any other code shows an alert. In
        // every case the month and today are redrawn below.
        if (result == 1) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            // Clearing first means a repeated load replaces the markers rather than doubling them.
            mBinding.calenderView.removeAllEvents();
            for (Events event : events) {
                try {
                    Calendar day = Calendar.getInstance();
                    // A date that fails to parse throws into the catch, which skips only that
                    // event.
                    day.setTime(format.parse(event.getFromDate()));
                    Date end = format.parse(event.getToDate());
                    // One marker for every day of the event, the last day included.
                    do {
                        // Passing false avoids a redraw for each marker; a single invalidate
                        // follows the loop.
                        mBinding.calenderView.addEvent(new Event(Color.rgb(33, 150, 243), day.getTimeInMillis(), event.getDescription()), false);
                        day.add(Calendar.DATE, 1);
                    } while (!day.getTime().after(end));
                } catch (Exception e) {
                    Log.e(MODULE, TAG + ", Exception Occurs " + e);
                }
            }
            mBinding.calenderView.invalidate();
        } else if (result != 2) {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Couldn't load events, Try again");
        }
        // This runs after a failure too, so the month list and day panel reflect whatever the
        // calendar holds.
        showMonth(mBinding.calenderView.getFirstDayOfCurrentMonth());
        showDay(new Date());
    }

    /** Month title and the list of that month's events. */
    private void showMonth(Date firstDayOfMonth) {
        mBinding.tvMonth.setText(mMonthFormat.format(firstDayOfMonth));
        mMonthEvents.clear();
        // The month's events come back as per-day markers, so a three-day event appears three
        // times in the list.
        mMonthEvents.addAll(mBinding.calenderView.getEventsForMonth(firstDayOfMonth));
        // Sorted by time, so rows run from the first day of the month to the last.
        Collections.sort(mMonthEvents, new Comparator<Event>() {
            @Override
            public int compare(Event a, Event b) {
                return Long.compare(a.getTimeInMillis(), b.getTimeInMillis());
            }
        });
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        mBinding.tvNoEvent.setText("No events in " + mMonthFormat.format(firstDayOfMonth));
        mBinding.tvNoEvent.setVisibility(mMonthEvents.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.recyclerView.setVisibility(mMonthEvents.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The selected day with its events. */
    private void showDay(Date date) {
        mBinding.tvDate.setText(new SimpleDateFormat("dd", Locale.US).format(date));
        mBinding.tvMonth1.setText(new SimpleDateFormat("EEE, MMM yyyy", Locale.US).format(date));
        StringBuilder text = new StringBuilder();
        // Several events on the same day are joined one per line; a day with none shows "No
        // events".
        for (Event event : mBinding.calenderView.getEvents(date)) {
            text.append(text.length() > 0 ? "\n" : "").append(event.getData());
        }
        mBinding.tvEvent.setText(text.length() > 0 ? text.toString() : "No events");
    }

    private class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(EventRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Each row shows the marker's day number, its weekday abbreviation and the description
            // stored as the event's data.
            Date date = new Date(mMonthEvents.get(position).getTimeInMillis());
            holder.mRow.tvDateItem.setText(new SimpleDateFormat("dd", Locale.US).format(date));
            holder.mRow.tvMonthItem.setText(new SimpleDateFormat("EEE", Locale.US).format(date));
            // String.valueOf turns a null description into the text "null" rather than throwing.
            holder.mRow.tvEventItem.setText(String.valueOf(mMonthEvents.get(position).getData()));
        }

        @Override
        public int getItemCount() {
            return mMonthEvents.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final EventRowBinding mRow;

            Holder(EventRowBinding row) {
                super(row.getRoot());
                mRow = row;
            }
        }
    }
}
