/*
 * Lists exam names in a RecyclerView and reports the chosen exam's id to an OnItemValueListener. A
 * Filter narrows the visible list by a case-insensitive substring of the exam name, always
 * searching the full list it started with. After each filter run it swaps which view is shown: the
 * RecyclerView when matches exist, the supplied no-data TextView when there are none.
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
import com.alsania.listeners.OnItemValueListener;
import com.alsania.models.Exam;

import java.util.ArrayList;
import java.util.List;

public class ExamNameAdapter extends RecyclerView.Adapter<ExamNameAdapter.ViewHolder>
        implements Filterable {
    /**
     * mExamList is what is displayed and clicked. mOriginalExamList is the unfiltered source. Both
     * start as the same list passed to the constructor.
     */
    private List<Exam> mExamList, mOriginalExamList;
    private OnItemValueListener mOnItemValueListener;
    private RecyclerView mRecyclerView;
    private TextView mTextViewNoData;

    public ExamNameAdapter(final List<Exam> list,
                           final OnItemValueListener mOnItemValueListener,
                           final RecyclerView recyclerView, final TextView errorTextView) {
        mExamList = list;
        mOriginalExamList = list;
        this.mOnItemValueListener = mOnItemValueListener;
        mRecyclerView = recyclerView;
        mTextViewNoData = errorTextView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Exam exam = mExamList.get(position);
        holder.textViewName.setText(exam.getExamName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Reads mExamList at click time with the bound position, so it resolves against
                // whichever filtered list is current.
                mOnItemValueListener.onItemValueClick(mExamList.get(position).getExamId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mExamList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults filterResults = new FilterResults();
                // Matching is case-insensitive; for example "term" keeps "Term 1" and "Mid Term"
                // but drops "Annual". An empty query restores the full list.
                final String query = constraint.toString().toLowerCase();
                if (query.isEmpty()) {
                    filterResults.values = mOriginalExamList;
                } else {
                    final List<Exam> list = new ArrayList<>();
                    for (int i = 0; i < mOriginalExamList.size(); i++) {
                        if (mOriginalExamList.get(i).getExamName().toLowerCase().contains(query)) {
                            list.add(mOriginalExamList.get(i));
                        }

                    }
                    filterResults.values = list;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // Runs on the UI thread after performFiltering. An empty result hides the
                // RecyclerView without notifying the adapter, so its old rows come back only with
                // the next non-empty result.
                mExamList = (List<Exam>) results.values;
                if (mExamList == null || mExamList.size() <= 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.VISIBLE);
                } else {
                    mTextViewNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Holds the single name TextView of an item_list_view row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.tv_list_item);
        }
    }

}
