/*
 * Shows one assignment's details and attachments, and downloads an attachment when its row is
 * tapped. onCreate reads the "module" and "assignment" extras, fills the header and builds an
 * owner tag. On API 23+ it asks for storage permission before prepareFiles runs. prepareFiles
 * checks the SmartSchool folder for files already saved, sets each file's status (0 no URL, 1
 * downloadable, 2 downloaded, 3 downloading), formats its size and passes the list to the adapter.
 * A tap marks the row as downloading and starts DownloadService with the row's position and the
 * owner tag. The result comes back through DownloadReceiver, which is registered in onStart,
 * unregistered in onStop and calls onFileDownloaded through a static listener set in onResume.
 * mMoodleFileList is the same list the adapter holds, so changing it and calling
 * notifyDataSetChanged redraws the rows.
 */
package com.alsania.view.activities;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.MoodleAttachmentsAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnDrawingDownloadListener;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.MoodleAssignment;
import com.alsania.models.MoodleFile;
import com.alsania.models.MoodleModule;
import com.alsania.receiver.DownloadReceiver;
import com.alsania.service.DownloadService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class ActivityMoodleViewAssignment extends AppCompatActivity implements OnRecyclerItemClick, OnDrawingDownloadListener {
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE=101;
    private Context mContext;
    private TextView mTextViewNoAttachments;
    private RecyclerView mRecyclerView;
    private Dialog mDialog;
    private List<MoodleFile> mMoodleFileList;
    /**
     * Created only when there are attachments; onRecyclerItemClicked and onFileDownloaded call
     * notifyDataSetChanged on it.
     */
    private MoodleAttachmentsAdapter mMoodleAttachmentsAdapter;
    private MoodleAssignment mMoodleAssignment;
    private MoodleModule mMoodleModule;
    private DownloadReceiver mDownloadReceiver;
    /**
     * Tags each download request so that only results for this module and assignment title are
     * applied here.
     */
    private String mOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moodle_view_assignment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        mContext=this;

        mMoodleModule = (MoodleModule) getIntent().getSerializableExtra("module");
        mMoodleAssignment = (MoodleAssignment) getIntent().getSerializableExtra("assignment");
        // This same list object is mutated by prepareFiles and the download callbacks, and it is
        // shown by the adapter.
        mMoodleFileList = mMoodleAssignment.getFileList();
        // For example, module id 42 and title "Essay" give
        // "ActivityMoodleViewAssignment/42/Essay".
        mOwner = ActivityMoodleViewAssignment.class.getSimpleName() + "/" + mMoodleModule.getModuleId() + "/" + mMoodleAssignment.getTitle();

        mRecyclerView=findViewById(R.id.recyclerViewAttachments);
        mTextViewNoAttachments=findViewById(R.id.textViewNoAttachment);

        TextView textViewDescription = findViewById(R.id.textViewAssignmentDescription);
        TextView textViewDueDate = findViewById(R.id.textViewDueDate);
        TextView textViewCreated = findViewById(R.id.textViewCreated);
        TextView textViewTitle = findViewById(R.id.textViewTitle);
        ImageView imageViewIcon = findViewById(R.id.imageViewAssignmentIcon);

        Toolbar toolbar = findViewById(R.id.toolbarOpenAssignment);

        textViewTitle.setText(mMoodleAssignment.getTitle());
        textViewDescription.setText(mMoodleAssignment.getDescription());
        textViewDueDate.setText(mMoodleAssignment.getDueDate());
        textViewCreated.setText(mMoodleAssignment.getCreatedDate());

        Glide.with(mContext).load(mMoodleAssignment.getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image))
                .into(imageViewIcon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { ActivityMoodleViewAssignment.super.onBackPressed(); }
        });

        // Without the grant, prepareFiles waits for onRequestPermissionsResult; if the user denies
        // it, the attachment list is never filled.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else
                prepareFiles(mMoodleFileList);
        }else
            prepareFiles(mMoodleFileList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with unRegisterReceiver in onStop, so the receiver is active only while the screen
        // is visible.
        registerReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A static field, so callbacks go to whichever screen resumed last; setting it here makes
        // this screen the target again after returning.
        DownloadReceiver.mOnDrawingDownloadListener=this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterReceiver();
    }

    @Override
    public void onRecyclerItemClicked(int position, Object object) {
        String fileURL=mMoodleFileList.get(position).getFileURL();
        String fileName=mMoodleFileList.get(position).getFileName();
        // The row shows the downloading state at once, before the service reports back.
        mMoodleFileList.get(position).setDownloadStatus(3); // Status Downloading

        Intent intent=new Intent(this, DownloadService.class);
        intent.putExtra("fileName",fileName);
        intent.putExtra("fileUrl",fileURL);
        // Position and owner travel with the request so that onFileDownloaded can find the row and
        // check it belongs here.
        intent.putExtra("filePosition",position);
        intent.putExtra("owner",mOwner);
        startService(intent);
        mMoodleAttachmentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFileDownloaded(String owner, boolean isSuccess, int filePosition, String filePath) {
        // Results for other screens share the same broadcast; only those tagged with this
        // assignment's owner are applied.
        if (owner.equals(mOwner)){
            if (isSuccess){
                mMoodleFileList.get(filePosition).setDownloadStatus(2); // Status Downloaded
                mMoodleFileList.get(filePosition).setFilePath(filePath);
            }else {
                // A failed download returns the row to status 1 so it can be tapped again.
                mMoodleFileList.get(filePosition).setDownloadStatus(1); // Status Download
                mMoodleFileList.get(filePosition).setFilePath(filePath);
            }
            mMoodleAttachmentsAdapter.notifyDataSetChanged();
        }
    }

    private void prepareFiles(List<MoodleFile> attachments){
        // The dialog is shown and dismissed within this one call on the main thread.
        showLoadingDialog(mContext);

        if (attachments!=null && attachments.size()>0){
            for (int i=0;i<attachments.size();i++){
                MoodleFile moodleFile=attachments.get(i);
                String absFilePath;
                String fileURL = moodleFile.getFileURL();

                // The literal "NULL" and an empty string both mean there is no file; such rows get
                // status 0 with name and path cleared.
                if (!fileURL.equals("NULL")  && fileURL.length()>0) {
                    // Returns the local path if the file is already saved, otherwise "", which
                    // selects status 2 or 1.
                    absFilePath = getFileStatus(fileURL);

                    attachments.get(i).setFilePath(absFilePath.length() > 0 ? absFilePath : "");
                    attachments.get(i).setDownloadStatus(absFilePath.length() > 0 ? 2 : 1);
                }else {
                    attachments.get(i).setDownloadStatus(0);
                    attachments.get(i).setFileName("");
                    attachments.get(i).setFilePath("");
                }
                String file_size=moodleFile.getFileSize();
                // The size arrives as a byte count. For example, "1572864" / 1048576 gives "1.5",
                // and the cut at indexOf(".")+3 = 4 is capped at the length 3, so the row shows
                // "Size : 1.5 MB".
                Double aDouble=Double.parseDouble(file_size);
                String fileSize=aDouble/(1024 * 1024)+"";
                // Keep at most two decimal places
                String size="Size : "+fileSize.substring(0,Math.min(fileSize.length(),fileSize.indexOf(".")+3))+" MB";
                attachments.get(i).setFileSize(size);
            }
        }
        cancelLoadingDialog();
        showAssignmentAttachments(attachments);
    }

    private void showAssignmentAttachments(List<MoodleFile> attachments){
        if (attachments!=null && attachments.size()>0){
            mTextViewNoAttachments.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // The activity is passed in twice, next to the shared attachment list.
            mMoodleAttachmentsAdapter=new MoodleAttachmentsAdapter(mContext, this, this,attachments);

            LayoutAnimationController animation= AnimationUtils.loadLayoutAnimation(
                    mContext,R.anim.item_layout_left_to_right_anim);
            mRecyclerView.setLayoutAnimation(animation);

            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mMoodleAttachmentsAdapter);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoAttachments.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an absolute path only if the file already exists, else "". For
     * ".../essay.pdf?forcedownload=1" the name is cut from the last "/" up to the last "?", giving
     * "/essay.pdf", and File(dir, "/essay.pdf") resolves inside the SmartSchool folder.
     */
    private String getFileStatus(String attachUrl){
        String finalFilePath="";
        if (attachUrl!=null && attachUrl.length()>0){
            String fileName=attachUrl.substring(attachUrl.lastIndexOf("/"),attachUrl.lastIndexOf("?"));
            if (fileName.length()>0){
                File root=Environment.getExternalStorageDirectory();
                File file=new File(root.getAbsolutePath()+"/SmartSchool/");
                // mkdir creates only this one level under external storage; if that fails, the
                // exists check below leaves the result as "".
                if (!file.exists())
                    file.mkdir();
                if (file.exists()){
                    File outFile=new File(file.getAbsolutePath(),fileName);
                    if (outFile.exists())
                        finalFilePath=outFile.getAbsolutePath();
                }
            }else   // File Name
                finalFilePath="";
        }else   // Attachment URL
            finalFilePath="";
        return finalFilePath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case WRITE_EXTERNAL_PERMISSION_CODE:
                // grantResults is empty when the permission request is cancelled, so nothing
                // happens in that case.
                if (grantResults.length>0) {
                    if (grantResults[0]==PackageManager.PERMISSION_GRANTED)
                        prepareFiles(mMoodleFileList);
                    else   // Permission denied
                        AppUtils.showSnackBar(findViewById(R.id.layoutRoot),"Permission denied");
                }
                break;
        }
    }

    private void registerReceiver(){
        mDownloadReceiver=new DownloadReceiver();
        IntentFilter filter=new IntentFilter();
        // Only broadcasts with this action reach DownloadReceiver.
        filter.addAction("com.alsania.downloadservice");
        registerReceiver(mDownloadReceiver,filter);
    }

    private void unRegisterReceiver(){
        // Skips the unregister call when no receiver has been created.
        if (mDownloadReceiver!=null)
            mContext.unregisterReceiver(mDownloadReceiver);
    }

    private void showLoadingDialog(Context context) {
        // Builds a new dialog on every call, so the isShowing check is about a dialog that was
        // just created.
        mDialog= AppUtils.progressDialog(context);
        if (!mDialog.isShowing())
            mDialog.show();
    }

    private void cancelLoadingDialog() {
        // The null check covers a dismissal before any dialog has been created.
        if (mDialog!=null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
