/*
 * Binds a list of DrawingBean rows. Each row shows a title, a thumbnail and one of three controls
 * chosen by the bean's download status: a download icon for 0, an open-file icon for 1, and a
 * progress bar for 2. In state 0, tapping the download icon or the thumbnail shows the spinner and
 * passes the row position to the OnRecyclerItemClickListener. In state 1, tapping the file icon or
 * the thumbnail opens the local file. Image MIME types open in ActivityShowImage; other types go
 * to an external ACTION_VIEW handler.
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
import com.alsania.apputil.GetFileTypeUtil;
import com.alsania.listeners.OnRecyclerItemClickListener;
import com.alsania.models.DrawingBean;
import com.alsania.view.activities.ActivityShowImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class DrawingAdapter extends RecyclerView.Adapter<DrawingAdapter.ViewHolder> {
    /**
     * Rows are read from this list by position on every bind and click. The adapter never writes
     * to it, so a row's controls change only when it is bound again.
     */
    private ArrayList<DrawingBean> mDrawingList;
    private Context mContext;
    /**
     * The Activity is used for the transition animation and for external ACTION_VIEW launches.
     * mContext drives Glide, the in-app viewer launch, FileProvider and the toasts.
     */
    private Activity mActivity;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private RequestOptions mRequestOptions;

    public DrawingAdapter(ArrayList<DrawingBean> drawingList, Activity activity, Context context, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mActivity = activity;
        mContext = context;
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mDrawingList = drawingList;
        // The placeholder shows while a thumbnail loads, and the error drawable shows if the load
        // fails. These options are applied as defaults on every Glide request made in
        // onBindViewHolder.
        mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.drawable.ic_default_image);
        mRequestOptions.error(R.drawable.ic_no_image);
    }

    @NonNull
    @Override
    public DrawingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vanavil_drawing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawingAdapter.ViewHolder holder, final int position) {
        final DrawingBean drawingBean = mDrawingList.get(position);

        holder.textViewTitle.setText(drawingBean.getTitle());
        // Cancels any earlier Glide request on this thumbnail before the row is reused. A status 2
        // row loads nothing afterwards, so its thumbnail stays empty.
        Glide.with(mContext).clear(holder.imageViewDrawing);

        if (drawingBean.getDownloadStatus() == 0) {
            //hide open file img view and progress bar only show download image
            holder.imageViewFile.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.imageViewDownload.setVisibility(View.VISIBLE);
            // In status 0 the file is not yet on the device, so the thumbnail is requested
            // straight from the remote URL.
            Uri uri = Uri.parse(drawingBean.getUrl());
            // Only URLs that GetFileTypeUtil reports as "image/jpeg" are loaded into the
            // thumbnail. Other types keep imageViewDrawing as cleared above, so a recycled row
            // does not show an earlier item's picture.
            if (GetFileTypeUtil.getFileType(drawingBean.getUrl()).equals("image/jpeg")) {
                Glide.with(mContext).setDefaultRequestOptions(mRequestOptions).load(uri).into(holder.imageViewDrawing);
            }
        } else if (drawingBean.getDownloadStatus() == 1) {
            //hide download img view and progress bar
            //show open file in local storage
            holder.progressBar.setVisibility(View.GONE);
            holder.imageViewDownload.setVisibility(View.GONE);
            holder.imageViewFile.setVisibility(View.VISIBLE);
            // In status 1 the thumbnail comes from the saved local copy instead of the network.
            Uri uri = Uri.fromFile(new File(drawingBean.getFilePath()));
            if (GetFileTypeUtil.getFileType(drawingBean.getFilePath()).equals("image/jpeg")) {
                Glide.with(mContext).setDefaultRequestOptions(mRequestOptions).load(uri).into(holder.imageViewDrawing);
            }
        } else if (drawingBean.getDownloadStatus() == 2) {
            //hide open file img view and download img view
            //show progress bar
            holder.imageViewFile.setVisibility(View.GONE);
            holder.imageViewDownload.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }

        // Listeners are reattached on every bind, and each one captures this bind's position and
        // bean.
        holder.imageViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner appears at once, but the download icon is not hidden here. Icons
                // change only when the row is bound again with a new status.
                holder.progressBar.setVisibility(View.VISIBLE);
                mOnRecyclerItemClickListener.onRecyclerItemClick(position);
            }
        });

        holder.imageViewFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extension is the text after the last dot, for example "/files/sheet.pdf"
                // gives "pdf". With no dot, lastIndexOf returns -1, so the whole path is passed on
                // and MimeTypeMap usually returns null.
                String extension = drawingBean.getFilePath().substring(drawingBean.getFilePath().lastIndexOf(".") + 1);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                File file = new File(drawingBean.getFilePath());

                // Any MIME type containing "image" opens in the in-app viewer, which receives the
                // raw path. Every other type, including null for an unknown extension, goes to an
                // external app.
                if (mimeType != null && mimeType.contains("image")) {
                    Intent intent = new Intent(mContext, ActivityShowImage.class);
                    intent.putExtra("filePath", drawingBean.getFilePath());
                    intent.putExtra("owner", "File");
                    // Sets fade animations through the Activity, while the viewer itself is
                    // started through mContext.
                    mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    mContext.startActivity(intent);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority is the package name plus ".provider". It has to match
                            // a FileProvider declared for the app, or getUriForFile throws
                            // IllegalArgumentException.
                            intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file), mimeType);
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), mimeType);
                        }

                        // Throws ActivityNotFoundException when no installed app handles the type.
                        // It is caught below and turned into a toast.
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ane) {
                        Toast.makeText(mContext, "No apps found to open this attachment.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        holder.imageViewDrawing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the thumbnail opens the file in status 1, starts a download in status 0
                // the same way as the download icon, and does nothing in status 2.
                if (drawingBean.getDownloadStatus() == 1) {
                    String extension = drawingBean.getFilePath().substring(drawingBean.getFilePath().lastIndexOf(".") + 1);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    File file = new File(drawingBean.getFilePath());

                    if (mimeType != null && mimeType.contains("image")) {
                        Intent intent = new Intent(mContext, ActivityShowImage.class);
                        intent.putExtra("filePath", drawingBean.getFilePath());
                        intent.putExtra("owner", "File");
                        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        mContext.startActivity(intent);
                    } else {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // This authority is the same ".provider" one used by the file
                                // icon.
                                intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file), mimeType);
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), mimeType);
                            }

                            mActivity.startActivity(intent);
                        } catch (ActivityNotFoundException ane) {
                            Toast.makeText(mContext, "No apps found to open this attachment.", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (drawingBean.getDownloadStatus() == 0) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    mOnRecyclerItemClickListener.onRecyclerItemClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDrawingList.size();
    }

    /**
     * Caches the row's views. imageViewFile is the view with id imgViewDownloadDone, and
     * imageViewDownload is imgViewDownload.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewDrawing, imageViewDownload, imageViewFile;
        ProgressBar progressBar;
        TextView textViewTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewDrawing = itemView.findViewById(R.id.imageViewDrawing);
            imageViewDownload = itemView.findViewById(R.id.imgViewDownload);
            imageViewFile = itemView.findViewById(R.id.imgViewDownloadDone);
            progressBar = itemView.findViewById(R.id.progressBarDownload);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
        }
    }
}
