/*
 * Lists leave requests, one row each, with the from and to dates, the two sessions and a status
 * label. The row layout holds four status labels. Binding shows the one that matches the request's
 * status and hides the other three.
 */
package com.alsania.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.LeaveRequestsBean;

import java.util.List;

public class LeaveRequestAdapter extends RecyclerView.Adapter<LeaveRequestAdapter.ViewHolder> {

    private List<LeaveRequestsBean> mLeaveRequestsList;

    public LeaveRequestAdapter(List<LeaveRequestsBean> leaveRequestsList) {
        this.mLeaveRequestsList = leaveRequestsList;
    }

    @Override
    public LeaveRequestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_request, parent, false);
        return new LeaveRequestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaveRequestAdapter.ViewHolder holder, int position) {
        LeaveRequestsBean leaveRequestsBean = mLeaveRequestsList.get(position);
        holder.mTvFromDate.setText(leaveRequestsBean.getFromDate());
        holder.mTvToDate.setText(leaveRequestsBean.getToDate());
        // The two session values are joined into one line, so "X" and "Y" become "X, Y".
        holder.mTvSessions.setText(leaveRequestsBean.getFromSession() + ", " + leaveRequestsBean.getToSession());

        // The status comparison ignores case, so "pending" and "PENDING" both show the pending
        // label. Each branch sets all four labels because a recycled holder still has the previous
        // row's visibility.
        if (leaveRequestsBean.getStatus().equalsIgnoreCase("Pending")) {
            holder.mTvPendingStatus.setVisibility(View.VISIBLE);
            holder.mTvRejectedStatus.setVisibility(View.GONE);
            holder.mTvApprovedStatus.setVisibility(View.GONE);
            holder.mTvMeetHMStatus.setVisibility(View.GONE);
        } else if (leaveRequestsBean.getStatus().equalsIgnoreCase("Approved")) {
            holder.mTvPendingStatus.setVisibility(View.GONE);
            holder.mTvRejectedStatus.setVisibility(View.GONE);
            holder.mTvApprovedStatus.setVisibility(View.VISIBLE);
            holder.mTvMeetHMStatus.setVisibility(View.GONE);

        } else if (leaveRequestsBean.getStatus().equalsIgnoreCase("Rejected")) {
            holder.mTvPendingStatus.setVisibility(View.GONE);
            holder.mTvRejectedStatus.setVisibility(View.VISIBLE);
            holder.mTvApprovedStatus.setVisibility(View.GONE);
            holder.mTvMeetHMStatus.setVisibility(View.GONE);
        }else if (leaveRequestsBean.getStatus().equalsIgnoreCase("Meet HM")) {
            holder.mTvPendingStatus.setVisibility(View.GONE);
            holder.mTvRejectedStatus.setVisibility(View.GONE);
            holder.mTvApprovedStatus.setVisibility(View.GONE);
            holder.mTvMeetHMStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // This is the size of the list passed to the constructor, which the adapter holds by
        // reference rather than copying.
        return mLeaveRequestsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvFromDate, mTvToDate, mTvSessions;
        TextView mTvPendingStatus, mTvApprovedStatus, mTvRejectedStatus,mTvMeetHMStatus;

        /**
         * All seven views are looked up once here, so binding only sets text and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            mTvFromDate = itemView.findViewById(R.id.tv_from_date_leave_item);
            mTvToDate = itemView.findViewById(R.id.tv_to_date_leave_item);
            mTvSessions = itemView.findViewById(R.id.tv_session_leave_item);
            mTvPendingStatus = itemView.findViewById(R.id.tv_pending_status_leave_item);
            mTvApprovedStatus = itemView.findViewById(R.id.tv_approved_status_leave_item);
            mTvRejectedStatus = itemView.findViewById(R.id.tv_rejected_status_leave_item);
            mTvMeetHMStatus= itemView.findViewById(R.id.tv_meet_hm_status_leave_item);

        }
    }
}
