/*
 * Binds each OnlineSession to a row with subject, class, start and end time, and routes both row
 * buttons to one join path. joinClass starts an ACTION_VIEW intent for the session's video URL
 * from mContext, while showLinkDialog builds a fresh dialog per tap that shows the link in an
 * editable field before joining. mContext is expected to be an Activity, since it owns the dialog
 * and starting an activity from it needs no new-task flag.
 */
package com.alsania.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.databinding.DialogOnlineLinkBinding;
import com.alsania.databinding.ItemOnlineClassBinding;
import com.alsania.models.OnlineSession;

import java.util.List;

/**
 * Lists the online classes of a day. "Join now" opens the class's video URL in the app that
 * handles it; "View URL" shows the link in a dialog, from which the class can be joined too.
 */
public class OnlineClassAdapter extends RecyclerView.Adapter<OnlineClassAdapter.ViewHolder> {

    private static final String MODULE = "OnlineClassAdapter";
    private final List<OnlineSession> mSessionList;
    private final Context mContext;

    public OnlineClassAdapter(List<OnlineSession> list, Context context) {
        mSessionList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOnlineClassBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OnlineSession session = mSessionList.get(position);
        holder.binding.textViewSubject.setText(session.getSubject());
        holder.binding.textViewClassName.setText(session.getClassName());
        holder.binding.textViewTimeForm.setText(session.getTimeFrom());
        holder.binding.textViewTimeTo.setText(session.getTimeTo());
        // Listeners are replaced on every bind and capture the final session, so a recycled row
        // always acts on the session now shown.
        holder.binding.buttonJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinClass(session.getVideoUrl());
            }
        });
        holder.binding.buttonViewURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLinkDialog(session);
            }
        });
    }

    /**
     * A new Dialog and binding are created on every tap, so nothing carries over between showings.
     */
    private void showLinkDialog(final OnlineSession session) {
        final Dialog dialog = new Dialog(mContext);
        DialogOnlineLinkBinding binding = DialogOnlineLinkBinding.inflate(LayoutInflater.from(mContext));
        dialog.setContentView(binding.getRoot());
        binding.textViewTitle.setText(session.getSubject());
        binding.editTextLink.setText(session.getVideoUrl());
        binding.buttonJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the dialog from still being open over the app when the
                // user comes back from the video app.
                dialog.dismiss();
                joinClass(session.getVideoUrl());
            }
        });
        dialog.show();
    }

    private void joinClass(String videoUrl) {
        try {
            // Uri.parse does not validate the string, so a bad URL only fails here when no
            // activity matches it; the catch logs that and the tap does nothing.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        } catch (Exception e) {
            Log.e(MODULE, "joinClass, Exception Occurs " + e);
        }
    }

    @Override
    public int getItemCount() {
        return mSessionList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOnlineClassBinding binding;

        ViewHolder(ItemOnlineClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
