/*
 * Lists voice messages for a chosen date, downloads each message's audio through a background
 * service, and plays downloaded files in a dialog with a seek bar. onViewCreated shows today's
 * date and, when online, getVoiceMessagesThroughAPI fills mVoiceMessageList with fixed entries,
 * marking those already on disk, and showVoiceMessages binds the list to the adapter. Row taps
 * come back through onRecyclerItemClick: a download starts DownloadService with the row position
 * and owner, and onFileDownloaded updates that row when the receiver reports back. Playback shares
 * the static mPlayer, the isPlaying/isPaused flags and lastProgress across startPlaying,
 * pausePlaying, stopPlaying and a 100 ms seek-bar polling loop. The receiver is registered in
 * onStart and removed in onStop, and this fragment becomes the receiver's listener in onResume.
 */
package com.alsania.view.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.VoiceMessageAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnDrawingDownloadListener;
import com.alsania.listeners.OnRecyclerItemClickListenerWithFlag;
import com.alsania.models.VoiceMessage;
import com.alsania.receiver.DownloadReceiver;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.service.DownloadService;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;

public class FragmentVoiceMessages extends Fragment implements OnRecyclerItemClickListenerWithFlag, OnDrawingDownloadListener {

    /**
     * Cached in onCreate and used for connectivity checks, dialogs, starting the service and
     * finding the app's files directory.
     */
    private Context mContext;
    private FragmentManager mManager;
    private RelativeLayout mLayoutDate;
    private TextView mTextViewDate;
    private RecyclerView mRecyclerView;
    private TextView mTextViewNoVoiceMessages;

    /**
     * Retrofit service created in onViewCreated; the list here is built from fixed entries rather
     * than from a request.
     */
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Request that the loading dialog's back-key handler cancels.
     */
    private Call<JsonElement> mCallVoiceMessages;

    private Dialog mDialog;
    private VoiceMessageAdapter mVoiceMessageAdapter;
    /**
     * Shared with the adapter, so list indices are adapter positions; onRecyclerItemClick and
     * onFileDownloaded look entries up by position. It is cleared and refilled in place so the
     * adapter keeps the same list object.
     */
    private List<VoiceMessage> mVoiceMessageList;
    /**
     * Static fields holding the path and name of the message picked for playback; startPlaying
     * reads mFilePath as its data source instead of taking a parameter.
     */
    private static String mFilePath;
    private static String mFileName;
    private DownloadReceiver mDownloadReceiver;

    /**
     * Public static player shared across instances; null means none exists, which startPlaying
     * treats as needing a new one. stopPlaying and onDestroyView release it and set it back to
     * null.
     */
    public static MediaPlayer mPlayer;
    private ImageView mImgPlay;
    private ImageView mImgPause;
    private ImageView mImgStopPlay;
    private TextView mTvDuration;
    private SeekBar mSeekBar;
    /**
     * Runs the seek-bar polling loop through runnable; every stop path removes its callbacks.
     */
    private Handler mHandler = new Handler();
    /**
     * isPlaying is true while playback runs and isPaused after pausePlaying; together with mPlayer
     * being null they choose the branch in startPlaying.
     */
    private boolean isPlaying = false;
    private boolean isPaused = false;
    private int mCurrentPosition = -1;
    /**
     * Last playback position in milliseconds, recorded by updateSeekbar, restored to the seek bar
     * when playback starts or resumes, and reset to 0 by stopPlaying.
     */
    private int lastProgress = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context and fragment manager are cached before any view exists and reused by the later
        // callbacks.
        mContext = getContext();
        mManager = getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_voice_messages, container, false);

        // Header
        ActivityHome.mHeader.setText("Voice Messages");
        // The toolbar belongs to the host activity as static fields, so this screen sets its own
        // title and back arrow each time its view is created.
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow pops the top transaction, returning to the previous screen.
                mManager.popBackStack();
            }
        });

        // View references are kept in fields because onViewCreated, showVoiceMessages and the date
        // picker use them later.
        mLayoutDate = view.findViewById(R.id.dateLayout);
        mTextViewDate = view.findViewById(R.id.textViewDate);
        mRecyclerView = view.findViewById(R.id.recyclerViewVoiceMessage);
        mTextViewNoVoiceMessages = view.findViewById(R.id.textViewNoVoiceMessage);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // Same yyyy-MM-dd pattern as the date picker, so the label looks the same whether it comes
        // from today or from a picked date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        mTextViewDate.setText(date);

        mLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(mTextViewDate);
            }
        });

        // When offline the list is not loaded and the empty-state text shows; a date picked later
        // still loads it, because the picker's callback does no connectivity check.
        if (AppUtils.isOnline(mContext)) {
            getVoiceMessagesThroughAPI(date);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoVoiceMessages.setVisibility(View.VISIBLE);
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so download broadcasts are only received while the
        // fragment is started.
        registerReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the most recently resumed screen receives onFileDownloaded; the
        // owner check there drops results meant for other screens.
        DownloadReceiver.mOnDrawingDownloadListener = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callbacks ends updateSeekbar's self-reposting loop, which would otherwise
        // keep running after the view is gone.
        mHandler.removeCallbacks(runnable);
        // Stopping, releasing and nulling the shared player means a later startPlaying builds a
        // new one.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    // Fills the list with fixed sample messages for the given date
    private void getVoiceMessagesThroughAPI(String date) {
        // The same list object is reused because the adapter holds it; once the adapter exists,
        // showVoiceMessages only calls notifyDataSetChanged.
        if (mVoiceMessageList == null) {
            mVoiceMessageList = new ArrayList<>();
        } else {
            mVoiceMessageList.clear();
        }
        // Each entry is built with the requested date and a fixed URL; the check below skips
        // entries whose URL flag is off or whose URL is the literal "NULL" or empty.
        VoiceMessage voiceMessage0 = new VoiceMessage("DEMOSCHOOL_2019031321515524685399391.mp3", date, "05:39 PM", "","http://media.example/XML/DEMOSCHOOL/SMS/VoiceSMS/AudioFiles/DEMOSCHOOL_201903132151552468539939.mp3","Test A","","","",true,0);
        if (voiceMessage0.isURL() && !voiceMessage0.getURL().equals("NULL") && voiceMessage0.getURL().length() > 0) {
            // An empty result from getFileStatus means no local copy, giving empty path and name
            // and status 0; otherwise status is 2 and the name is the URL's last segment, e.g. a
            // URL ending "/a.mp3" with files/a.mp3 present gives name "a.mp3".
            String path = getFileStatus(voiceMessage0.getURL());
            voiceMessage0.setPath(path.length() > 0 ? path : "");
            voiceMessage0.setFileStatus(path.length() > 0 ? 2 : 0);
            voiceMessage0.setName(path.length() > 0 ? voiceMessage0.getURL().substring(voiceMessage0.getURL().lastIndexOf("/") + 1) : "");
        }
        // Same local-file check as for the first entry, repeated for each remaining one.
        VoiceMessage voiceMessage1 = new VoiceMessage("DEMOSCHOOL_2019031321515524685399392.mp3", date, "06:39 PM", "","http://media.example/XML/DEMOSCHOOL/SMS/VoiceSMS/AudioFiles/DEMOSCHOOL_201903132151552468539939.mp3","Test A","","","",true,0);
        if (voiceMessage1.isURL() && !voiceMessage1.getURL().equals("NULL") && voiceMessage1.getURL().length() > 0) {
            String path = getFileStatus(voiceMessage1.getURL());
            voiceMessage1.setPath(path.length() > 0 ? path : "");
            voiceMessage1.setFileStatus(path.length() > 0 ? 2 : 0);
            voiceMessage1.setName(path.length() > 0 ? voiceMessage1.getURL().substring(voiceMessage1.getURL().lastIndexOf("/") + 1) : "");
        }
        VoiceMessage voiceMessage2 = new VoiceMessage("DEMOSCHOOL_2019031321515524685399393.mp3", date, "07:39 PM", "","http://media.example/XML/DEMOSCHOOL/SMS/VoiceSMS/AudioFiles/DEMOSCHOOL_201903132151552468539939.mp3","Test A","","","",true,0);
        if (voiceMessage2.isURL() && !voiceMessage2.getURL().equals("NULL") && voiceMessage2.getURL().length() > 0) {
            String path = getFileStatus(voiceMessage2.getURL());
            voiceMessage2.setPath(path.length() > 0 ? path : "");
            voiceMessage2.setFileStatus(path.length() > 0 ? 2 : 0);
            voiceMessage2.setName(path.length() > 0 ? voiceMessage2.getURL().substring(voiceMessage2.getURL().lastIndexOf("/") + 1) : "");
        }
        VoiceMessage voiceMessage3 = new VoiceMessage("DEMOSCHOOL_2019031321515524685399394.mp3", date, "08:39 PM", "","http://media.example/XML/DEMOSCHOOL/SMS/VoiceSMS/AudioFiles/DEMOSCHOOL_201903132151552468539939.mp3","Test A","","","",true,0);
        if (voiceMessage3.isURL() && !voiceMessage3.getURL().equals("NULL") && voiceMessage3.getURL().length() > 0) {
            String path = getFileStatus(voiceMessage3.getURL());
            voiceMessage3.setPath(path.length() > 0 ? path : "");
            voiceMessage3.setFileStatus(path.length() > 0 ? 2 : 0);
            voiceMessage3.setName(path.length() > 0 ? voiceMessage3.getURL().substring(voiceMessage3.getURL().lastIndexOf("/") + 1) : "");
        }
        // Insertion order is display order, so positions 0 to 3 map to these four entries.
        mVoiceMessageList.add(voiceMessage0);
        mVoiceMessageList.add(voiceMessage1);
        mVoiceMessageList.add(voiceMessage2);
        mVoiceMessageList.add(voiceMessage3);
        showVoiceMessages(mVoiceMessageList);
    }

    /**
     * Adapter callback: flag selects play or download, and position indexes mVoiceMessageList; it
     * is also remembered in mCurrentPosition.
     */
    @Override
    public void onRecyclerItemClick(final int position, String flag, Object object) {

        mCurrentPosition = position;
        VoiceMessage voiceMessage = mVoiceMessageList.get(position);

        switch (flag) {
            case VoiceMessageAdapter.FLAG_PLAY:
                // An empty path (status 0 from getFileStatus) shows a snackbar instead of opening
                // the player dialog.
                mFilePath = voiceMessage.getPath();
                mFileName = voiceMessage.getName();
                if (mFilePath.equals("")) {
                    AppUtils.showSnackBar(getView(), "File doesn't exist");
                } else {
                    showMediaPlayerDialog(mContext, mFileName, mFilePath);
                }
                break;

            case VoiceMessageAdapter.FLAG_DOWNLOAD:
                if (!AppUtils.isOnline(mContext)) {
                    AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
                } else {
                    // Status 1 is set and the list redrawn before the service starts, so the row
                    // shows a download in progress until onFileDownloaded sets 2 or 0.
                    voiceMessage.setFileStatus(1);
                    mVoiceMessageAdapter.notifyDataSetChanged();
                    Intent serviceIntent = new Intent(mContext, DownloadService.class);
                    // The file name is the URL text after its last slash; position and owner
                    // travel with the request so the result can find this fragment and this row.
                    serviceIntent.putExtra("fileName", voiceMessage.getURL().substring(voiceMessage.getURL().lastIndexOf("/") + 1));
                    serviceIntent.putExtra("fileUrl", voiceMessage.getURL());
                    serviceIntent.putExtra("filePosition", position);
                    serviceIntent.putExtra("owner", FragmentVoiceMessages.class.getSimpleName());
                    mContext.startService(serviceIntent);
                }
                break;
        }

    }

    @Override
    public void onFileDownloaded(String owner, boolean isFileDownloaded, int filePosition, String path) {
        // Results from downloads started by other screens carry a different owner and are ignored.
        if (owner.equals(FragmentVoiceMessages.class.getSimpleName())) {
            VoiceMessage voiceMessage = mVoiceMessageList.get(filePosition);
            // Success sets status 2 and failure 0; filePosition is used as an index into the
            // current list and the reported path is stored as given.
            voiceMessage.setFileStatus(isFileDownloaded == true ? 2 : 0);
            voiceMessage.setPath(path);
            mVoiceMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a full-width, untitled dialog on a transparent background, wires its controls to the
     * playback methods and starts playing at once; it is not cancelable, so the stop button is its
     * only way to close.
     */
    private void showMediaPlayerDialog(Context context, String fileName, String filePath) {

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_media_player);

        // Copying the current attributes and changing only width and height keeps the window's
        // other settings.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        // Controls go into fields because startPlaying, pausePlaying, stopPlaying and
        // updateSeekbar toggle them outside this method.
        mImgPlay = dialog.findViewById(R.id.img_play);
        mImgPause = dialog.findViewById(R.id.img_pause);
        mImgStopPlay = dialog.findViewById(R.id.img_stop_play);
        mTvDuration = dialog.findViewById(R.id.tv_duration);
        mSeekBar = dialog.findViewById(R.id.seekbar);
        TextView tvFileName = dialog.findViewById(R.id.tv_file_name);
        tvFileName.setText(fileName);

        startPlaying();

        mImgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPlaying();
            }
        });

        mImgPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausePlaying();
            }
        });

        mImgStopPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopPlaying();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds because the bar's maximum is the player's duration;
                // this also fires on updateSeekbar's programmatic updates, so the label follows
                // playback every 100 ms.
                mTvDuration.setText(AppUtils.getTimeString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Seeks only while playing; dragging the thumb while paused does not move the
                // player.
                if (isPlaying == true) {
                    int trackingPosition = seekBar.getProgress();
                    mPlayer.seekTo(trackingPosition);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isPlaying == true) {
                    int trackingPosition = seekBar.getProgress();
                    mPlayer.seekTo(trackingPosition);
                }
            }
        });

        // Back and outside taps cannot dismiss it, so playback is stopped through the stop button
        // before the dialog closes.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void startPlaying() {
        // A new player is built when none exists or one is already playing; otherwise the existing
        // player was paused and is resumed.
        if (mPlayer == null || isPlaying) {
            mPlayer = new MediaPlayer();
            try {
                // prepare() runs synchronously on this thread; an IOException from setDataSource
                // or prepare is only printed.
                mPlayer.setDataSource(mFilePath);
                mPlayer.prepare();
                // When called, this listener swaps play for pause, starts playback, sets the bar's
                // maximum to the duration in ms, restores lastProgress and starts polling.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mImgPlay.setVisibility(View.GONE);
                        mImgPause.setVisibility(View.VISIBLE);
                        mTvDuration.setVisibility(View.VISIBLE);
                        mPlayer.start();
                        isPlaying = true;
                        isPaused = false;
                        mSeekBar.setMax(mPlayer.getDuration());
                        mSeekBar.setProgress(lastProgress);
                        updateSeekbar();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Resume the paused player
            mImgPlay.setVisibility(View.GONE);
            // Resumes from where pause left off; the bar jumps to lastProgress at once and polling
            // restarts.
            mImgPause.setVisibility(View.VISIBLE);
            mPlayer.start();
            isPlaying = true;
            isPaused = false;
            mSeekBar.setProgress(lastProgress);
            updateSeekbar();
        }
        // On completion the buttons reset and polling stops; isPaused and lastProgress keep their
        // values.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mImgPlay.setVisibility(View.VISIBLE);
                mImgPause.setVisibility(View.GONE);
                isPlaying = false;
                mHandler.removeCallbacks(runnable);
            }
        });
    }

    private void stopPlaying() {
        try {
            if (mPlayer != null) {
                mImgPlay.setVisibility(View.VISIBLE);
                mImgPause.setVisibility(View.GONE);
                // The player is released directly; every flag and the progress go back to their
                // start values.
                mPlayer.release();
                isPlaying = false;
                isPaused = false;
                lastProgress = 0;
                mSeekBar.setProgress(0);
                mHandler.removeCallbacks(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared outside the try, so the next startPlaying builds a new player even if release
        // threw.
        mPlayer = null;
    }

    private void pausePlaying() {
        try {
            // Acts only on a player that is currently playing, so a second pause tap does nothing.
            if (mPlayer != null && mPlayer.isPlaying()) {
                mImgPlay.setVisibility(View.VISIBLE);
                mImgPause.setVisibility(View.GONE);
                isPlaying = false;
                isPaused = true;
                mPlayer.pause();
                mHandler.removeCallbacks(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the current position into the bar and lastProgress, then reposts runnable after 100
     * ms; the loop continues until pause, stop, completion or onDestroyView removes the callbacks.
     */
    private void updateSeekbar() {
        if (mPlayer != null) {
            int playbackPosition = mPlayer.getCurrentPosition();
            mSeekBar.setProgress(playbackPosition);
            lastProgress = playbackPosition;
        }
        mHandler.postDelayed(runnable, 100);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateSeekbar();
        }
    };

    private void showVoiceMessages(List<VoiceMessage> voiceMessageList) {
        // Once the adapter exists it shares the list object, so a refresh only needs
        // notifyDataSetChanged and visibility is left as is.
        if (mVoiceMessageAdapter != null) {
            mVoiceMessageAdapter.notifyDataSetChanged();
        } else {
            // On the first load the adapter is created only for a non-empty list; null or empty
            // shows the empty-state text.
            if (voiceMessageList != null && voiceMessageList.size() > 0) {
                mVoiceMessageAdapter = new VoiceMessageAdapter(voiceMessageList, this);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mVoiceMessageAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mTextViewNoVoiceMessages.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mTextViewNoVoiceMessages.setVisibility(View.VISIBLE);
            }
        }
    }

    // Returns the local path of the already downloaded file for the URL, or "" if it is not there
    private String getFileStatus(String string) {
        String path = "";
        if (string != null && string.length() > 0) {
            // The name is taken from the last slash on, e.g. "/a.mp3", and File joins it under the
            // app's internal files directory.
            String fileName = string.substring(string.lastIndexOf("/"));
            if (fileName.length() <= 0) {
                return "";
            }
            File dir = mContext.getFilesDir();
            File file = new File(dir.getAbsolutePath(), fileName);
            // A path is returned only when the file exists; "" means no local copy, which callers
            // read as not downloaded.
            if (file.exists()) {
                path = file.getAbsolutePath();
            }
        }
        return path;
    }

    private void registerReceiver() {
        mDownloadReceiver = new DownloadReceiver();
        IntentFilter filterDownloadReceiver = new IntentFilter();
        filterDownloadReceiver.addAction("com.alsania.downloadservice");
        // Registered on the host activity for this one action; requireNonNull throws if the
        // fragment is not attached.
        Objects.requireNonNull(getActivity()).registerReceiver(mDownloadReceiver, filterDownloadReceiver);
    }

    private void unRegisterReceiver() {
        if (mDownloadReceiver != null) {
            mContext.unregisterReceiver(mDownloadReceiver);
        }
    }

    /**
     * Opens a picker preset to today; the chosen date is written into the label and used to reload
     * the list.
     */
    private void datePickerDialog(final TextView textView) {

        Calendar cal = Calendar.getInstance();
        final int presentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH and the picker's month are both zero-based, so the value passes through
        // without adjustment.
        final int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if (presentYear == 0) {
            return;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // Starts from the current time, and only the date fields change; the time of day
                // does not matter because the format prints only the date.
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.set(Calendar.YEAR, selectedYear);
                newCalendar.set(Calendar.MONTH, monthOfYear);
                newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                textView.setText(simpleDateFormat.format(newCalendar.getTime()));
                // The list is reloaded from the label's text just set, so the label and the
                // entries' dates match.
                getVoiceMessagesThroughAPI(textView.getText().toString().trim());
            }
        }, presentYear, month, day);

        datePickerDialog.show();
    }

    /**
     * Shows a progress dialog whose back key cancels mCallVoiceMessages and dismisses the dialog;
     * returning true stops the back press from going further.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mCallVoiceMessages.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it without a loading dialog
     * does nothing.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
