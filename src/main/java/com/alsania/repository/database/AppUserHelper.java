/*
 * Maps UserClass objects to and from User rows through ContentValues and cursors read by column
 * name. Each public call opens the database from the DatabaseHelper base, runs one statement,
 * closes it and logs failures instead of throwing, so errors show up as defaults: 0, -1, false,
 * null or an empty list. Updates and deletes match by UserId, and since the table has no key a
 * repeated id means several rows. The static TAG is rewritten by each method only to label its log
 * lines.
 */
package com.alsania.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alsania.models.UserClass;

import java.util.ArrayList;

/**
 * Data-access helper for the User table (one row per stored child), plus the clean-up calls used
 * at logout. Rows are kept in insertion order, which decides the index of each child in the lists.
 */
public class AppUserHelper extends DatabaseHelper {

    public static final String MODULE = "AppUserHelper";
    /**
     * Static and mutable, so shared by all instances and threads; an error logged after another
     * call started may carry that call's label.
     */
    public static String TAG = "";

    public AppUserHelper(Context context) {
        super(context);
    }

    /**
     * Keys must match the User column names created by DatabaseHelper, or the insert or update
     * fails.
     */
    private ContentValues getUserValues(UserClass user) {
        ContentValues values = new ContentValues();
        values.put("UserId", user.getUserId());
        values.put("Username", user.getUsername());
        values.put("Password", user.getPassword());
        values.put("UserImageUrl", user.getUserImageUrl());
        // A user built from a login reply has no image yet; the stored one is kept then.
        if (user.getUserImage() != null)
            values.put("UserImage", user.getUserImage());
        values.put("AdmissionNumber", user.getAdmissionNumber());
        values.put("FirstName", user.getName());
        values.put("Gender", user.getGender());
        values.put("ClassNumber", user.getClassNumber());
        values.put("FatherName", user.getFatherName());
        values.put("MotherName", user.getMotherName());
        values.put("FatherMobileNumber", user.getFatherMobileNumber());
        values.put("MotherMobileNumber", user.getMotherMobileNumber());
        values.put("RollNo", user.getRollNo());
        values.put("Address", user.getAddress());
        values.put("ClassId", user.getClassId());
        values.put("PrevSyncDt", user.getPrevSyncDt());
        values.put("SchoolCode", user.getSchoolCode());
        values.put("Payment_Type", user.getPaymentType());
        values.put("HasPendingPayment", user.getHasPaymentPending());
        values.put("PaymentHistory", user.getPaymentHistory());
        values.put("SchoolWebSite", user.getSchoolWebSite());
        values.put("HasMultiHeadPayment", user.getHasMultiHeadPayment());
        values.put("PaymentProvider", user.getPaymentProvider());
        values.put("AllowPartialPayment", user.getAllowPartialPayment());
        values.put("MoodleUsername", user.getMoodleUsername());
        values.put("MoodlePassword", user.getMoodlePassword());
        return values;
    }

    /**
     * Needs a cursor on a row that includes every column read here, as SELECT * on User gives;
     * column order does not matter. The last five values go through setters because the
     * constructor takes only the first 22.
     */
    private UserClass getUserFromCursor(Cursor cursor) {
        UserClass user = new UserClass(cursor.getString(cursor.getColumnIndex("UserId")),
                cursor.getString(cursor.getColumnIndex("Username")),
                cursor.getString(cursor.getColumnIndex("Password")),
                cursor.getString(cursor.getColumnIndex("UserImageUrl")),
                cursor.getBlob(cursor.getColumnIndex("UserImage")),
                cursor.getString(cursor.getColumnIndex("AdmissionNumber")),
                cursor.getString(cursor.getColumnIndex("FirstName")),
                cursor.getString(cursor.getColumnIndex("Gender")),
                cursor.getString(cursor.getColumnIndex("ClassNumber")),
                cursor.getString(cursor.getColumnIndex("FatherName")),
                cursor.getString(cursor.getColumnIndex("MotherName")),
                cursor.getString(cursor.getColumnIndex("FatherMobileNumber")),
                cursor.getString(cursor.getColumnIndex("MotherMobileNumber")),
                cursor.getString(cursor.getColumnIndex("RollNo")),
                cursor.getString(cursor.getColumnIndex("Address")),
                cursor.getString(cursor.getColumnIndex("ClassId")),
                cursor.getString(cursor.getColumnIndex("PrevSyncDt")),
                cursor.getString(cursor.getColumnIndex("SchoolCode")),
                cursor.getString(cursor.getColumnIndex("Payment_Type")),
                cursor.getString(cursor.getColumnIndex("HasPendingPayment")),
                cursor.getString(cursor.getColumnIndex("PaymentHistory")),
                cursor.getString(cursor.getColumnIndex("SchoolWebSite")));
        user.setHasMultiHeadPayment(cursor.getString(cursor.getColumnIndex("HasMultiHeadPayment")));
        user.setPaymentProvider(cursor.getString(cursor.getColumnIndex("PaymentProvider")));
        user.setAllowPartialPayment(cursor.getString(cursor.getColumnIndex("AllowPartialPayment")));
        user.setMoodleUsername(cursor.getString(cursor.getColumnIndex("MoodleUsername")));
        user.setMoodlePassword(cursor.getString(cursor.getColumnIndex("MoodlePassword")));
        return user;
    }

    /**
     * Always inserts a new row; with no key, adding an id already stored gives a second row, which
     * getUserDetail may then hide behind the first. checkUserByIDAvailable tells whether the id is
     * present.
     */
    public void addUser(UserClass user) {
        TAG = "addUser";
        Log.d(MODULE, TAG);
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.insert("User", null, getUserValues(user));
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }

    /**
     * Returns the number of rows updated, 0 when no row has this id, -1 on an exception.
     */
    public long updateUser(String userId, UserClass user) {
        TAG = "updateUser";
        Log.d(MODULE, TAG);
        // Replaces every column of the matching rows, except UserImage when the user has none.
        return update(getUserValues(user), userId);
    }

    /**
     * Changes only the image column; the row count from update is discarded, so the caller cannot
     * tell whether any row matched.
     */
    public void updateUserImage(String userId, byte[] image) {
        TAG = "updateUserImage";
        Log.d(MODULE, TAG);
        ContentValues values = new ContentValues();
        values.put("UserImage", image);
        update(values, userId);
    }

    public long updateUserPassword(String userId, String password) {
        TAG = "updateUserPassword";
        Log.d(MODULE, TAG);
        ContentValues values = new ContentValues();
        values.put("Password", password);
        return update(values, userId);
    }

    /**
     * Same pattern for the sync marker: only PrevSyncDt changes and the count is not returned.
     */
    public void updateUserPrevsyncDt(String userId, String prevSyncDt) {
        TAG = "updateUserPrevsyncDt";
        Log.d(MODULE, TAG);
        ContentValues values = new ContentValues();
        values.put("PrevSyncDt", prevSyncDt);
        update(values, userId);
    }

    /**
     * Shared by every update method; returns the count from SQLiteDatabase.update, which exceeds 1
     * when an id is stored twice, and keeps -1 when opening or updating throws.
     */
    private long update(ContentValues values, String userId) {
        long lngRetVal = -1L;
        try {
            SQLiteDatabase db = getWritableDatabase();
            lngRetVal = db.update("User", values, "UserId = ?", new String[]{userId});
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lngRetVal;
    }

    /**
     * Counts matching rows without reading them; false both when the id is absent and when the
     * query fails, so the two cases look alike.
     */
    public boolean checkUserByIDAvailable(String userId) {
        TAG = "checkUserByIDAvailable";
        Log.d(MODULE, TAG);
        boolean isAvailable = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT UserId FROM User WHERE UserId = ?", new String[]{userId});
            isAvailable = cursor.getCount() > 0;
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return isAvailable;
    }

    /**
     * Returns the number of rows removed, so 1 when the child was stored, 0 otherwise.
     */
    public int DeleteUser(String userId) {
        TAG = "DeleteUser";
        Log.d(MODULE, TAG);
        int deleted = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            deleted = db.delete("User", "UserId = ?", new String[]{userId});
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return deleted;
    }

    /**
     * Returns null when no row has this id or reading fails.
     */
    public UserClass getUserDetail(String userId) {
        TAG = "getUserDetail";
        Log.d(MODULE, TAG);
        ArrayList<UserClass> users = getUsers("SELECT * FROM User WHERE UserId = ?", new String[]{userId});
        return users.size() > 0 ? users.get(0) : null;
    }

    /**
     * Alias with identical behaviour.
     */
    public UserClass getUserDetails(String userId) {
        return getUserDetail(userId);
    }

    /**
     * Every stored child in insertion order; empty, never null.
     */
    public ArrayList<UserClass> getAllUsersDetail() {
        TAG = "getAllUsersDetail";
        Log.d(MODULE, TAG);
        // Ordering by rowid keeps this list and getUserIds aligned index by index.
        return getUsers("SELECT * FROM User ORDER BY rowid", null);
    }

    /**
     * Builds one UserClass per row; if reading throws partway, the rows collected so far are
     * returned.
     */
    private ArrayList<UserClass> getUsers(String query, String[] args) {
        ArrayList<UserClass> users = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery(query, args);
            while (cursor.moveToNext()) {
                users.add(getUserFromCursor(cursor));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return users;
    }

    /**
     * 0 for an empty table and when the query fails; duplicate ids each count.
     */
    public int getUserCount() {
        TAG = "getUserCount";
        Log.d(MODULE, TAG);
        int count = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT COUNT(*) AS COUNT FROM User", null);
            if (cursor.moveToFirst())
                count = cursor.getInt(cursor.getColumnIndex("COUNT"));
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return count;
    }

    /**
     * The ids in the same order as getAllUsersDetail, so an index is the child's position.
     */
    public String[] getUserIds() {
        TAG = "getUserIds";
        Log.d(MODULE, TAG);
        ArrayList<String> ids = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT UserId FROM User ORDER BY rowid", null);
            while (cursor.moveToNext()) {
                // Column 0 is UserId, the only column selected.
                ids.add(cursor.getString(0));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        // An empty table or a failed query gives an empty array, never null.
        return ids.toArray(new String[0]);
    }

    /**
     * Deletes the events of every stored child, not just one.
     */
    public void deleteAllSchoolEvents() {
        deleteAll("Events");
    }

    public void deleteAllStudentsInfo() {
        deleteAll("User");
    }

    /**
     * A null where clause deletes every row; the table and its columns stay, so later inserts
     * still work.
     */
    private void deleteAll(String table) {
        TAG = "deleteAll " + table;
        Log.d(MODULE, TAG);
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(table, null, null);
            db.close();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }

    /**
     * Closes the database the helper holds open; a later call on any method reopens it through
     * getReadableDatabase or getWritableDatabase.
     */
    public void closeDatabase() {
        TAG = "closeDatabase";
        Log.d(MODULE, TAG);
        close();
    }
}
