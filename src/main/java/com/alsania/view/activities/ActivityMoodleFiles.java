/*
 * Shows the files of one Moodle module and downloads them on demand through DownloadService,
 * keeping a status code on each file. onCreate reads the module from the "file" extra, builds an
 * owner tag from the class name and module id, and, once write-storage permission is granted (or
 * at once before Android M), prepareFiles marks which files already exist locally and formats
 * their sizes before showFiles builds the adapter. A tap sets the file's status to 3 and starts
 * the service with its name, URL, list position and owner tag. DownloadReceiver, registered from
 * onStart to onStop, calls onFileDownloaded through a static listener set in onResume, which
 * records status 2 with the path on success or 1 on failure. Status 0 marks a file that has no
 * URL.
 */
package com.alsania.view.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.MoodleFileAdapter;
import com.alsania.listeners.OnDrawingDownloadListener;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.MoodleFile;
import com.alsania.models.MoodleModule;
import com.alsania.receiver.DownloadReceiver;
import com.alsania.service.DownloadService;

import java.io.File;
import java.util.List;

import static com.alsania.apputil.AppUtils.progressDialog;
import static com.alsania.apputil.AppUtils.showSnackBar;

public class ActivityMoodleFiles extends AppCompatActivity implements OnRecyclerItemClick, OnDrawingDownloadListener {

    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * answer.
     */
    private final static int WRITE_EXTERNAL_PERMISSION_CODE = 101;
    /**
     * The same list instance is given to the adapter, so the status and path changes made here
     * show after notifyDataSetChanged, and tap and download positions index into it.
     */
    private List<MoodleFile> mMoodleFileList;
    private TextView mTextViewNoFiles;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private MoodleFileAdapter mMoodleFilesAdapter;
    private DownloadReceiver mDownloadReceiver;
    private Dialog mDialog;
    private String mOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moodle_files);
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityHome.setWindowFlag(ActivityMoodleFiles.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            Window window = ActivityMoodleFiles.this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        mContext = ActivityMoodleFiles.this;
        MoodleModule moodleModule = (MoodleModule) getIntent().getSerializableExtra("file");
        // For a module id of 42 this gives "ActivityMoodleFiles/42"; it travels with each download
        // and must come back unchanged for onFileDownloaded to act.
        mOwner = ActivityMoodleFiles.class.getSimpleName() + "/" + moodleModule.getModuleId();
        mMoodleFileList = moodleModule.getFileList();

        mRecyclerView = findViewById(R.id.recyclerViewFiles);
        mTextViewNoFiles = findViewById(R.id.textViewNoFiles);

        // setting up toolbar
        Toolbar toolbarFiles = findViewById(R.id.toolbarViewFiles);
        toolbarFiles.setTitle(moodleModule.getName());
        toolbarFiles.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMoodleFiles.super.onBackPressed();
            }
        });

        // Runtime permission only exists from Android M; while a request is pending, nothing is
        // prepared until the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else {
                prepareFiles(mMoodleFileList);
            }
        } else {
            prepareFiles(mMoodleFileList);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop so the receiver only exists while the screen
        // is visible.
        registerReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is a static field, so the most recently resumed screen receives every
        // result; the owner check in onFileDownloaded filters out the rest.
        DownloadReceiver.mOnDrawingDownloadListener = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterReceiver();
    }

    @Override
    public void onRecyclerItemClicked(int pos, Object object) {
        // The position comes from the adapter, which is built on this same list, so it indexes the
        // tapped file directly.
        String fileURL = mMoodleFileList.get(pos).getFileURL();
        String fileName = mMoodleFileList.get(pos).getFileName();
        // Status 3 is set before the service starts so the row reflects the started download as
        // soon as the adapter is notified.
        mMoodleFileList.get(pos).setDownloadStatus(3);

        Intent serviceIntent = new Intent(ActivityMoodleFiles.this, DownloadService.class);
        serviceIntent.putExtra("fileName", fileName);
        serviceIntent.putExtra("fileUrl", fileURL);
        serviceIntent.putExtra("filePosition", pos);
        serviceIntent.putExtra("owner", mOwner);
        startService(serviceIntent);
        mMoodleFilesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFileDownloaded(String owner, boolean fileDownloaded, int pos, String filePath) {
        // Results started by other screens or other modules are ignored.
        if (owner.equals(mOwner)) {
            // A failed download sets status 1, the same state as a file not yet downloaded; the
            // path from the broadcast is stored either way.
            if (fileDownloaded) {
                mMoodleFileList.get(pos).setDownloadStatus(2);
                mMoodleFileList.get(pos).setFilePath(filePath);
            } else {
                mMoodleFileList.get(pos).setDownloadStatus(1);
                mMoodleFileList.get(pos).setFilePath(filePath);
            }
            mMoodleFilesAdapter.notifyDataSetChanged();
        }
    }

    private void prepareFiles(List<MoodleFile> moodleFileList) {
        // The dialog is shown and dismissed within this one synchronous call on the main thread.
        showLoadingDialog(mContext);
        if (moodleFileList != null && moodleFileList.size() > 0) {
            for (int i = 0; i < moodleFileList.size(); i++) {
                MoodleFile moodleFile = moodleFileList.get(i);
                String fileURL = moodleFile.getFileURL();
                // A URL of "NULL" or an empty URL marks an entry with nothing to download: status
                // 0 with name and path cleared.
                if (!fileURL.equals("NULL") && fileURL.length() > 0) {
                    String file = getFileStatus(fileURL);
                    // getFileStatus returns an empty string when no local copy exists, giving
                    // status 1; a found copy gives status 2 and its path.
                    moodleFileList.get(i).setFilePath(file.length() > 0 ? file : "");
                    moodleFileList.get(i).setDownloadStatus(file.length() > 0 ? 2 : 1);
                } else {
                    moodleFileList.get(i).setDownloadStatus(0);
                    moodleFileList.get(i).setFileName("");
                    moodleFileList.get(i).setFilePath("");
                }
                String size = moodleFile.getFileSize();
                // The size is a byte count; dividing by 1048576 gives MB and the substring keeps
                // at most two decimals: "1000000" gives 0.95367431640625, cut to "0.95", and
                // "1572864" gives "1.5", kept whole because the cut is limited to the string
                // length.
                Double fileSizeDbl = Double.parseDouble(size);
                String fileSize = "" + (fileSizeDbl / 1048576);
                // keep at most two decimals
                fileSize = "Size : " + (fileSize.substring(0, Math.min(fileSize.indexOf(".") + 3, fileSize.length()))) + " MB";
                moodleFileList.get(i).setFileSize(fileSize);
            }
        }
        cancelLoadingDialog();
        showFiles(moodleFileList);
    }

    private void showFiles(List<MoodleFile> moodleFileList) {
        if (moodleFileList != null && moodleFileList.size() > 0) {
            mTextViewNoFiles.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mMoodleFilesAdapter = new MoodleFileAdapter(mContext, ActivityMoodleFiles.this, ActivityMoodleFiles.this, moodleFileList);
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_top_to_bottom_anim));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mMoodleFilesAdapter);
        } else {
            mTextViewNoFiles.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private String getFileStatus(String fileUrl) {
        String filePath = "";
        if (fileUrl != null && fileUrl.length() > 0) {
            // Takes the text from the last "/" up to the last "?", so
            // ".../notes.pdf?forcedownload=1&token=..." gives "/notes.pdf"; the URL must contain a
            // "?" after its last "/".
            String filePathTemp = fileUrl.substring(fileUrl.lastIndexOf("/"), fileUrl.lastIndexOf("?"));
            if (filePathTemp.length() > 0) {
                File externalStorage = Environment.getExternalStorageDirectory();
                // Downloads are looked up in a SmartSchool folder at the root of external storage;
                // mkdir creates only that one level if it is missing.
                File smartSchoolDir = new File(externalStorage.getAbsolutePath() + "/SmartSchool/");
                if (!smartSchoolDir.exists()) {
                    smartSchoolDir.mkdir();
                }
                if (smartSchoolDir.exists()) {
                    File storedFile = new File(smartSchoolDir.getAbsolutePath(), filePathTemp);
                    if (storedFile.exists()) {
                        filePath = storedFile.getAbsolutePath();
                    }
                }
            }
        }
        return filePath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, and it is ignored.
        if (requestCode == WRITE_EXTERNAL_PERMISSION_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prepareFiles(mMoodleFileList);
            } else {
                // On denial the list is never prepared, so neither the recycler nor the
                // empty-state text is updated and no adapter exists.
                showSnackBar(findViewById(R.id.layoutRoot), "Permission denied");
            }
        }
    }

    private void registerReceiver() {
        mDownloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only gets broadcasts sent with this exact action string.
        intentFilter.addAction("com.alsania.downloadservice");
        registerReceiver(mDownloadReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        if (mDownloadReceiver != null) {
            // mContext is this activity, so this undoes the registration made in onStart.
            mContext.unregisterReceiver(mDownloadReceiver);
        }
    }

    private void showLoadingDialog(Context context) {
        mDialog = progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The key action is not checked, so this matches both the press and the
                    // release of back; returning true keeps the activity from also handling it.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        // back press closes the loading dialog
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void cancelLoadingDialog() {
        // Guards against no dialog having been created, or one already closed by the back key.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
