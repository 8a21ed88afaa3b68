/*
 * Runs a background sync, as an Android scheduled job, for each user stored on the device. For
 * each user in turn it fetches messages and then homework from the school service, stores new rows
 * in the local database, and raises notifications and a launcher badge for unread items. The
 * listener callbacks chain the steps: a successful onDownloadMessagesLoaded starts LoadHomeworks,
 * and a successful onDownloadHomeworksLoaded calls UpdateNextStudentData, which either moves to
 * the next user or ends the run. The current user's id, school and class live in fields that the
 * parameter builders and storage threads read. A static flag in AppUtils keeps runs from
 * overlapping, and finishSync clears it and reports the job finished.
 */
package com.alsania.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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

public class SmartSchoolJobService extends JobService implements
		OfflineUserImageListener, DownloadUserImageListener,
		OfflineMessagesListener, DownloadMessagesListener,
		OfflineHomeworksListener, DownloadHomeworksListener {
	private static final String TAG = "JobService";
	private Context context;
	Calendar c;
	/**
	 * currentUserCount is the index into UsersList of the user being synced. totalUsersCount is
	 * the user total from a separate count query; UpdateNextStudentData ends the run when the
	 * index reaches that total minus one.
	 */
	int totalUsersCount = 0, currentUserCount = 0;
	ArrayList<UserClass> UsersList;
	/**
	 * These fields hold the user currently being synced. They are reloaded from UsersList before
	 * each LoadMessages and read by the parameter builders and the storage threads.
	 */
	public String userId = "";
	String schoolCode = "", classCode = "";
	private String preSyncDateDynamic = "";
	/**
	 * Holds the running job's parameters; it is non-null only while a sync chain is active.
	 * finishSync nulls it before calling jobFinished, so each stored set of parameters is handed
	 * to jobFinished once.
	 */
	private JobParameters mJobParams;
	SharedPreferences mPreferences;
	Calendar dateTime;

	final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
			"Aug", "Sep", "Oct", "Nov", "Dec" };

	private DatabaseHelper dbhelper = null;

	@Override
	public void onCreate() {
		Log.d(TAG, "On_Create");
		this.context = this;
		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		dbhelper = new DatabaseHelper(context);
		super.onCreate();
	}

	@Override
	public boolean onStartJob(JobParameters params) {
		Log.d(TAG, "Job Started");
		// startBackgroundWork stores params only when it starts a chain, so the comparison below
		// is true while work continues in the background. If the chain ended synchronously,
		// finishSync has already nulled mJobParams and the result is false.
		startBackgroundWork(params);
		// jobFinished runs through finishSync once the listener chain ends. Passing false asks
		// for no reschedule.
		return mJobParams == params;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		Log.d(TAG, "Job Cancelled");
		// Returning false tells the scheduler not to retry. Nothing here stops the running chain
		// or touches mJobParams or CAN_SYNC_DATA.
		return false;
	}

	private void startBackgroundWork(JobParameters params) {
		// When offline, or when another run holds the flag, nothing starts and mJobParams is left
		// as it was.
		if (AppUtils.isOnline(context)) {
			if (AppUtils.CAN_SYNC_DATA) {
				// CAN_SYNC_DATA is a static guard against overlapping sync runs. It is set back to
				// true through finishSync when the chain ends, whether it completes or the device
				// goes offline mid-chain.
				AppUtils.CAN_SYNC_DATA = false;
				mJobParams = params;
				Log.d(TAG, "Job running");
				downloadDataFromServer();
			}
		}
	}

	/**
	 * Loads every stored user and starts the chain with index 0. With no users, or when offline,
	 * the run ends at once through finishSync.
	 */
	private void downloadDataFromServer() {
		AppUserHelper helper = new AppUserHelper(context);
		// The count comes from its own query and must match UsersList's size, because
		// UpdateNextStudentData indexes the list up to this total minus one.
		totalUsersCount = helper.getUserCount();
		UsersList = helper.getAllUsersDetail();
		currentUserCount = 0;
		if (UsersList != null && UsersList.size() > 0) {
			userId = UsersList.get(currentUserCount).getUserId();
			schoolCode = UsersList.get(currentUserCount).getSchoolCode();
			classCode = UsersList.get(currentUserCount).getClassId();
			preSyncDateDynamic = UsersList.get(currentUserCount)
					.getPrevSyncDt();
			if (AppUtils.isOnline(context)) {
				LoadMessages();
			} else {
				finishSync();
			}
		} else {
			finishSync();
		}
	}

	/**
	 * Clears the overlap guard first, then hands the saved parameters to jobFinished. Copying and
	 * nulling mJobParams makes a repeated call skip jobFinished.
	 */
	private void finishSync() {
		AppUtils.CAN_SYNC_DATA = true;
		if (mJobParams != null) {
			JobParameters params = mJobParams;
			mJobParams = null;
			jobFinished(params, false);
		}
	}

	/**
	 * Looks up the current user's stored image URL, falling back to an empty string when the user
	 * or URL is missing, and starts LoadOfflineUserImage with it. A successful
	 * onDownloadUserImageLoaded then goes on to LoadMessages.
	 */
	public void LoadUserImage() {
		Log.d(TAG, "Job running");
		String userImageUrl = "";
		AppUserHelper helper = new AppUserHelper(context);
		UserClass user = helper.getUserDetail(userId);
		helper.closeDatabase();
		if (user != null) {
			if (user != null && user.getUserImageUrl() != null
					&& !user.getUserImageUrl().equals("")) {
				userImageUrl = user.getUserImageUrl();
			}
		}
		new LoadOfflineUserImage(context, FormUrlUserImage(), userImageUrl)
				.execute();
	}

	public void LoadMessages() {
		Log.d(TAG, "Job running");
		// The badge is cleared before each fetch; onOfflineMessagesLoaded sets it again from the
		// unread count after storing messages.
		BadgeUtils.getInstance().clearBadge(getApplicationContext());
		// The service is chosen by the school code saved in shared preferences.
		// onOfflineMessagesLoaded chooses its storage branch by the current user's schoolCode
		// field instead, so the two branches line up only when these codes agree.
		String shared_schoolCode = mPreferences.getString("Shared_Schoolcode",
				"");
		// These schools use the paged message service
		if (shared_schoolCode.equalsIgnoreCase("SSPHOLYAN")
				|| shared_schoolCode.equalsIgnoreCase("KLMAUX")
				|| shared_schoolCode.equalsIgnoreCase("SSPDBEGMR")
				|| shared_schoolCode.equalsIgnoreCase("SSPDBEGMRPR")
				|| shared_schoolCode.equalsIgnoreCase("DBEMREXC")) {
			String serviceName = AppUtils.G_SERVICE_URL
					+ "GetCurrentDateMessageswithlimit";
			// The paged service gets getMessageParams with the limit string "0,10" passed through
			// unchanged.
			new LoadOfflineMessagesHoly(context,
					getMessageParams("0,10"),
					serviceName, userId).execute();
		} else {
			String serviceName = AppUtils.G_SERVICE_URL
					+ "GetCurrentDateMessages";
			new LoadOfflineMessages(context, FormUrlMessages(), serviceName,
					userId).execute();
		}
	}

	/**
	 * Runs only after a successful messages download; its own success callback moves the chain on
	 * to the next user.
	 */
	public void LoadHomeworks() {
		String serviceName = AppUtils.G_SERVICE_URL + "GetHomework";
		new LoadOfflineHomeworks(context, FormUrlHomeworks(), serviceName,
				userId).execute();
	}

	/**
	 * Advances only when IsSuccess is true. With 3 users, the calls after indexes 0 and 1 move to
	 * indexes 1 and 2, and the call after index 2 finds 3 == 2 + 1 and ends the run.
	 */
	public void UpdateNextStudentData(boolean IsSuccess) {
		Log.d(TAG, "Job running");
		if (IsSuccess) {
			if (totalUsersCount == currentUserCount + 1) {
				finishSync();
			} else {
				currentUserCount = currentUserCount + 1;
				if (AppUtils.isOnline(context)) {
					getdownloadUserData(currentUserCount);
				} else {
					finishSync();
				}
			}
		}
	}

	/**
	 * Copies user usercount into the shared fields and restarts the per-user chain with messages;
	 * usercount must be a valid index into UsersList.
	 */
	public void getdownloadUserData(int usercount) {
		userId = UsersList.get(usercount).getUserId();
		schoolCode = UsersList.get(usercount).getSchoolCode();
		classCode = UsersList.get(usercount).getClassId();
		preSyncDateDynamic = UsersList.get(usercount).getPrevSyncDt();
		if (AppUtils.isOnline(context)) {
			LoadMessages();
		} else {
			finishSync();
		}
	}

	/**
	 * PrevSyncDate is sent as today's date in yyyy-MM-dd form under the default locale, not as the
	 * stored preSyncDateDynamic. The initial capacity of 2 only sizes the list, which grows to
	 * hold all four pairs.
	 */
	public List<NameValuePair> FormUrlMessages() {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		try {
			params.add(new BasicNameValuePair("SchoolCode", schoolCode));
			params.add(new BasicNameValuePair("ClassId", classCode));
			String currentDBString = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault()).format(new Date());
			params.add(new BasicNameValuePair("PrevSyncDate", currentDBString));
			params.add(new BasicNameValuePair("StudentID", userId));
		} catch (Exception ex) {
			System.out
					.println("Error Occured At Form Url Registration  - "
							+ ex.getMessage());
		}

		return params;
	}

	/**
	 * Unlike FormUrlMessages, this sends no date; the count string goes out as the Limit value.
	 */
	public List<NameValuePair> getMessageParams(String count) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		try {
			params.add(new BasicNameValuePair("SchoolCode", schoolCode));
			params.add(new BasicNameValuePair("ClassId", classCode));
			params.add(new BasicNameValuePair("StudentID", userId));
			params.add(new BasicNameValuePair("Limit", count));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return params;

	}

	/**
	 * Sends the current userId with SyncDate left empty.
	 */
	public List<NameValuePair> FormUrlUserImage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		try {
			params.add(new BasicNameValuePair("UserId", userId));
			params.add(new BasicNameValuePair("SyncDate", ""));
		} catch (Exception ex) {
			System.out
					.println("Error Occured At Form Url Registration  - "
							+ ex.getMessage());
		}

		return params;
	}

	/**
	 * HomeworkDate is today formatted with Locale.US, so its digits are ASCII whatever the device
	 * locale. FormUrlMessages uses the default locale instead.
	 */
	public List<NameValuePair> FormUrlHomeworks() {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		try {
			params.add(new BasicNameValuePair("SchoolCode", schoolCode));
			params.add(new BasicNameValuePair("ClassId", classCode));
			SimpleDateFormat localDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd", Locale.US);
			String dateFromate = localDateFormat.format(new Date());
			params.add(new BasicNameValuePair("HomeworkDate", dateFromate));
		} catch (Exception ex) {
			System.out
					.println("Error Occured At Form Url Registration  - "
							+ ex.getMessage());
		}

		return params;
	}

	/**
	 * A successful homework download completes the current user's steps.
	 */
	@Override
	public void onDownloadHomeworksLoaded(boolean IsSuccess) {
		if (IsSuccess) {
			UpdateNextStudentData(true);
		}
	}

	/**
	 * If the device goes offline between steps, the run ends through finishSync, which clears the
	 * overlap guard.
	 */
	@Override
	public void onDownloadMessagesLoaded(boolean IsSuccess) {
		if (IsSuccess) {
			if (AppUtils.isOnline(context)) {
				LoadHomeworks();
			} else {
				finishSync();
			}
		}
	}

	/**
	 * When offline, this callback takes no further step.
	 */
	@Override
	public void onDownloadUserImageLoaded(boolean IsSuccess) {
		if (IsSuccess) {
			if (AppUtils.isOnline(context)) {
				LoadMessages();
			}
		}

	}

	@Override
	public void onOfflineHomeworksLoaded(boolean IsSuccess,
			final ArrayList<Homework> objHomeworks, int result) {
		Log.d(TAG, "Job Finished");
		// Nothing is stored unless IsSuccess is true and result equals 1.
		if (IsSuccess && result == 1) {

			// Database writes and notifications run on a new thread rather than the caller's
			// thread. Rows are added only when checkHomeWork finds no existing row of the same user
			// with the same date and subject.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					AppHomeworksHelper helper = new AppHomeworksHelper(context);
					for (int i = 0; i < objHomeworks.size(); i++) {
						boolean IsHomeworkExists = helper.checkHomeWork(
								objHomeworks.get(i).getDate(),
								objHomeworks.get(i).getSubject(),
								objHomeworks.get(i).getUserId());
						if (!IsHomeworkExists) {
							helper.addHomework(objHomeworks.get(i));
						}
					}
					// Counts unread homework for today's date, formatted as yyyy-MM-dd.
					// Notification id HOMEWORK_NOTIFICATION_ID is reused, so each run replaces the
					// earlier homework notification.
					int unReadCount = helper.getUnReadHomeWorksCount(new SimpleDateFormat(
							"yyyy-MM-dd", Locale.getDefault())
							.format(new Date()));
					// One unread item gets the singular text and more get the plural, and the
					// badge is set to the same count. A zero count leaves both the notification
					// and the badge untouched.
					if (unReadCount > 0) {
						if (unReadCount == 1) {
							AppUtils.showNotificationCustom(context, AppUtils.HOMEWORK_NOTIFICATION_ID,
									getResources().getString(R.string.app_name),
									unReadCount + " new homework", unReadCount,
									new Intent(context, ActivitySplash.class));
						} else {
							AppUtils.showNotificationCustom(context, AppUtils.HOMEWORK_NOTIFICATION_ID,
									getResources().getString(R.string.app_name),
									unReadCount + " new homeworks", unReadCount,
									new Intent(context, ActivitySplash.class));
						}
						BadgeUtils.getInstance().setBadge(
								getApplicationContext(), unReadCount);
					}
				}

			});
			thread.start();

		}
	}

	@Override
	public void onOfflineMessagesLoaded(boolean IsSuccess,
			final ArrayList<Messages> objMessages, int result) {
		if (IsSuccess && result == 1) {
			// Storing and notifying run on a new thread, off the caller's thread.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					AppMessagesHelper helper = new AppMessagesHelper(context);
					AppUserHelper user_helper = new AppUserHelper(context);
					// Get Current Date
					String todayDate = new SimpleDateFormat("yyyy-MM-dd",
							Locale.US).format(new Date());
					Calendar c = Calendar.getInstance();
					int year = c.get(Calendar.YEAR);
					int month = c.get(Calendar.MONTH);
					int day = c.get(Calendar.DAY_OF_MONTH);
					int hour = c.get(Calendar.HOUR_OF_DAY);
					int minute = c.get(Calendar.MINUTE);
					// currentDate is today as yyyy-MM-dd in the default locale. It is matched
					// against message dates below and, with a trailing %, passed to the date-based
					// unread query.
					String currentDate = new SimpleDateFormat("yyyy-MM-dd",
							Locale.getDefault()).format(c.getTime())
							.toString();
					String conMessage = "";
					for (int i = 0; i < objMessages.size(); i++) {
						String[] messageDate = objMessages.get(i)
								.getMessageDate().split(" ");
						String formatedDate = messageDate[0];
						// The full date and time is used as the pattern, so only a stored
						// message with the same date and time matches.
						String timeStamp = objMessages.get(i).getMessageDate();
						// For these schools each message goes straight to addMessage, without the
						// timestamp and today's-date checks of the other branch.
						if (schoolCode.equalsIgnoreCase("SSPHOLYAN")
								|| schoolCode.equalsIgnoreCase("KLMAUX")
								|| schoolCode.equalsIgnoreCase("SSPDBEGMR")
								|| schoolCode.equalsIgnoreCase("SSPDBEGMRPR")
								|| schoolCode.equalsIgnoreCase("DBEMREXC")) {
							boolean added = helper.addMessage(objMessages
									.get(i));
							if (added) {
								conMessage = conMessage
										+ objMessages.get(0).getMessage()
										+ " \n";
							}
						} else {
							long count = helper.getAllMessageCountbyTimeStamp(
									userId, timeStamp);
							// For the other schools a message is stored only if no message already
							// has the same date and time and its date contains today's date.
							if (count == 0
									&& objMessages.get(i).getMessageDate()
											.contains(currentDate)) {
								boolean added = helper
										.addMessage(objMessages.get(i));
								if (added) {
									conMessage = conMessage
											+ objMessages.get(i)
													.getMessage() + " \n";
								}
							}
						}
					}
					int unReadCount = 0;
					// These schools count unread messages for the student id saved in preferences
					// under Shared_UserId, defaulting to NA, and their notification opens
					// ActivityMessagesHoly. Other schools count by the current userId and today's
					// date, and their notification opens ActivityMessages.
					if (schoolCode.equalsIgnoreCase("SSPHOLYAN")
							|| schoolCode.equalsIgnoreCase("KLMAUX")
							|| schoolCode.equalsIgnoreCase("SSPDBEGMR")
							|| schoolCode.equalsIgnoreCase("SSPDBEGMRPR")
							|| schoolCode.equalsIgnoreCase("DBEMREXC")) {
						unReadCount = helper
								.getUnreadMessagesCountByStudent(mPreferences
										.getString("Shared_UserId", "NA"));
						if (unReadCount > 0) {
							if (unReadCount == 1) {
								// Notification id MESSAGE_NOTIFICATION_ID is shared by both message
								// branches, so a later message notification replaces an earlier one.
								AppUtils.showNotificationCustom(
										context,
										AppUtils.MESSAGE_NOTIFICATION_ID,
										getResources().getString(
												R.string.app_name), unReadCount
												+ " new message", unReadCount,
										new Intent(context,
												ActivityMessagesHoly.class));
							} else {
								AppUtils.showNotificationCustom(
										context,
										AppUtils.MESSAGE_NOTIFICATION_ID,
										getResources().getString(
												R.string.app_name), unReadCount
												+ " new messages", unReadCount,
										new Intent(context,
												ActivityMessagesHoly.class));
							}
						}
					} else {
						// The pattern is currentDate followed by %, so the query is given today's
						// yyyy-MM-dd with a trailing wildcard.
						unReadCount = helper.getUnreadMessagesCountByDate(
								userId, currentDate + "%");
						if (unReadCount > 0) {
							if (unReadCount == 1) {
								AppUtils.showNotificationCustom(
										context,
										AppUtils.MESSAGE_NOTIFICATION_ID,
										getResources().getString(
												R.string.app_name), unReadCount
												+ " new message", unReadCount,
										new Intent(context,
												ActivityMessages.class));
							} else {
								AppUtils.showNotificationCustom(
										context,
										AppUtils.MESSAGE_NOTIFICATION_ID,
										getResources().getString(
												R.string.app_name), unReadCount
												+ " new messages", unReadCount,
										new Intent(context,
												ActivityMessages.class));
							}
						}
					}
					// The last message in the list supplies the user id and date saved as that
					// user's previous sync date, so this step needs at least one message.
					user_helper.updateUserPrevsyncDt(
							objMessages.get(objMessages.size() - 1).getUserId(),
							objMessages.get(objMessages.size() - 1)
									.getMessageDate());

					// The badge always uses the per-student count from preferences, even when the
					// notification above used the date-based count, so the two numbers can differ.
					unReadCount = helper
							.getUnreadMessagesCountByStudent(mPreferences
									.getString("Shared_UserId", "NA"));
					BadgeUtils.getInstance().setBadge(getApplicationContext(),
							unReadCount);
				}

			});
			thread.start();

		}

	}

	@Override
	public void onOfflineUserImageLoaded(boolean IsSuccess,
			final Bitmap bitmap, int result) {
		// Only IsSuccess together with result 1 stores the image.
		if (IsSuccess && result == 1) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// PNG is lossless, so the quality argument of 100 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
					byte[] byteArray = stream.toByteArray();
					AppUserHelper helper = new AppUserHelper(context);
					// userId is read when the thread runs, not when the callback arrived.
					helper.updateUserImage(userId, byteArray);
				}
			});
			thread.start();
		}

	}

	/**
	 * Reorders a dd-MM-yyyy string into yyyy-MM-dd and returns an empty string when parsing fails.
	 * SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over into a
	 * later date instead of failing.
	 */
	public static String getConvertedDate(String inDateString) {

		String outDateString = "";
		try {

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",
					Locale.getDefault());
			Date mDate = sdf.parse(inDateString);
			SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.getDefault());
			outDateString = mFormat.format(mDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return outDateString;
	}
}
