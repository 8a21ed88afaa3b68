/*
 * Lists medical record entries, filters them by their reason text, and shows an empty-state label
 * instead of the list when nothing is left to show. A null entry stands for a loading row:
 * getItemViewType maps it to a progress-bar layout, and onBindViewHolder leaves such rows unbound.
 * The filter reads from mOriginalMedicalRecordList. publishResults swaps the shown list, redraws,
 * and toggles the RecyclerView and the no-data TextView passed to the constructor.
 */
package com.alsania.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.MedicalRecordBean;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private List<MedicalRecordBean> mDisplayMedicalRecordList;
    private List<MedicalRecordBean> mOriginalMedicalRecordList;

    /**
     * View type codes: 0 for a null placeholder entry, 1 for a real record.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DATA = 1;
    private RecyclerView mRecyclerView;
    private TextView mTvNoDataAvailable;

    public MedicalRecordsAdapter(List<MedicalRecordBean> medicalRecordsList, RecyclerView recyclerView, TextView textView) {

        this.mRecyclerView = recyclerView;
        this.mTvNoDataAvailable = textView;
        this.mDisplayMedicalRecordList = medicalRecordsList;
        // Both fields start as the same list object; filtering replaces only the display list, so
        // the original keeps every entry to search.
        this.mOriginalMedicalRecordList = medicalRecordsList;

    }

    @Override
    public int getItemViewType(int position) {
        // A list such as [record, record, null] yields types 1, 1, 0, so the last row gets the
        // progress-bar layout.
        return mDisplayMedicalRecordList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_DATA) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_student_medical_record, viewGroup, false);
            return new MedicalRecordViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_progress_bar_, viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The instanceof test skips loading holders, which have nothing to bind.
        if (viewHolder instanceof MedicalRecordViewHolder) {
            MedicalRecordBean record = mDisplayMedicalRecordList.get(position);
            MedicalRecordViewHolder recordHolder = (MedicalRecordViewHolder) viewHolder;
            recordHolder.tvReason.setText(record.getReason());
            recordHolder.tvActionTaken.setText(record.getActionTaken());
            recordHolder.tvGivenMedicine.setText(record.getGivenMedicine());
            recordHolder.tvDateTime.setText(record.getDate());
        }
    }

    @Override
    public int getItemCount() {
        // This counts the shown list, so after filtering only matching entries are laid out.
        return mDisplayMedicalRecordList.size();
    }


    public class MedicalRecordViewHolder extends RecyclerView.ViewHolder {
        TextView tvClass, tvName, tvReason, tvActionTaken, tvGivenMedicine, tvDateTime;

        MedicalRecordViewHolder(View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvActionTaken = itemView.findViewById(R.id.tv_action_taken);
            tvGivenMedicine = itemView.findViewById(R.id.tv_given_medicine);
            tvDateTime = itemView.findViewById(R.id.tv_date);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<MedicalRecordBean> arrayList = new ArrayList<>();

                // If the original list is null, it is rebuilt as a copy of the shown list before
                // searching.
                if (mOriginalMedicalRecordList == null) {
                    mOriginalMedicalRecordList = new ArrayList<>(mDisplayMedicalRecordList);
                }

                // A null or empty query returns the original list object itself, bringing back
                // every entry, including any loading placeholder.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = mOriginalMedicalRecordList.size();
                    filterResults.values = mOriginalMedicalRecordList;
                } else {
                    // The query is lowercased once and each reason is lowercased before the
                    // substring test, so "fever" matches a reason of "High Fever".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalMedicalRecordList.size(); i++) {
                        // A null element here, such as the loading row, is skipped.
                        MedicalRecordBean record = mOriginalMedicalRecordList.get(i);
                        if (record != null && record.getReason().toLowerCase().contains(constraint.toString())) {
                            arrayList.add(record);
                        }
                    }
                    filterResults.count = arrayList.size();
                    filterResults.values = arrayList;

                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mDisplayMedicalRecordList = (ArrayList<MedicalRecordBean>) results.values;
                notifyDataSetChanged();

                // An empty result hides the list and shows the no-data label, whether it comes
                // from a query that matches nothing or from an empty original list; any match
                // reverses that.
                if (mDisplayMedicalRecordList == null || mDisplayMedicalRecordList.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mTvNoDataAvailable.setVisibility(View.VISIBLE);
                } else {
                    mTvNoDataAvailable.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

}
