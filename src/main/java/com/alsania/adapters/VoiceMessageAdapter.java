/*
 * Shows a list of voice messages in a RecyclerView, with each row either an audio item or plain
 * text. onCreateViewHolder inflates a row, and ViewHolder looks up its views once.
 * onBindViewHolder picks which views show from the message's isURL flag and file status, fills the
 * text fields, and wires the clicks. Each click reports the row position, one of the three flag
 * strings and the message to the listener given at construction. The adapter keeps the caller's
 * list reference and reads it on every count and bind.
 */
package com.alsania.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.listeners.OnRecyclerItemClickListenerWithFlag;
import com.alsania.models.VoiceMessage;

import java.util.List;

public class VoiceMessageAdapter extends RecyclerView.Adapter<VoiceMessageAdapter.ViewHolder> {
    private final List<VoiceMessage> mVoiceMessageList;
    private final OnRecyclerItemClickListenerWithFlag mOnRecyclerItemClick;
    /**
     * The three flag strings tell the one shared listener which control was tapped, so a single
     * callback serves play, download and text taps.
     */
    public static final String FLAG_PLAY = "Play";
    public static final String FLAG_DOWNLOAD = "Download";
    public static final String FLAG_CONTENT = "Content";

    public VoiceMessageAdapter(List<VoiceMessage> voiceMessageList, OnRecyclerItemClickListenerWithFlag onRecyclerItemClick) {
        this.mVoiceMessageList = voiceMessageList;
        this.mOnRecyclerItemClick = onRecyclerItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_message, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position captured here is the value at bind time, and the click listeners below
        // report that same number.
        final VoiceMessage voiceMessage = mVoiceMessageList.get(position);
        // URL messages show the audio block and hide the text; other messages do the reverse. Both
        // branches set both views because rows are recycled and would otherwise keep the previous
        // item's visibility.
        if (voiceMessage.isURL()) {
            holder.layoutAudio.setVisibility(View.VISIBLE);
            holder.textViewContent.setVisibility(View.GONE);
            // file status: 0 = not downloaded, 1 = downloading, 2 = downloaded
            switch (voiceMessage.getFileStatus()) {
                // Exactly one of download, progress and play is visible for each status. A status
                // outside 0 to 2 matches no case and leaves these three views as the recycled row
                // last had them.
                case 0:
                    holder.imageViewPlay.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imageViewDownload.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.imageViewPlay.setVisibility(View.GONE);
                    holder.imageViewDownload.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.imageViewDownload.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imageViewPlay.setVisibility(View.VISIBLE);
                    break;
            }


        } else {
            holder.textViewContent.setVisibility(View.VISIBLE);
            holder.layoutAudio.setVisibility(View.GONE);
        }
        // Every text field is filled even when its view is hidden, so a row that switches between
        // text and audio needs no extra binding.
        holder.textViewFileName.setText(voiceMessage.getName());
        holder.textViewSize.setText(voiceMessage.getSize());
        holder.textViewDuration.setText(voiceMessage.getDuration());
        holder.textViewTime.setText(voiceMessage.getTime());
        holder.textViewContent.setText(voiceMessage.getContent());

        // Listeners are reattached on every bind so a recycled row reports its current message.
        // The position is fixed at bind time, so it is stale if items are inserted or removed
        // without a rebind.
        holder.imageViewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerItemClick.onRecyclerItemClick(position, FLAG_PLAY, voiceMessage);
            }
        });
        holder.textViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerItemClick.onRecyclerItemClick(position, FLAG_CONTENT, voiceMessage);
            }
        });
        holder.imageViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerItemClick.onRecyclerItemClick(position, FLAG_DOWNLOAD, voiceMessage);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the list passed to the constructor.
        return mVoiceMessageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewFileName;
        TextView textViewSize;
        TextView textViewDuration;
        TextView textViewTime;
        TextView textViewContent;
        ImageView imageViewPlay;
        ImageView imageViewDownload;
        ImageView imageViewCancel;
        ProgressBar progressBar;
        ConstraintLayout layoutAudio;
        public ViewHolder(View itemView) {
            super(itemView);
            // layoutAudio maps to the layoutMedia id in item_voice_message; the other fields map
            // to ids of their own names.
            layoutAudio = itemView.findViewById(R.id.layoutMedia);
            textViewFileName = itemView.findViewById(R.id.textViewFileName);
            textViewTime = itemView.findViewById(R.id.textViewTime);
            textViewContent = itemView.findViewById(R.id.textViewContent);
            textViewSize = itemView.findViewById(R.id.textViewFileSize);
            textViewDuration = itemView.findViewById(R.id.textViewFileDuration);
            imageViewDownload = itemView.findViewById(R.id.imageViewDownload);
            imageViewPlay = itemView.findViewById(R.id.imageViewPlay);
            imageViewCancel = itemView.findViewById(R.id.imageViewCancel);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
