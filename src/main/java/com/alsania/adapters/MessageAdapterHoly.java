/*
 * Shows a list of messages in a RecyclerView, where a null entry in the list becomes a loading row
 * and every other entry becomes a message row, and lets the list be narrowed by a text search.
 * getItemViewType decides the row kind. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only message rows. getFilter searches the list given to the constructor,
 * then swaps the displayed list and redraws. Tapping a message row opens ActivityViewFullMessage
 * with that message as an extra.
 */
package com.alsania.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.apputil.TimeAgoUtil;
import com.alsania.models.MessagesWithLimitBean;
import com.alsania.view.activities.ActivityViewFullMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapterHoly extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * A null list entry maps to VIEW_TYPE_LOADING and any non-null entry maps to VIEW_TYPE_DATA,
     * as decided in getItemViewType.
     */
    public static final int VIEW_TYPE_DATA = 1;
    public static final int VIEW_TYPE_LOADING = 0;
    private Context mContext;
    /**
     * The list currently displayed; publishResults replaces it with each filter result.
     */
    private List<MessagesWithLimitBean> mMessagesList;
    /**
     * The filter source; it starts as the same list object as mMessagesList, so changes the caller
     * makes to that list show in both until a filter result replaces mMessagesList.
     */
    private List<MessagesWithLimitBean> mOriginalMessagesList;


    public MessageAdapterHoly(Context context, List<MessagesWithLimitBean> list) {
        mContext = context;
        mMessagesList = list;
        mOriginalMessagesList = list;
    }


    /**
     * Any view type other than VIEW_TYPE_DATA gets the progress-bar layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_data, parent, false);
            return new DataViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_progress_bar_, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Loading rows have nothing to bind, so only DataViewHolder is filled.
        if (holder instanceof DataViewHolder) {
            final MessagesWithLimitBean message = mMessagesList.get(position);

            // Only "BirthdayWishes" (ignoring case) gets the birthday image; every other template
            // name ends on the announcement image. The template name must be non-null, because
            // equalsIgnoreCase is called on it.
            if (message.getTemplateName().equalsIgnoreCase("BirthdayWishes"))
                ((DataViewHolder)holder).imgMessage.setBackgroundResource(R.drawable.img_birth_day);
            else if (message.getTemplateName().equalsIgnoreCase("Absentees"))
                ((DataViewHolder)holder).imgMessage.setBackgroundResource(R.drawable.img_announcement);
            else if (message.getTemplateName().equalsIgnoreCase("Announcement Parents"))
                ((DataViewHolder)holder).imgMessage.setBackgroundResource(R.drawable.img_announcement);
            else
                ((DataViewHolder)holder).imgMessage.setBackgroundResource(R.drawable.img_announcement);

            ((DataViewHolder)holder).tvTo.setText(message.getTemplateName());

            // The message text is HTML; FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices
            // use the one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((DataViewHolder)holder).tvMessage.setText(Html.fromHtml(message.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                ((DataViewHolder)holder).tvMessage.setText(Html.fromHtml(message.getMessage()));
            }


            String dateTime = message.getDate() + " "+ message.getTime();
            ((DataViewHolder)holder).tvDateTime.setText(dateTime);

            // convert date and time to X mins ago format
            String covertTimeToText = TimeAgoUtil.covertTimeToText(message.getDate() + " "+ message.getTime());
            ((DataViewHolder)holder).tvDateTime.setText(""+covertTimeToText);


            // A View holds one OnClickListener, so this listener replaces the one set in the
            // DataViewHolder constructor, and it opens the message captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ActivityViewFullMessage.class);
                    // The bean goes into the intent under the key "Message"; this compiles only
                    // because MessagesWithLimitBean matches a putExtra overload such as
                    // Serializable or Parcelable.
                    intent.putExtra("Message",message);
                    mContext.startActivity(intent);
                }
            });

        }



    }

    @Override
    public int getItemCount() {
        // The count includes null loading entries, so the loading row takes up a position.
        return mMessagesList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return mMessagesList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_DATA;
    }


    /**
     * Non-static inner class, so its click listener can reach mContext and the current
     * mMessagesList.
     */
    private class DataViewHolder extends RecyclerView.ViewHolder {

        TextView tvTo, tvMessage, tvDateTime;
        ImageView imgMessage;
        DataViewHolder(View itemView) {
            super(itemView);

            tvTo = itemView.findViewById(R.id.tv_to);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            imgMessage = itemView.findViewById(R.id.img_message);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ActivityViewFullMessage.class);
                    // getAdapterPosition indexes the list displayed now, so after filtering it
                    // points into the filtered list.
                    intent.putExtra("Message",mMessagesList.get(getAdapterPosition()));
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * Holds no views; the progress layout needs no binding.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressViewHolder(View itemView) {
            super(itemView); }
    }


    @Override
    public Filter getFilter() {

        // A new Filter each call; it always searches mOriginalMessagesList, the list given to the
        // constructor, never the last filtered result.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                ArrayList<MessagesWithLimitBean> tempList=new ArrayList<>();

                // A null or empty query skips the search and restores the full list.
                if (charSequence != null && charSequence.length() !=0) {

                    // Both the query and each field are lowercased, so matching is a
                    // case-insensitive substring test; for example "birth" matches the template
                    // "BirthdayWishes".
                    String constraint = charSequence.toString().toLowerCase();

                    for(int i = 0; i<mOriginalMessagesList.size();i++){
                        // Null loading entries are skipped, so a search result never contains the
                        // loading row.
                        if (mOriginalMessagesList.get(i) == null) continue;

                        String message = mOriginalMessagesList.get(i).getMessage();
                        String templateName = mOriginalMessagesList.get(i).getTemplateName();
                        String date = mOriginalMessagesList.get(i).getDate();

                        // An entry matches if its message, template name or date contains the
                        // query. These three fields must be non-null, because toLowerCase is
                        // called on each.
                        if (message.toLowerCase().contains(constraint.toString()) ||
                                templateName.toLowerCase().contains(constraint.toString()) ||
                                date.toLowerCase().contains(constraint.toString()))
                            tempList.add(mOriginalMessagesList.get(i));

                    }

                    filterResults.count = tempList.size();
                    filterResults.values = tempList;


                //handle null
                }else {

                    // The original list object itself is returned, not a copy, so clearing the
                    // query shows that exact list again.
                    filterResults.count = mOriginalMessagesList.size();
                    filterResults.values = mOriginalMessagesList;
                }

                return  filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Filter runs publishResults on the UI thread; notifyDataSetChanged rebinds every
                // row against the new list.
                mMessagesList = (ArrayList<MessagesWithLimitBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
