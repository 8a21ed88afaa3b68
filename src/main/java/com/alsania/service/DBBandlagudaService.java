/*
 * Runs a background sync that goes through the stored students one at a time, fetching each
 * student's profile image, messages and homework from the server and saving them locally. onStart
 * starts a run only when the device is online and AppUtils.CAN_SYNC_DATA is set.
 * downloadDataFromServer loads the students and copies the first one's ids into shared fields that
 * the request builders read. The onDownload*Loaded callbacks chain image, then messages, then
 * homework, then UpdateNextStudentData, which loads the next student and starts the chain again.
 * The onOffline*Loaded callbacks save fetched data on new threads and raise notifications and the
 * launcher badge.
 */
package com.alsania.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.models.Homework;
import com.alsania.models.Messages;
import com.alsania.models.UserClass;
import com.alsania.offline.asyncprocesses.LoadOfflineHomeworks;
import com.alsania.offline.asyncprocesses.LoadOfflineMessages;
import com.alsania.offline.asyncprocesses.LoadOfflineMessagesHoly;
import com.alsania.offline.asyncprocesses.LoadOfflineUserImage;
import com.alsania.offline.listeners.DownloadHomeworksListener;
import com.alsania.offline.listeners.DownloadMessagesListener;
import com.alsania.offline.listeners.DownloadUserImageListener;
import com.alsania.offline.listeners.OfflineHomeworksListener;
import com.alsania.offline.listeners.OfflineMessagesListener;
import com.alsania.offline.listeners.OfflineUserImageListener;
import com.alsania.repository.database.AppHomeworksHelper;
import com.alsania.repository.database.AppMessagesHelper;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.database.DatabaseHelper;
import com.alsania.view.activities.ActivityMessages;
import com.alsania.view.activities.ActivityMessagesHoly;
import com.alsania.view.activities.ActivitySplash;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements the offline and download listener interfaces for image, messages and homework, so the
 * service can act as the listener for every step of the chain.
 */
public class DBBandlagudaService extends Service implements
		OfflineUserImageListener, DownloadUserImageListener,
		OfflineMessagesListener, DownloadMessagesListener,
		OfflineHomeworksListener, DownloadHomeworksListener {

	Context context;
	Calendar dateTime;
	/**
	 * User count taken once per run. UpdateNextStudentData ends the run when currentUserCount + 1
	 * equals it, so with three users the run ends after index 2 finishes.
	 */
	int totalUsersCount = 0;
	/**
	 * Index into UsersList of the student being synced. downloadDataFromServer resets it to 0.
	 */
	int currentUserCount = 0;
	ArrayList<UserClass> UsersList;
	ArrayList<UserClass> UsersList1;
	/**
	 * userId, schoolCode and classCode hold the current student's ids. Each request builder and
	 * each worker thread reads them when it runs, so their values change as the run moves to the
	 * next student.
	 */
	public String userId ="";
	String schoolCode = "";
	String classCode = "";
	int EventsCount;
	
	private String preSyncDateDynamic = "";
	int eventCount = 0;
	int currentEvents = 0;
	
	/**
	 * Default shared preferences, set in onCreate. Read for Shared_Schoolcode and Shared_UserId.
	 */
	SharedPreferences mPreferences;
	private String prevSyncDate = "";
	final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
			"Aug", "Sep", "Oct", "Nov", "Dec" };
	
	Calendar c;
	private AppUserHelper usrHelperObj = null;
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		// Binding is not offered, so the service works only through start requests.
		return null;
	}
	
	@Override
	public void onCreate() {
		// context is this service, so every helper, async task and notification below is created
		// against it.
		context = this;
		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		dbhelper = new DatabaseHelper(context);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// TAG is static and starts empty, so any log line written before the first start uses an
		// empty tag.
		TAG = "onStartCommand";
		Log.d(MODULE+TAG," ");
		// CAN_SYNC_DATA acts as a global guard. It is cleared here and set back to true after
		// the last student finishes, when there are no users, or when a step in the chain finds
		// the device offline.
		if (AppUtils.isOnline(context) && AppUtils.CAN_SYNC_DATA) {
			// The flag is cleared before the chain starts, so a second start request that arrives
			// during a run skips the sync.
			AppUtils.CAN_SYNC_DATA = false;
			downloadDataFromServer();
		}
		super.onStart(intent, startId);
	}
	
	private void downloadDataFromServer() {
		AppUserHelper usrhelper = new AppUserHelper(context);
		// The count and the list come from two separate queries. The count decides when the run
		// ends, and the list supplies each student's ids.
		this.totalUsersCount = usrhelper.getUserCount();
		this.UsersList = usrhelper.getAllUsersDetail();
		this.currentUserCount = 0;
		if ((this.UsersList != null) && (this.UsersList.size() > 0)) {
			// Student 0 is copied into the shared fields before the first request is built.
			this.userId = this.UsersList.get(this.currentUserCount).getUserId();
			this.schoolCode = this.UsersList.get(this.currentUserCount).getSchoolCode();
			this.classCode = this.UsersList.get(this.currentUserCount).getClassId();
			this.preSyncDateDynamic = this.UsersList.get(this.currentUserCount).getPrevSyncDt();
			// If the device is offline at this point, no chain starts and the guard is released.
			if (AppUtils.isOnline(context)) {
				LoadUserImage();
			} else {
				AppUtils.CAN_SYNC_DATA = true;
			}
		} else {
			AppUtils.CAN_SYNC_DATA = true;
		}
	}
	
	public void LoadUserImage() {
		String url = "";
		Log.d(TAG,"Job running");
		AppUserHelper usdb = new AppUserHelper(context);
		// The image URL comes from the stored user row. If the row or its URL is missing or empty,
		// url stays empty and the task is still started.
		UserClass reg = usdb.getUserDetail(this.userId);
		usdb.closeDatabase();
		if ((reg != null) && (reg.getUserImageUrl() != null)
				&& (!reg.getUserImageUrl().equals(""))) {
			url = reg.getUserImageUrl();
		}
		// FormUrlUserImage reads userId, so the fields must be set before this call.
		new LoadOfflineUserImage(context, FormUrlUserImage(), url).execute();
	}
	
	public void LoadMessages() {
		Log.d(TAG,"Job running");
		// The badge is cleared before fetching. The message and homework workers set it again when
		// they find unread items.
		BadgeUtils.getInstance().clearBadge(this.getApplicationContext());
		// The endpoint is chosen by the school code saved in preferences, not by the schoolCode
		// field of the student being synced.
		if (mPreferences.getString("Shared_Schoolcode", "")
				.equalsIgnoreCase("SSPHOLYAN")) {
			String url = AppUtils.G_SERVICE_URL + "GetCurrentDateMessageswithlimit";
			// The limit string is passed unchanged as the Limit parameter.
			new LoadOfflineMessagesHoly(context, getMessageParams("0,10"), url, userId).execute();
		} else {
			String url = AppUtils.G_SERVICE_URL + "GetCurrentDateMessages";
			new LoadOfflineMessages(context, FormUrlMessages(), url, userId).execute();
		}
	}
	
	public void LoadHomeworks() {
		String url = AppUtils.G_SERVICE_URL + "GetHomework";
		// Builds the homework request for the current student's school and class, dated today by
		// FormUrlHomeworks.
		new LoadOfflineHomeworks(context, FormUrlHomeworks(), url, userId).execute();
	}
	
	public void UpdateNextStudentData(boolean IsSuccess) {
		// Moves on to the next stored student, or re-enables syncing after the last one.
		Log.d(TAG,"Job running");
		if (IsSuccess) {
			// Example: with totalUsersCount 2, index 0 moves to 1 and the chain restarts; when
			// index 1 finishes it matches and the guard is released.
			if (this.totalUsersCount == this.currentUserCount + 1) {
				AppUtils.CAN_SYNC_DATA = true;
			} else {
				this.currentUserCount = this.currentUserCount + 1;
				if (AppUtils.isOnline(context)) {
					getdownloadUserData(this.currentUserCount);
				} else {
					AppUtils.CAN_SYNC_DATA = true;
				}
			}
		}
	}
	
	public void getdownloadUserData(int pos) {
		// pos must be a valid index into the UsersList that downloadDataFromServer loaded.
		this.userId = this.UsersList.get(pos).getUserId();
		this.schoolCode = this.UsersList.get(pos).getSchoolCode();
		this.classCode = this.UsersList.get(pos).getClassId();
		this.preSyncDateDynamic = this.UsersList.get(pos).getPrevSyncDt();

		if (AppUtils.isOnline(context)) {
			LoadUserImage();
		}
	}
	
	/**
	 * Builds the non-Holy message request from the school, the class, today's date in the device's
	 * default locale and the student id. The capacity of 2 is only a sizing hint, and the list
	 * grows to four entries.
	 */
	public List<NameValuePair> FormUrlMessages() {
		SimpleDateFormat dateFormat1 = null;
		String currentDate = "";
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		try {
			params.add(new BasicNameValuePair("SchoolCode", this.schoolCode));
			params.add(new BasicNameValuePair("ClassId", this.classCode));
			dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			currentDate = dateFormat1.format(new Date());
			// PrevSyncDate is sent as today's date, not as preSyncDateDynamic.
			params.add(new BasicNameValuePair("PrevSyncDate", currentDate));
			params.add(new BasicNameValuePair("StudentID", this.userId));
		} catch (Exception e) {
			System.out.println("Error Occured At Form Url Registration  - "+ e.getMessage());
		}
		return params;
	}
	
	/**
	 * Used only for the Holy branch. Unlike FormUrlMessages it sends no date, only the limit.
	 */
	public List<NameValuePair> getMessageParams(String limit) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			params.add(new BasicNameValuePair("SchoolCode", this.schoolCode));
			params.add(new BasicNameValuePair("ClassId", this.classCode));
			params.add(new BasicNameValuePair("StudentID", userId));
			params.add(new BasicNameValuePair("Limit", limit));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
	
	/**
	 * Builds the image request, keyed by the current userId.
	 */
	public List<NameValuePair> FormUrlUserImage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		try {
			params.add(new BasicNameValuePair("UserId", this.userId));
			params.add(new BasicNameValuePair("SyncDate", ""));
		} catch (Exception e) {
			System.out.println("Error Occured At Form Url Registration  - " + e.getMessage());
		}
		return params;
	}
	
	public List<NameValuePair> FormUrlHomeworks() {
		SimpleDateFormat dateFormat1 = null;
		String currentDate = "";
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		try {
			params.add(new BasicNameValuePair("SchoolCode", this.schoolCode));
			params.add(new BasicNameValuePair("ClassId", this.classCode));
			// Locale.US keeps the digits ASCII whatever the device locale is, while
			// FormUrlMessages uses the default locale.
			dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			currentDate = dateFormat1.format(new Date());
			params.add(new BasicNameValuePair("HomeworkDate", currentDate));
		} catch (Exception e) {
			System.out.println("Error Occured At Form Url Registration  - "+ e.getMessage());
		}
		return params;
	}
	
	@Override
	public void onDownloadHomeworksLoaded(boolean IsSuccess) {
		// A successful homework step advances the run to the next student.
		if (IsSuccess) {
			UpdateNextStudentData(true);
		}
	}
	
	@Override
	public void onDownloadMessagesLoaded(boolean IsSuccess) {
		// Connectivity is checked again between steps, so losing the connection mid-run ends the
		// run with the guard released.
		if (IsSuccess && AppUtils.isOnline(context)) {
			LoadHomeworks();
		} else if (IsSuccess) {
			AppUtils.CAN_SYNC_DATA = true;
		}
	}
	
	@Override
	public void onDownloadUserImageLoaded(boolean IsSuccess) {
		if (IsSuccess && AppUtils.isOnline(context)) {
			LoadMessages();
		} else if (IsSuccess) {
			AppUtils.CAN_SYNC_DATA = true;
		}
	}
	
	@Override
	public void onOfflineHomeworksLoaded(boolean IsSuccess,
			final ArrayList<Homework> objHomeworks, int result) {
		Log.d(TAG,"Job Finished");
		// Homework is saved only when the task reports success with result 1. Any other result
		// value stores nothing.
		if (IsSuccess) {
			if (result == 1) {
				Thread worker = new Thread(new Runnable() {
					@Override
					public void run() {
						// The database work runs on a new thread, so the callback returns at once.
						AppHomeworksHelper db = new AppHomeworksHelper(context);
						Boolean isSaved = false;
						for (int i = 0; i < objHomeworks.size(); i++) {
							// Homework is treated as a duplicate when user, date and subject match. A
							// user's second homework with the same subject on the same date is skipped.
							isSaved = db.checkHomeWork(objHomeworks.get(i).getDate(), objHomeworks.get(i).getSubject(), objHomeworks.get(i).getUserId());
							if (!isSaved) {
								db.addHomework(objHomeworks.get(i));
							}
						}
						SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); 
						String todayDate =dateFormat1.format(new Date());
						// Counts today's unread homework using the default-locale date. A
						// notification and badge follow only when the count is above zero, and the
						// wording is plural for two or more.
						int unReadCount = db.getUnReadHomeWorksCount(todayDate);
						if (unReadCount>0) {
							if (unReadCount==1) {
								AppUtils.showHomeWorkNotification(context, getResources().getString(R.string.app_name),
										 unReadCount+" new homework", unReadCount,new Intent(context,ActivitySplash.class));
							} else {
								AppUtils.showHomeWorkNotification(context, getResources().getString(R.string.app_name),
										 unReadCount+" new homeworks", unReadCount,new Intent(context,ActivitySplash.class));
							}
							// Both workers set the badge, the message worker with its own count,
							// so whichever worker finishes last decides the number shown.
							BadgeUtils.getInstance().setBadge(getApplicationContext(),unReadCount);
						}
					}
				});
				worker.start();
			}
		}
	}
	
	@Override
	public void onOfflineMessagesLoaded(boolean IsSuccess,
			final ArrayList<Messages> objMessages, int result) {
		if (IsSuccess) {
			if (result == 1) {
				Thread worker = new Thread(new Runnable() {
					@Override
					public void run() {
						// Uses two helpers: messages for storage and counts, and users for saving
						// the last message date.
						AppMessagesHelper db = new AppMessagesHelper(context);
						AppUserHelper usrdb = new AppUserHelper(context);
						String MessageContent = "";
						String todayDate ="";
						SimpleDateFormat dateFormat1 = null;

						dateFormat1 = new SimpleDateFormat("yyyy-MM-dd",Locale.US); todayDate =dateFormat1.format(new Date());
						
						Calendar now = Calendar.getInstance();  
						int year = now.get(Calendar.YEAR); 
						int month = now.get(Calendar.MONTH); 
						int day = now.get(Calendar.DAY_OF_MONTH); 
						int hour = now.get(Calendar.HOUR_OF_DAY); 
						int minutes = now.get(Calendar.MINUTE);
				    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());  
				    	// dateobj is today's date. Non-Holy messages are stored only if their date
				    	// string contains it.
				    	String dateobj = dateFormat.format(now.getTime()).toString();
							for (int i = 0; i < objMessages.size(); i++) {
								String messageDate = "";
								String timestampPattern = "";
								// getMessageDate must hold a space between the date and the time.
								// Without one, dateTimeParts[1] throws and the worker thread dies.
								String[] dateTimeParts = objMessages.get(i).getMessageDate().split(" ");
									messageDate = dateTimeParts[0];
									// The leading "%" makes the date and time a SQL LIKE suffix pattern, so
									// any stored timestamp ending in this date and time counts as a match.
									timestampPattern = "%" + messageDate + " " + dateTimeParts[1];
									// schoolCode is the field as it stands when the worker runs.
									// Holy messages skip the timestamp check, and the result of
									// addMessage decides whether the text joins MessageContent.
									if (schoolCode.equalsIgnoreCase("SSPHOLYAN")) {

										if (db.addMessage(objMessages.get(i))) {
											MessageContent = MessageContent + objMessages.get(i).getMessage() + " \n";
										} 
									} else {

										// The lookup uses the user id carried by the message of the
										// student being synced.
										if (db.getAllMessageCountbyTimeStamp(objMessages.get(i).getUserId(), timestampPattern) == 0) {
											// Example: a new message whose date string is
											// yesterday's does not contain dateobj, so it is
											// skipped.
											if ((objMessages.get(i).getMessageDate())
													.contains(dateobj)) {
												if (db.addMessage(objMessages.get(i))) {
													MessageContent = MessageContent
															+ objMessages.get(i).getMessage() + " \n";
												}
											}
										}
									}
								}
						
						// The Holy branch counts unread messages for the student saved in
						// preferences and opens the Holy messages screen. The other branch counts
						// today's unread messages for the first message's user and opens the
						// standard screen.
						if (schoolCode.equalsIgnoreCase("SSPHOLYAN")) {
							int unreadCount = db.getUnreadMessagesCountByStudent(mPreferences.getString("Shared_UserId", "NA"));
							if (unreadCount>0) {
								
								if (unreadCount==1) {
									AppUtils.showMessageNotification(context, getResources().getString(R.string.app_name),
											 unreadCount+" new message", unreadCount,new Intent(context,ActivityMessagesHoly.class));
								} else {
									AppUtils.showMessageNotification(context, getResources().getString(R.string.app_name),
											 unreadCount+" new messages", unreadCount,new Intent(context,ActivityMessagesHoly.class));
								}
							}
						} else {
							// Both get(0) here and the later size() - 1 read need at least one
							// message whenever result is 1.
							int unreadCount = db.getUnreadMessagesCountByDate(objMessages.get(0).getUserId(), dateobj + "%");
							if (unreadCount>0) {
								
								if (unreadCount==1) {
									AppUtils.showMessageNotification(context, getResources().getString(R.string.app_name),
											 unreadCount+" new message", unreadCount,new Intent(context,ActivityMessages.class));
								} else {
									AppUtils.showMessageNotification(context, getResources().getString(R.string.app_name),
											 unreadCount+" new messages", unreadCount,new Intent(context,ActivityMessages.class));
								}
							}
						}

							// Stores the last message's date as that user's previous sync date, so
							// the order of the list decides which date is kept.
							usrdb.updateUserPrevsyncDt(objMessages.get(objMessages.size() - 1).getUserId(),
									objMessages.get(objMessages.size() - 1).getMessageDate());

						// The badge is always set here, even to zero. It uses the student saved in
						// preferences, not the student being synced.
						int unreadCount = db.getUnreadMessagesCountByStudent(mPreferences
								.getString("Shared_UserId", "NA"));
						BadgeUtils.getInstance().setBadge(getApplicationContext(),unreadCount);
					}
				});
				worker.start();
			}
		}
	}
	
	@Override
	public void onOfflineUserImageLoaded(boolean IsSuccess,
			final Bitmap imgBitmap, int result) {

		if (IsSuccess == true) {
			if (result == 1) {
				// PNG encoding and the database write run on a new thread.
				Thread worker = new Thread(new Runnable() {
					@Override
					public void run() {

						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						// PNG is lossless, so the quality argument 100 has no effect and the image
						// is stored as PNG bytes.
						imgBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
						byte[] image = stream.toByteArray();
						// userId is read when the thread runs, so it names whichever student is
						// current at that moment.
						new AppUserHelper(context).updateUserImage(userId, image);
					}
				});
				worker.start();
			}
		}
	}
	
	/**
	 * Reorders a day-month-year string into year-month-day form, turning "dd-MM-yyyy" input into
	 * "yyyy-MM-dd" output. Input that cannot be parsed returns an empty string. SimpleDateFormat
	 * parses leniently by default, so a day of 32 rolls over into the next month.
	 */
	public static String getConvertedDate(String strDate) {
		Date date = null;
		SimpleDateFormat dateFormat = null;
		SimpleDateFormat dateFormat1 = null;
		String convertedDate = "";

		try {
			dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			date = dateFormat.parse(strDate);

			dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			convertedDate = dateFormat1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return convertedDate;
	}
	
	/**
	 * Shared by every instance and assigned only in onStart.
	 */
	private static String TAG = "";
	private static final String MODULE = "DBBandlagudaService";
	DatabaseHelper dbhelper = null;
}
