/*
 * Stores event rows and reads event and user rows in the app's SQLite database, through the open
 * helper inherited from DatabaseHelper. Each method opens its own database handle and runs one
 * insert, delete or raw query with bound ? arguments. Query methods copy cursor rows into Events,
 * UserClass or Student objects, then close the cursor and the handle, so no connection is held
 * between calls. Query methods catch and log exceptions and return whatever they built so far: an
 * empty or partly filled list, null, or zero. Logging uses the static TAG field, which most
 * methods overwrite with their own label on entry.
 */
package com.alsania.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alsania.models.Events;
import com.alsania.models.Student;
import com.alsania.models.UserClass;

import java.util.ArrayList;

public class AppEventsHelper extends DatabaseHelper {

	/**
	 * Static, so one value is shared by every instance and thread; each method that sets it
	 * replaces the label, and concurrent calls can log under another method's label.
	 */
	public static String TAG = "";
	/**
	 * Fixed log tag passed as the first argument to every Log.d, Log.v and Log.e call in the
	 * class, except the delete message.
	 */
	public static final String MODULE = "appUserHelper";

	public AppEventsHelper(Context mContext) {
		super(mContext);
	}

	/**
	 * Writes only FromDate, ToDate, Description and UserId from the given object. Any exception is
	 * logged and swallowed, so the caller gets no signal that the row was not stored.
	 */
	public void addEvent(Events objEvents) {
		SQLiteDatabase db = null;
		TAG = "objEvents";
		Log.d(MODULE, TAG);
		try {
			db = getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("FromDate", objEvents.getFromDate());
			values.put("ToDate", objEvents.getToDate());
			values.put("Description", objEvents.getDescription());
			values.put("UserId", objEvents.getUserId());

			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the value
			// is only printed, not returned.
			long rowId = db.insert("Events", null, values);
			System.out.println(rowId);
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		} finally {
			// If getWritableDatabase threw, db is still null here; the resulting
			// NullPointerException from close is caught and logged by the inner catch.
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		}
	}

	/**
	 * Looks up a user by exact UserId match and maps every column of the User row into a
	 * UserClass.
	 */
	public UserClass getUserDetail(String UserId) {
		TAG = "getUserDetail";
		Log.d(MODULE, TAG);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		UserClass userObj = null;

		try {
			String selectQuery = "SELECT  * FROM User where UserId = ?";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);

			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, new String[]{UserId});
			// moveToFirst must succeed before the do-while runs, because the loop body reads the
			// current row before advancing; an empty result skips the loop and leaves userObj
			// null.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				// Each pass overwrites userObj, so if several rows share the UserId, the last row
				// the cursor returns is the one kept.
				do {
					String userId = cursor.getString(cursor.getColumnIndex("UserId"));
					String username = cursor.getString(cursor.getColumnIndex("Username"));
					String password = cursor.getString(cursor.getColumnIndex("Password"));
					String userImageUrl = cursor.getString(cursor.getColumnIndex("UserImageUrl"));
					byte[] image = cursor.getBlob(cursor.getColumnIndex("UserImage"));
					String admissionNumber = cursor.getString(cursor.getColumnIndex("AdmissionNumber"));
					String firstName = cursor.getString(cursor.getColumnIndex("FirstName"));
					String gender = cursor.getString(cursor.getColumnIndex("Gender"));
					String classNumber = cursor.getString(cursor.getColumnIndex("ClassNumber"));
					String fatherName = cursor.getString(cursor.getColumnIndex("FatherName"));
					String motherName = cursor.getString(cursor.getColumnIndex("MotherName"));
					String fatherMobileNumber = cursor.getString(cursor.getColumnIndex("FatherMobileNumber"));
					String motherMobileNumber = cursor.getString(cursor.getColumnIndex("MotherMobileNumber"));
					String rollNo = cursor.getString(cursor.getColumnIndex("RollNo"));
					String address = cursor.getString(cursor.getColumnIndex("Address"));

					String classId = cursor.getString(cursor.getColumnIndex("ClassId"));
					String schoolCode = cursor.getString(cursor.getColumnIndex("SchoolCode"));
					String paymentType = cursor.getString(cursor.getColumnIndex("Payment_Type"));
					String hasPendingPayment = cursor.getString(cursor.getColumnIndex("HasPendingPayment"));
					String paymentHistory = cursor.getString(cursor.getColumnIndex("PaymentHistory"));
					String schoolWebSite = cursor.getString(cursor.getColumnIndex("SchoolWebSite"));

					// The empty string fills the prevSyncDt slot between classId and schoolCode.
					// The argument order must match the UserClass constructor exactly, because
					// every neighbouring argument is a String and a swap would still compile.
					userObj  = new UserClass(userId, username, password, userImageUrl,
							image, admissionNumber, firstName, gender,
							classNumber, fatherName, motherName, fatherMobileNumber,
							motherMobileNumber, rollNo, address, classId, "",
							schoolCode, paymentType, hasPendingPayment,
							paymentHistory, schoolWebSite);

				}
				while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
		// Null means either that no row matched or that an exception was logged before a row was
		// read.
		return userObj;
	}

	/**
	 * Reads every row of the User table, with no filter or ordering, into a new UserClass per row.
	 */
	public ArrayList<UserClass> getAllUsersDetail() {
		TAG = "getAllUsersDetail";
		Log.d(MODULE, TAG);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<UserClass> userClassList = new ArrayList<>();

		try {
			String selectQuery = "SELECT  * FROM User";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);

			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			// An empty table skips the loop and the method returns an empty list, not null.
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					String userId = cursor.getString(cursor.getColumnIndex("UserId"));
					String username = cursor.getString(cursor.getColumnIndex("Username"));
					String password = cursor.getString(cursor.getColumnIndex("Password"));
					String userImageUrl = cursor.getString(cursor.getColumnIndex("UserImageUrl"));
					byte[] image = cursor.getBlob(cursor.getColumnIndex("UserImage"));
					String admissionNumber = cursor.getString(cursor.getColumnIndex("AdmissionNumber"));
					String firstName = cursor.getString(cursor.getColumnIndex("FirstName"));
					String gender = cursor.getString(cursor.getColumnIndex("Gender"));
					String classNumber = cursor.getString(cursor.getColumnIndex("ClassNumber"));
					String fatherName = cursor.getString(cursor.getColumnIndex("FatherName"));
					String motherName = cursor.getString(cursor.getColumnIndex("MotherName"));
					String fatherMobileNumber = cursor.getString(cursor.getColumnIndex("FatherMobileNumber"));
					String motherMobileNumber = cursor.getString(cursor.getColumnIndex("MotherMobileNumber"));
					String rollNo = cursor.getString(cursor.getColumnIndex("RollNo"));
					String address = cursor.getString(cursor.getColumnIndex("Address"));

					String classId = cursor.getString(cursor.getColumnIndex("ClassId"));
					String schoolCode = cursor.getString(cursor.getColumnIndex("SchoolCode"));
					String paymentType = cursor.getString(cursor.getColumnIndex("Payment_Type"));
					String hasPendingPayment = cursor.getString(cursor.getColumnIndex("HasPendingPayment"));
					String paymentHistory = cursor.getString(cursor.getColumnIndex("PaymentHistory"));
					String schoolWebSite = cursor.getString(cursor.getColumnIndex("SchoolWebSite"));

					// Uses the same argument order as getUserDetail, so a change to the UserClass
					// constructor has to be made in both places.
					UserClass object = new UserClass(userId, username, password, userImageUrl,
							image, admissionNumber, firstName, gender,
							classNumber, fatherName, motherName, fatherMobileNumber,
							motherMobileNumber, rollNo, address, classId, "",
							schoolCode, paymentType, hasPendingPayment,
							paymentHistory, schoolWebSite);

					userClassList.add(object);

				}
				while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
		return userClassList;
	}
	/**
	 * Reads the same User table as getAllUsersDetail but keeps only UserId, FirstName and
	 * ClassNumber for each row, giving a lighter Student object per user.
	 */
	public ArrayList<Student> getAllStudentsDetail() {
		TAG = "getAllStudentsDetail";
		Log.d(MODULE, TAG);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<Student> studentList = new ArrayList<>();

		try {
			String selectQuery = "SELECT  * FROM User";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);

			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					String userId = cursor.getString(cursor.getColumnIndex("UserId"));
					String firstName = cursor.getString(cursor.getColumnIndex("FirstName"));
					String classNumber = cursor.getString(cursor.getColumnIndex("ClassNumber"));

					Student object = new Student(userId, firstName, classNumber);

					studentList.add(object);

				}
				while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
		return studentList;
	}

	/**
	 * Returns every Events row unfiltered; if reading a row throws, the catch logs it and the rows
	 * added before the failure are still returned.
	 */
	public ArrayList<Events> getAllEvents() {
		TAG = "getAllEvents";
		Log.d(MODULE, TAG);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<Events> eventsList = new ArrayList<>();

		try {
			String selectQuery = "SELECT  * FROM Events";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);

			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					String fromDate = cursor.getString(cursor.getColumnIndex("FromDate"));
					String toDate = cursor.getString(cursor.getColumnIndex("ToDate"));
					String month = cursor.getString(cursor.getColumnIndex("Date"));
					String description = cursor.getString(cursor.getColumnIndex("Description"));
					String userId = cursor.getString(cursor.getColumnIndex("UserId"));

					// Only FromDate, ToDate, Description and UserId reach the Events object, in
					// that constructor order.
					Events objEvent = new Events(fromDate, toDate, description, userId);

					eventsList.add(objEvent);

				}
				while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
		return eventsList;
	}

	/**
	 * Selects events whose Month column equals the argument exactly, as a text comparison.
	 */
	public ArrayList<Events> getEventsByMonth(String month) {
		TAG = "getEventsByMonth";
		Log.d(MODULE, TAG);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<Events> eventsList = new ArrayList<>();

		try {
			String selectQuery = "SELECT  * FROM Events WHERE Month=?";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);

			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, new String[]{month});
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					String fromDate = cursor.getString(cursor.getColumnIndex("Month"));
					String toDate = cursor.getString(cursor.getColumnIndex("Date"));
					String description = cursor.getString(cursor.getColumnIndex("Description"));
					String userId = cursor.getString(cursor.getColumnIndex("UserId"));

					// The constructor receives the Month value in its first slot and the Date
					// value in its second, followed by Description and UserId.
					Events objEvent = new Events(fromDate, toDate, description, userId);

					eventsList.add(objEvent);

				}
				while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
		return eventsList;
	}

	/**
	 * Removes every Events row where both Month and UserId match. Unlike the other methods this
	 * has no try/catch, so a database exception propagates to the caller and db.close is skipped.
	 */
	public void deleteValuesFromEvents(String month, String userId) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete("Events", "Month = ? AND UserId =? ", new String[]{month, userId});
		Log.e("deleting ", month + userId);
		db.close();
	}

	/**
	 * Counts events for one user and month and returns 0 when there are none or when the query
	 * fails.
	 */
	public int getEventCount(String month, String UserId) {
		TAG = "getUserCount";
		Log.d(MODULE, TAG);
		SQLiteDatabase db = null;
		int count = 0;
		Cursor cursor = null;

		try {

			// COUNT(*) without GROUP BY always yields exactly one row, so a user with no events
			// still gives count 0. LIKE makes % and _ in the arguments wildcards, and SQLite's
			// LIKE ignores ASCII case, so month "jan%" also counts rows whose Month is "January".
			String selectQuery = "SELECT COUNT(*) AS count, "
					+ " month,Date" + " FROM Events WHERE UserId LIKE ? AND Month LIKE ?";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);
			db = getReadableDatabase();
			// The bound values must follow placeholder order, UserId first and month second, which
			// is the reverse of the parameter order.
			cursor = db.rawQuery(selectQuery, new String[]{UserId, month});

			// Checks getCount before moveToFirst so getInt never reads from an empty cursor.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				count = cursor.getInt(cursor.getColumnIndex("count"));
				String month1 = cursor.getString(cursor.getColumnIndex("Month"));
				String date1 = cursor.getString(cursor.getColumnIndex("Date"));


			}
			cursor.close();
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// db stays null if getReadableDatabase threw; the inner catch logs the resulting
			// NullPointerException instead of letting it escape.
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		}
		return count;
	}

	/**
	 * The date argument is compared for equality with the Month column, so it must be in the same
	 * text form that the stored Month values use.
	 */
	public ArrayList<Events> getEventsDetailsByDate(String date) {
		TAG = "getEventsDetailsByDate";
		Log.d(MODULE, TAG);

		ArrayList<Events> eventsList = new ArrayList<>();
		SQLiteDatabase db = null;
		String selectQuery;
		Cursor cursor = null;
		try {
			selectQuery = "SELECT  * FROM Events where Month = ?";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);
			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, new String[]{date});
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					// Each row is built through the no-argument constructor and setters, so a
					// column added to Events must also get its own setter call here.
					Events eventObject = new Events();
					eventObject.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
					eventObject.setFromDate(cursor.getString(cursor.getColumnIndex("FromDate")));
					eventObject.setToDate(cursor.getString(cursor.getColumnIndex("ToDate")));
					eventObject.setUserId(cursor.getString(cursor.getColumnIndex("UserId")));
					
					eventsList.add(eventObject);
				}
				while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		} finally {
			db.close();
		}
		return eventsList;
	}

	/**
	 * Same lookup as the single-argument overload, narrowed to one user; the two values bind to
	 * Month and UserId in that order.
	 */
	public ArrayList<Events> getEventsDetailsByDate(String date, String userId) {
		TAG = "getEventsDetailsByDate";
		Log.d(MODULE, TAG);

		ArrayList<Events> eventsList = new ArrayList<>();
		SQLiteDatabase db = null;
		String selectQuery;
		Cursor cursor = null;
		try {
			selectQuery = "SELECT  * FROM Events where Month = ? AND UserId = ?";
			Log.v(MODULE, TAG + " selectQuery " + selectQuery);
			db = getWritableDatabase();
			cursor = db.rawQuery(selectQuery, new String[]{date, userId});
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					Events eventObject = new Events();
					eventObject.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
					eventObject.setFromDate(cursor.getString(cursor.getColumnIndex("FromDate")));
					eventObject.setToDate(cursor.getString(cursor.getColumnIndex("ToDate")));
					eventObject.setUserId(cursor.getString(cursor.getColumnIndex("UserId")));

					eventsList.add(eventObject);
				}
				while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			try {
				db.close();
			} catch (Exception e) {
				Log.e(MODULE, TAG + ", Exception Occurs " + e);
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		} finally {
			db.close();
		}
		// Empty when nothing matched the month and user pair or when the query failed before any
		// row was read.
		return eventsList;
	}
}
