/*
 * Lists MoodleFile entries by name and size, and shows one of three controls per row, a download
 * icon, an open-file icon or a progress bar, chosen by the file's download status. Tapping the
 * download icon shows the progress bar at once and passes the position and file to the
 * OnRecyclerItemClick listener, which does the work outside this adapter. Tapping the file icon
 * opens images in ActivityShowImage. Other types go to any app that handles ACTION_VIEW for the
 * file's MIME type, through a FileProvider URI on API 24 and later.
 */
package com.alsania.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.MoodleFile;
import com.alsania.view.activities.ActivityShowImage;

import java.io.File;
import java.util.List;

public class MoodleFileAdapter extends RecyclerView.Adapter<MoodleFileAdapter.ViewHolder> {
    private List<MoodleFile> mFileList;
    private Context mContext;
    /**
     * The activity starts external viewers and sets the transition animation; mContext builds
     * intents, shows toasts and supplies the provider's package name.
     */
    private Activity mActivity;
    /**
     * Gets download taps; it is called without a null check, so it must be set.
     */
    private OnRecyclerItemClick mOnRecyclerItemClick;

    public MoodleFileAdapter(Context context, Activity activity, OnRecyclerItemClick onRecyclerItemClick, List<MoodleFile> fileList) {
        mContext = context;
        mActivity = activity;
        mOnRecyclerItemClick = onRecyclerItemClick;
        mFileList = fileList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moodle_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MoodleFile moodleFile = mFileList.get(position);

        holder.textViewFileSize.setText(moodleFile.getFileSize());
        holder.textViewFileName.setText(moodleFile.getFileName());

        // Status 1 shows only the download icon, 2 only the file icon and 3 only the progress bar,
        // while 0 and any other value hide all three. Every branch sets all three views because a
        // recycled row keeps the visibility left over from its last file.
        if (moodleFile.getDownloadStatus() == 0) {
            holder.progressBar.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.GONE);
        }
        else if (moodleFile.getDownloadStatus() == 1) {
            holder.progressBar.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.VISIBLE);
        }
        else if (moodleFile.getDownloadStatus() == 2) {
            holder.progressBar.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.VISIBLE);
        }
        else if (moodleFile.getDownloadStatus() == 3) {
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        else {
            holder.progressBar.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.GONE);
        }

        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row switches to the progress bar before the listener runs, so the user sees
                // feedback at once; the status-driven state comes back only when the row is bound
                // again.
                holder.imgDownload.setVisibility(View.GONE);
                holder.imgFile.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);

                // The position is the one captured at bind time, together with the file bound
                // then.
                mOnRecyclerItemClick.onRecyclerItemClicked(position, moodleFile);
            }
        });

        holder.imgFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extension is the text after the last dot, so "/files/notes.pdf" gives "pdf",
                // which MimeTypeMap maps to "application/pdf". A path with no dot gives
                // lastIndexOf -1, plus 1 is 0, so the whole path is taken as the extension.
                String extension = moodleFile.getFilePath().substring(moodleFile.getFilePath().lastIndexOf(".") + 1);
                String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                File file = new File(moodleFile.getFilePath());

                // Any MIME type containing "image", such as "image/png", opens in the in-app
                // viewer; a null type from an unknown extension goes to the external viewer
                // instead.
                if (fileType!=null && fileType.contains("image")) {
                    Intent intent = new Intent(mContext, ActivityShowImage.class);
                    // ActivityShowImage receives the path under "filePath" and the text "File"
                    // under "owner".
                    intent.putExtra("filePath", moodleFile.getFilePath());
                    intent.putExtra("owner", "File");

                    mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mContext.startActivity(intent);
                }
                else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Lets the receiving app read the content URI; setFlags replaces any
                            // flags already on the intent.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file), fileType);
                        } else {
                            // Below API 24 a plain file URI is still accepted by other apps.
                            intent.setDataAndType(Uri.fromFile(file), fileType);
                        }
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, "No apps found to open this file.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgDownload;
        ImageView imgFile;
        TextView textViewFileName;
        TextView textViewFileSize;
        ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewFileName = itemView.findViewById(R.id.textViewFileName);
            textViewFileSize = itemView.findViewById(R.id.textViewFileSize);
            imgDownload = itemView.findViewById(R.id.imageViewDownload);
            imgFile = itemView.findViewById(R.id.imageViewFile);
            progressBar = itemView.findViewById(R.id.progressBarDownload);
        }
    }
}
