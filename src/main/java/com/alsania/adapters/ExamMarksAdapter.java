/*
 * Drives an expandable list where each group is an ExamMarksGroup and its children are the group's
 * subject marks. A group header shows the exam name, with an arrow rotated to 90 degrees when
 * expanded and 0 when collapsed. A child row's layout depends on its position: the first child
 * adds a title header, the second-last shows only the total, the last may show a report-card link,
 * and the rest show a subject line. The link opens a report URL in an external viewer, built from
 * the global school and user ids and the group's exam id and academic year.
 */
package com.alsania.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.models.ExamMarksGroup;
import com.alsania.models.NameValueBean;

import java.util.List;

public class ExamMarksAdapter extends BaseExpandableListAdapter {
    /**
     * Duration (in ms) of the rotation animation for the arrow icon
     */
    private static final int ARROW_ROTATION_DURATION = 150;
    /**
     * Inflater taken from the Activity at construction and reused for every group and child view.
     */
    private LayoutInflater mLayoutInflater;
    private List<ExamMarksGroup> mExamMarksList;
    private Context mContext;

    public ExamMarksAdapter(final Activity context, final List<ExamMarksGroup> examMarksList) {
        mExamMarksList = examMarksList;
        mLayoutInflater = context.getLayoutInflater();
        mContext = context;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View view,
                             final ViewGroup parent) {
        // Reuses the convert view when the list offers one. Inflating with a null parent means the
        // item root's layout params are not applied.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_exam_marks_parent, null);
        }
        final ExamMarksGroup group = (ExamMarksGroup) getGroup(groupPosition);
        final ImageView imageArrow = view.findViewById(R.id.item_arrow);
        final CheckedTextView textTitle = view.findViewById(R.id.textView1);
        textTitle.setText(group.getExamName());
        // The checked state mirrors expansion, so the arrow animates on every rebind to match the
        // group's current state.
        textTitle.setChecked(isExpanded);

        if (textTitle.isChecked()) {
            openArrow(imageArrow);
        } else {
            closeArrow(imageArrow);
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View view, final ViewGroup parent) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_exam_marks_child, null);
        }
        final NameValueBean nameValueBean = (NameValueBean) getChild(groupPosition, childPosition);
        final ExamMarksGroup group = (ExamMarksGroup) getGroup(groupPosition);

        LinearLayout layoutTitle = view.findViewById(R.id.lyt_title);
        LinearLayout layoutTotal = view.findViewById(R.id.lyt_total);
        LinearLayout layoutSubject = view.findViewById(R.id.lyt_subject);
        LinearLayout layoutDownloadReportCard = view.findViewById(R.id.lyt_download_report_card);

        // Worked layout example for a group with 5 children: 0 shows title and subject, 1 and 2
        // show subject, 3 shows the total, and 4 shows the report card. With 2 children, position
        // 0 matches the first branch before the "count - 2" check, and position 1 becomes the
        // report-card row.
        if (childPosition == 0) {
            layoutTotal.setVisibility(View.GONE);
            layoutSubject.setVisibility(View.VISIBLE);
            layoutDownloadReportCard.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.VISIBLE);
        } else if (childPosition == getChildrenCount(groupPosition) - 2) {
            layoutSubject.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.GONE);
            layoutDownloadReportCard.setVisibility(View.GONE);
            layoutTotal.setVisibility(View.VISIBLE);
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            layoutTotal.setVisibility(View.GONE);
            layoutSubject.setVisibility(View.GONE);
            layoutTitle.setVisibility(View.GONE);

            // For the six school codes listed here the report-card link stays hidden, so the last
            // row shows no sections at all.
            if (AppUtils.G_SCHOOLCODE.equals("ABECTKPS") || AppUtils.G_SCHOOLCODE.equals("DBSECOVAI") ||
                    AppUtils.G_SCHOOLCODE.equals("SSPDBPONDY") || AppUtils.G_SCHOOLCODE.equals("SSPDBEGMR") ||
                    AppUtils.G_SCHOOLCODE.equals("DBEMREXC") || AppUtils.G_SCHOOLCODE.equals("SSPDBEGMRPR")) {
                layoutDownloadReportCard.setVisibility(View.GONE);
            } else {
                layoutDownloadReportCard.setVisibility(View.VISIBLE);
            }

        } else {
            layoutTitle.setVisibility(View.GONE);
            layoutTotal.setVisibility(View.GONE);
            layoutDownloadReportCard.setVisibility(View.GONE);
            layoutSubject.setVisibility(View.VISIBLE);
        }

        TextView textViewSubjectName = view.findViewById(R.id.tv_subject);
        TextView textViewGrade = view.findViewById(R.id.tv_grade);
        TextView textViewMarksObtained = view.findViewById(R.id.tv_marks);
        TextView textViewTotal = view.findViewById(R.id.tv_total);

        // All four text views are filled for every child whichever section is visible. Marks read
        // as value and max joined by "/", for example "45/50", while the total shows the value
        // alone.
        String maxMarks = nameValueBean.getMaxGrade();
        textViewSubjectName.setText(nameValueBean.getTitle());
        textViewMarksObtained.setText(nameValueBean.getValue() + "/" + maxMarks);
        textViewTotal.setText(nameValueBean.getValue());
        textViewGrade.setText(nameValueBean.getGrade());

        // The listener is set on every child, but the link layout is visible only on the last row.
        layoutDownloadReportCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Query parameters are the global school code and user id, then this group's exam
                // id and academic year, concatenated as they are.
                String url = "https://test.school-reports.example/Reports/CCE/DownloadReportcard/Default.aspx?SchoolCode=" + AppUtils.G_SCHOOLCODE + "&Studentid=" +
                        AppUtils.G_USERID + "&Groupid=" + group.getExamId() + "&AcYear=" + group.getAcYear();
                Log.d("FragmentExamMarksNew", url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
            }
        });

        return view;
    }


    @Override
    public int getGroupCount() {
        return mExamMarksList.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return mExamMarksList.get(groupPosition).getSubjectMarks().size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return mExamMarksList.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return mExamMarksList.get(groupPosition).getSubjectMarks().get(childPosition);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        // Constant ids are acceptable here only because hasStableIds returns false.
        return 0;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return 0;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Children never take selection. Taps on the report-card link are handled by its own
        // listener.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * Both arrow helpers animate only the rotation, over ARROW_ROTATION_DURATION milliseconds.
     */
    private static void openArrow(final View view) {
        view.animate().setDuration(ARROW_ROTATION_DURATION).rotation(90);
    }

    private static void closeArrow(final View view) {
        view.animate().setDuration(ARROW_ROTATION_DURATION).rotation(0);
    }
}
