/*
 * Displays a mixed list of attendance entries in a RecyclerView, where each element's runtime
 * class picks its row: String elements become section headers, Leave elements show a date range,
 * reason and session, and LateComing elements show a date, reason and the length of lateness.
 * getItemViewType maps each element to a view-type constant, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the element back by checking the holder's
 * class. The list is kept by reference, so element order and types at each index must stay stable
 * between these calls.
 */
package com.alsania.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.LateComing;
import com.alsania.models.Leave;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct from each other.
     */
    public static final int VIEW_HEADER = 1;
    public static final int VIEW_LEAVE = 2;
    public static final int VIEW_LATE = 3;

    /**
     * The same index is used for type lookup, holder creation and binding, so an element's class
     * at a position decides which cast in onBindViewHolder runs.
     */
    private final List<Object> attendanceList;


    public AttendanceAdapter(List<Object> attendanceList) {
        this.attendanceList = attendanceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attendance_header, parent, false);
            return new ViewHolderHeader(view);
        } else if (viewType == VIEW_LEAVE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_attendance, parent, false);
            return new ViewHolderLeave(view);
        } else if (viewType == VIEW_LATE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_late, parent, false);
            return new ViewHolderLate(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder's class rather than the element, which works only because
        // getItemViewType built this holder from the element at the same position.
        if (holder instanceof ViewHolderHeader) {
            String headerTitle = (String) attendanceList.get(position);
            ((ViewHolderHeader) holder).textViewHeader.setText(headerTitle);
        } else if (holder instanceof ViewHolderLeave) {
            Leave leave = (Leave) attendanceList.get(position);
            ((ViewHolderLeave) holder).textViewFromDate.setText(leave.getDateFrom());
            ((ViewHolderLeave) holder).textViewToDate.setText(leave.getDateTo());
            ((ViewHolderLeave) holder).textViewReason.setText(leave.getReason());

            String leaveSession = leave.getLeaveSession();
            // "0.5" is shown as "Half Day" and "1" as "Full Day"; any other value is shown raw, so
            // "1.0" appears as "1.0".
            if (leaveSession.equalsIgnoreCase("0.5")) {
                ((ViewHolderLeave) holder).textViewSession.setText("Half Day");
            } else if (leaveSession.equalsIgnoreCase("1")) {
                ((ViewHolderLeave) holder).textViewSession.setText("Full Day");
            } else {
                ((ViewHolderLeave) holder).textViewSession.setText(leaveSession);
            }

        } else if (holder instanceof ViewHolderLate) {
            LateComing lateComing = (LateComing) attendanceList.get(position);
            ((ViewHolderLate) holder).textViewDate.setText(lateComing.getDate());
            ((ViewHolderLate) holder).textViewReason.setText(lateComing.getReason());


            //Getting Difference time
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault());
            Date d1;
            try {
                // Date and time are joined with a space so that both ends parse on the same day
                // against yyyy-MM-dd hh:mm a, which expects a 12-hour clock and an AM/PM marker in
                // the default locale.
                d1 = sdf.parse(lateComing.getDate() + " " + lateComing.getTimeFrom());
                Date d2 = sdf.parse(lateComing.getDate() + " " + lateComing.getTimeTo());

                //Getting difference
                long difference = (d2.getTime() - d1.getTime()) / 1000;
                long time = difference / 60;
                long sec = difference % 60;

                // Under an hour, 1 to 9 minutes get a leading zero ("07 mins"); zero or negative
                // values are printed without padding ("0 mins").
                if (time < 60) {
                    if (time > 0 && time < 10) {
                        ((ViewHolderLate) holder).textViewTime.setText("0" + time + " mins");
                    } else {
                        ((ViewHolderLate) holder).textViewTime.setText(time + " mins");
                    }
                } else {
                    // From 60 minutes on, the value splits into hours and minutes: 67 gives hours
                    // 1 and mins 7, shown as "1 hour 07 mins"; 120 gives "2 hours" with no minutes
                    // part.
                    int hours = (int) (time / 60);
                    int mins = (int) (time % 60);

                    if (mins == 0) {
                        if (hours == 1) {
                            ((ViewHolderLate) holder).textViewTime.setText(hours + " hour");
                        } else if (hours > 1) {
                            ((ViewHolderLate) holder).textViewTime.setText(hours + " hours");
                        }
                    } else if (mins > 0) {
                        if (hours == 1) {
                            if (mins > 0 && mins < 10) {
                                ((ViewHolderLate) holder).textViewTime.setText(hours + " hour" + " " + "0" + mins + " mins");
                            } else {
                                ((ViewHolderLate) holder).textViewTime.setText(hours + " hour" + " " + mins + " mins");
                            }
                        } else if (hours > 1) {
                            if (mins > 0 && mins < 10) {
                                ((ViewHolderLate) holder).textViewTime.setText(hours + " hours" + " " + "0" + mins + " mins");
                            } else {
                                ((ViewHolderLate) holder).textViewTime.setText(hours + " hours" + " " + mins + " mins");
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                // If either string does not match the pattern, the time text stays as set by any
                // earlier binding of this holder.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // String is tested first, so a header title is never mistaken for a data row.
        if (attendanceList.get(position) instanceof String) {
            return VIEW_HEADER;
        }
        else if(attendanceList.get(position) instanceof Leave){
            return VIEW_LEAVE;
        }
        else if(attendanceList.get(position) instanceof LateComing){
            return VIEW_LATE;
        }
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return attendanceList.size();
    }


    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        TextView textViewHeader;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            textViewHeader = (TextView) itemView.findViewById(R.id.textViewHeader);
        }
    }

    /**
     * Leave rows map lbl_sub, lbl_collen, lbl_task and lbl_session to from date, to date, reason
     * and session.
     */
    public class ViewHolderLeave extends RecyclerView.ViewHolder {

        TextView textViewFromDate, textViewToDate, textViewReason, textViewSession;

        public ViewHolderLeave(View itemView) {
            super(itemView);
            textViewFromDate = (TextView) itemView.findViewById(R.id.lbl_sub);
            textViewToDate = (TextView) itemView.findViewById(R.id.lbl_collen);
            textViewReason = (TextView) itemView.findViewById(R.id.lbl_task);
            textViewSession = (TextView) itemView.findViewById(R.id.lbl_session);
        }
    }

    /**
     * Late rows map lbl_sub_two, lbl_collen_two and lbl_task_two to date, duration and reason.
     */
    public class ViewHolderLate extends RecyclerView.ViewHolder {

        TextView textViewDate, textViewTime, textViewReason;

        public ViewHolderLate(View itemView) {
            super(itemView);
            textViewDate = (TextView) itemView.findViewById(R.id.lbl_sub_two);
            textViewTime = (TextView) itemView.findViewById(R.id.lbl_collen_two);
            textViewReason = (TextView) itemView.findViewById(R.id.lbl_task_two);
        }
    }
}
