/*
 * Lists attached files with their size, using each file's download status to choose which of a
 * download icon, a file icon and a progress bar is visible. Tapping the download icon shows the
 * progress bar at once and hands the file to OnRecyclerItemClick. Once a file's status is 2,
 * tapping its icon opens it, either in ActivityShowImage when its MIME type is an image or through
 * an ACTION_VIEW intent for other apps.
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.MoodleFile;
import com.alsania.view.activities.ActivityShowImage;

import java.io.File;
import java.util.List;

public class MoodleAttachmentsAdapter extends RecyclerView.Adapter<MoodleAttachmentsAdapter.ViewHolder> {

    /**
     * mContext builds intents and toasts and starts ActivityShowImage; mActivity sets the
     * transition animation and starts the ACTION_VIEW intent.
     */
    private Context mContext;
    private Activity mActivity;
    private List<MoodleFile> mFileList;
    private OnRecyclerItemClick mOnRecyclerItemClick;

    public MoodleAttachmentsAdapter(Context context, Activity activity,
                                    OnRecyclerItemClick onRecyclerItemClick,
                                    List<MoodleFile> fileList) {

        this.mContext = context;
        this.mActivity = activity;
        this.mOnRecyclerItemClick = onRecyclerItemClick;
        this.mFileList = fileList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moodle_attachments, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final MoodleFile moodleFile = mFileList.get(position);

        holder.textViewFileSize.setText(moodleFile.getFileSize());

        holder.imgFile.setOnClickListener(null);

        // Status table: 0 shows the file icon only, 1 adds the download icon, 2 shows the file
        // icon and makes it open the file, 3 shows the file icon with the progress bar, and any
        // other value hides all three, leaving only the size text.
        if (moodleFile.getDownloadStatus() == 0){
            holder.progressBar.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.VISIBLE);
        } else if (moodleFile.getDownloadStatus() == 1){    //Download
            holder.progressBar.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.VISIBLE);
            holder.imgDownload.setVisibility(View.VISIBLE);
        } else if (moodleFile.getDownloadStatus() == 2) {     //open
            holder.progressBar.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.VISIBLE);

            // Set only for status 2; it is cleared at the start of every bind, so a recycled row
            // does not keep it on imgFile.
            holder.imgFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The extension is the text after the last '.'; for example "/docs/report.pdf"
                    // gives "pdf". With no '.', lastIndexOf returns -1, so the whole path is used.
                    String extension = moodleFile.getFilePath().substring(
                            moodleFile.getFilePath().lastIndexOf(".") + 1);

                    // getMimeTypeFromExtension returns null for an unknown extension, which sends
                    // the file to the ACTION_VIEW branch with a null type.
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                    File fileSave = new File(moodleFile.getFilePath());

                    // Matches types such as "image/png" or "image/jpeg".
                    if (type != null && type.contains("image")) {    //image file
                        Intent intent = new Intent(mContext, ActivityShowImage.class);
                        intent.putExtra("filePath", moodleFile.getFilePath());
                        intent.putExtra("owner", "File");
                        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        mContext.startActivity(intent);
                    } else {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);

                            // Nougat and above need a content URI from the FileProvider
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Lets the receiving app read the content URI built below.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                // The authority is the package name plus ".provider"; it must
                                // match a FileProvider declared by the app, and the file must lie
                                // under that provider's configured paths, or getUriForFile throws
                                // IllegalArgumentException, which this catch does not handle.
                                intent.setDataAndType(FileProvider.getUriForFile(mContext,
                                        mContext.getPackageName() + ".provider", fileSave), type);

                            } else {
                                // Below API 24 a plain file URI is passed.
                                intent.setDataAndType(Uri.fromFile(fileSave), type);
                            }
                            mActivity.startActivity(intent);

                        } catch (ActivityNotFoundException e) {
                            // Reached when no installed app handles this intent, for example for
                            // an unusual file type.
                            Toast.makeText(mContext, "No apps found to open this file.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } else if (moodleFile.getDownloadStatus() == 3){    //downloading
            // The progress bar is shown last, after the download icon is hidden and the file icon
            // is shown.
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.VISIBLE);

            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.imgDownload.setVisibility(View.GONE);
            holder.imgFile.setVisibility(View.GONE);
        }

        // handling click events for download
        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.imgDownload.setVisibility(View.GONE);
                holder.imgFile.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);

                // Passes the position captured at bind time and the bound file.
                mOnRecyclerItemClick.onRecyclerItemClicked(position, moodleFile);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    /**
     * Non-static inner class holding the size text, both icons and the progress bar.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewFileSize;
        ImageView imgDownload, imgFile;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewFileSize = itemView.findViewById(R.id.textViewFileSize);
            imgDownload = itemView.findViewById(R.id.imageViewDownload);
            imgFile = itemView.findViewById(R.id.imageViewFile);
            progressBar = itemView.findViewById(R.id.progressBar);

        }
    }
}
