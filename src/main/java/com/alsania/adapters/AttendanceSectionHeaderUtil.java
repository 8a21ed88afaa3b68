/*
 * Builds a HeaderListView whose section adapter shows leaves in section 0 and late comings in
 * section 1, with one header per entry of listHeaders. The constructor only stores the lists;
 * setupStickyHeaderView needs an Activity as its context, because row and header views are
 * inflated through its layout inflater. numberOfRows reports a single placeholder row for an empty
 * list and records that in leavesEmpty or lateComingsEmpty, which getRowView then reads to choose
 * between a data row and a "No leave" or "No late coming" message, so row counts must be asked
 * before rows are drawn. For sections 0 and 1, each row inflates a layout with three alternative
 * blocks and shows one of them.
 */
package com.alsania.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applidium.headerlistview.HeaderListView;
import com.applidium.headerlistview.SectionAdapter;
import com.alsania.R;
import com.alsania.models.LateComing;
import com.alsania.models.Leave;
import com.alsania.models.WorkingDays;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AttendanceSectionHeaderUtil {

    /**
     * Its length sets the number of sections, but rows and header text are produced only for
     * sections 0 and 1.
     */
    private String[] listHeaders;
    private Context _context;
    /**
     * Only the first element is read, for the absent-day count in the section 0 header, so the
     * list must hold at least one entry when leaves are non-null.
     */
    private ArrayList<WorkingDays> Lst_OfflineWorkingDetails;
    private ArrayList<Leave> firstSectionValues;
    private ArrayList<LateComing> secondSectionValues;
    final int eventId = -1;
    final int participantId = -1;
    String firstName = "", lastName = "";
    private AlertDialog alertDialog;
    /**
     * Set by numberOfRows when the leave list is empty and read by getRowView; nothing here sets
     * it back to false.
     */
    private boolean leavesEmpty = false;
    private boolean lateComingsEmpty = false;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;

    public AttendanceSectionHeaderUtil(Context context, String[] listHeaders, ArrayList<Leave> leaves,
                                       ArrayList<LateComing> lateComings, ArrayList<WorkingDays> ListWorkingDays) {
        this._context = context;
        this.listHeaders = listHeaders;
        this.firstSectionValues = leaves;
        this.secondSectionValues = lateComings;
        this.Lst_OfflineWorkingDetails = ListWorkingDays;

    }

    /**
     * Each call creates a new list view and adapter over the stored lists; context is cast to
     * Activity for inflation.
     */
    public HeaderListView setupStickyHeaderView(final Context context) {
        HeaderListView headerListView = new HeaderListView(context);
        //Set Adapter
        headerListView.setAdapter(new SectionAdapter() {
            @Override
            public boolean hasSectionHeaderView(int section) {
                return true;
            }

            //number of section
            @Override
            public int numberOfSections() {
                // With three titles, the third section exists but numberOfRows gives it zero rows.
                return listHeaders.length;
            }

            //number of rows
            @Override
            public int numberOfRows(int section) {
                // A null list gives zero rows, an empty list gives one placeholder row, and
                // otherwise there is one row per element: 0 leaves give 1 row, 3 leaves give 3
                // rows.
                if (section == 0 && firstSectionValues != null) {
                    if (firstSectionValues.size() == 0) {
                        leavesEmpty = true;
                        return 1;
                    } else {
                        return firstSectionValues.size();
                    }

                } else if (section == 1 && secondSectionValues != null) {
                    if (secondSectionValues.size() == 0) {
                        lateComingsEmpty = true;
                        return 1;
                    } else {
                        return secondSectionValues.size();
                    }
                }
                return 0;
            }

            //Get row view
            @Override
            public View getRowView(int section, int row, View convertView, ViewGroup parent) {
                if (section == 0) {
                    // convertView is replaced by a fresh inflation on every call, so row views are
                    // never reused.
                    convertView = ((Activity) context).getLayoutInflater().inflate(context.getResources().getLayout(R.layout.attendace_list_items), null);
                    RelativeLayout layoutLeaveRow = (RelativeLayout) convertView.findViewById(R.id.item_one);
                    RelativeLayout layoutLateRow = (RelativeLayout) convertView.findViewById(R.id.item_two);
                    RelativeLayout mRelativeLayoutEmpty = (RelativeLayout) convertView.findViewById(R.id.item_three);
                    TextView mTextViewInfo = (TextView) convertView.findViewById(R.id.lbl_info);
                    // All three blocks are hidden first so that only the one chosen below is
                    // visible.
                    mRelativeLayoutEmpty.setVisibility(View.GONE);
                    layoutLateRow.setVisibility(View.GONE);
                    layoutLeaveRow.setVisibility(View.GONE);

                    if (!leavesEmpty) {
                        layoutLeaveRow.setVisibility(View.VISIBLE);
                        layoutLateRow.setVisibility(View.GONE);
                        TextView textViewFromDate = (TextView) convertView.findViewById(R.id.lbl_sub);
                        TextView textViewReason = (TextView) convertView.findViewById(R.id.lbl_task);
                        TextView textViewToDate = (TextView) convertView.findViewById(R.id.lbl_collen);
                        TextView textViewSession = (TextView) convertView.findViewById(R.id.lbl_session);
                        // row equals the list index here, because the placeholder row is used only
                        // when the list is empty.
                        Leave leave = firstSectionValues.get(row);

                        //Setting from date to view
                        textViewFromDate.setText(leave.getDateFrom());

                        //Get Day Name
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // Starts at the current time so that, if parsing fails, the formatting
                        // below still has a non-null date.
                        Date d = new Date();
                        try {
                            d = sdf.parse(leave.getDateFrom());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
                        // Full weekday name of the leave's start date, formatted in the default
                        // locale.
                        String DayName = simpleDateformat.format(d);
                        //Setting to date to view
                        textViewToDate.setText(leave.getDateTo());

                        // An empty reason is shown as "---" so the row never has a blank reason
                        // field.
                        if (!leave.getReason().equals("")) {
                            textViewReason.setText(leave.getReason());
                        } else {
                            textViewReason.setText("---");
                        }

                        String leaveSession = leave.getLeaveSession();
                        // Same mapping as the RecyclerView adapter: "0.5" is "Half Day", "1" is
                        // "Full Day", any other value is shown as given.
                        if (leave.getLeaveSession().equalsIgnoreCase("0.5")) {
                            textViewSession.setText("Half Day");
                        } else if (leave.getLeaveSession().equalsIgnoreCase("1")) {
                            textViewSession.setText("Full Day");
                        } else {
                            textViewSession.setText(leaveSession);
                        }
                    } else {
                        // Placeholder row for an empty leave list; it fills the single row that
                        // numberOfRows reported.
                        mRelativeLayoutEmpty.setVisibility(View.VISIBLE);
                        mTextViewInfo.setText("No leave");
                    }
                } else if (section == 1) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(context.getResources().getLayout(R.layout.attendace_list_items), null);
                    RelativeLayout layoutLeaveRow = (RelativeLayout) convertView.findViewById(R.id.item_one);
                    RelativeLayout layoutLateRow = (RelativeLayout) convertView.findViewById(R.id.item_two);
                    RelativeLayout mRelativeLayoutEmpty = (RelativeLayout) convertView.findViewById(R.id.item_three);
                    TextView mTextViewInfo = (TextView) convertView.findViewById(R.id.lbl_info);
                    mRelativeLayoutEmpty.setVisibility(View.GONE);
                    layoutLateRow.setVisibility(View.GONE);
                    layoutLeaveRow.setVisibility(View.GONE);
                    if (!lateComingsEmpty) {
                        layoutLateRow.setVisibility(View.VISIBLE);
                        layoutLeaveRow.setVisibility(View.GONE);
                        TextView textViewFromDate = (TextView) convertView.findViewById(R.id.lbl_sub_two);
                        TextView textViewDescription = (TextView) convertView.findViewById(R.id.lbl_task_two);
                        TextView textViewTiming = (TextView) convertView.findViewById(R.id.lbl_collen_two);
                        LateComing lateComing = secondSectionValues.get(row);

                        //Setting from date to view
                        textViewFromDate.setText(lateComing.getDate());

                        //Get Late Coming Timings
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                        Date d1;
                        try {
                            d1 = sdf.parse(lateComing.getDate() + " " + lateComing.getTimeFrom());
                            Date d2 = sdf.parse(lateComing.getDate() + " " + lateComing.getTimeTo());

                            //Getting difference
                            long difference = (d2.getTime() - d1.getTime()) / 1000;
                            long time = difference / 60;
                            long sec = difference % 60;

                            // Below an hour, 1 to 9 minutes are padded ("05 mins") and other
                            // values are printed as they are.
                            if (time < 60) {
                                if (time > 0 && time < 10) {
                                    textViewTiming.setText("0" + time + " mins");
                                } else {
                                    textViewTiming.setText(time + " mins");
                                }
                            } else {
                                // 125 minutes gives hours 2 and mins 5, so the text becomes "2
                                // hours 05 mins"; exactly 60 gives "1 hour".
                                int hours = (int) (time / 60);
                                int mins = (int) (time % 60);

                                if (mins == 0) {
                                    if (hours == 1) {
                                        textViewTiming.setText(hours + " hour");
                                    } else if (hours > 1) {
                                        textViewTiming.setText(hours + " hours");
                                    }
                                } else if (mins > 0) {
                                    if (hours == 1) {
                                        if (mins > 0 && mins < 10) {
                                            textViewTiming.setText(hours + " hour" + " " + "0" + mins + " mins");
                                        } else {
                                            textViewTiming.setText(hours + " hour" + " " + mins + " mins");
                                        }
                                    } else if (hours > 1) {
                                        if (mins > 0 && mins < 10) {
                                            textViewTiming.setText(hours + " hours" + " " + "0" + mins + " mins");
                                        } else {
                                            textViewTiming.setText(hours + " hours" + " " + mins + " mins");
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            // On a parse failure the timing text keeps whatever the freshly
                            // inflated layout holds.
                            e.printStackTrace();
                        }


                        // As for leaves, an empty reason is shown as "---".
                        if (!lateComing.getReason().equals("")) {
                            textViewDescription.setText(lateComing.getReason());
                        } else {
                            textViewDescription.setText("---");
                        }
                    } else {
                        // Placeholder row for an empty late-coming list.
                        mRelativeLayoutEmpty.setVisibility(View.VISIBLE);
                        mTextViewInfo.setText("No late coming");
                    }
                }
                // For any section other than 0 or 1, the incoming convertView is returned
                // unchanged.
                return convertView;
            }

            @Override
            public Object getRowItem(int section, int row) {
                // Rows expose no item object; anything asking the adapter for a row item gets
                // null.
                return null;
            }

            @Override
            public int getSectionHeaderViewTypeCount() {
                // Two header view types, matching the two values getSectionHeaderItemViewType can
                // return.
                return 2;
            }

            @Override
            public void onRowItemClick(AdapterView<?> parent, View view, int section, int row, long id) {
                // Row clicks go straight to the base adapter's handling.
                super.onRowItemClick(parent, view, section, row, id);
            }

            //Get Section Header Item View
            @Override
            public int getSectionHeaderItemViewType(int section) {
                // Alternates by section parity: sections 0, 1, 2 get types 0, 1, 0.
                return 0 + section % 2;
            }

            //Get Section Header View
            @Override
            public View getSectionHeaderView(final int section, View convertView, ViewGroup parent) {
                // A supplied header view is reused; one is inflated only when none is given.
                if (convertView == null) {
                    convertView = ((Activity) context).getLayoutInflater().inflate(context.getResources().getLayout(R.layout.section_header), null);
                }
                String text = listHeaders[section];
                TextView headerTitle = (TextView) convertView.findViewById(R.id.lbl_title);
                TextView headerCount = (TextView) convertView.findViewById(R.id.lbl_count);

                // The leave count comes from the working-days record, not from the leave list,
                // while the late count is the list size and so reads "(0)" when the placeholder
                // row is shown.
                if (section == 0 && firstSectionValues != null) {
                    headerTitle.setText("No of Leave Days ");
                    headerCount.setText("(" + Lst_OfflineWorkingDetails.get(0).getStrAbsentDays() + ")");
                } else if (section == 1 && secondSectionValues != null) {
                    headerTitle.setText("No of Late Comes ");
                    headerCount.setText("(" + secondSectionValues.size() + ")");
                }
                return convertView;
            }

        });

        return headerListView;
    }
}
