/*
 * Stores and reads homework records in a SQLite table named Homework through the database helper
 * this class extends. Each method gets a database handle, runs one select, insert, update or
 * delete with its values bound to ? placeholders, and most close the handle before returning.
 * Reads rebuild Homework objects column by column, and writes take their fields from a Homework or
 * from date, user and status strings. Most methods catch and log exceptions and return false, zero
 * or an empty list, while checkHomeWork and the two delete methods let exceptions reach the
 * caller.
 */
package com.alsania.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alsania.models.Homework;

import java.util.ArrayList;

public class AppHomeworksHelper extends DatabaseHelper {

    /**
     * Static and mutable, so every instance shares it; error logs prefix it, and they show the
     * current method's name only when that method assigned it first.
     */
    public static String TAG = "";
    public static final String MODULE = "AppHomeworksHelper";

    public AppHomeworksHelper(Context mContext) {
        super(mContext);
    }

    /**
     * Returns true only when at least one row of the user matches both Date and Subject exactly.
     * Returns false when nothing matches.
     */
    public boolean checkHomeWork(String strClassDate, String strSelectedSubject, String strUserId) {
        boolean hasHomeWork = false;
        String query = "SELECT * FROM  Homework WHERE Date = ? AND Subject = ? AND UserId = ?";

        SQLiteDatabase db = this.getWritableDatabase();

        // String.valueOf on a null String gives the text "null", so a null argument is bound as
        // that text rather than as SQL NULL and matches no real NULL.
        Cursor cursor = db.rawQuery(query,
                new String[]{String.valueOf(strClassDate), String.valueOf(strSelectedSubject), String.valueOf(strUserId)});

        // moveToFirst is false when no row matches, so hasHomeWork stays false. With a row of
        // Subject "Math", "Math" matches but "math" does not, since = compares text exactly under
        // SQLite's default collation.
        if (cursor != null && cursor.moveToFirst()) {
            hasHomeWork = true;
            cursor.close();
        }
        return hasHomeWork;
    }

    public void addHomework(Homework homework) {

        // Set before logging so the catch blocks below report this method's name.
        TAG = "addHomeworks";
        Log.d(MODULE, "addHomeworks");
        SQLiteDatabase db = null;

        try {

            try {

                // If this throws, db stays null, so the close in finally throws as well and the
                // inner catch logs that second exception.
                db = this.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("Date", homework.getDate());
                values.put("Subject", homework.getSubject());
                values.put("Description", homework.getDescription());
                values.put("Status", homework.getStatus());
                values.put("UserId", homework.getUserId());
                values.put("FileName", homework.getFileName());
                values.put("FilePath", homework.getFilePath());

                // Inserting Rows
                long rowInserted = db.insert("Homework", null,
                        values);
                // insert returns the new row id, or -1 when the row could not be inserted; the
                // value is only printed and the caller gets no result.
                System.out.println(rowInserted);

            } catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            } finally
            {
                try {
                    db.close();
                }
                catch (Exception e) {
                    Log.e(MODULE, TAG + ", Exception Occurs " + e);
                }
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }
    /**
     * Counts rows of one date with Status 0 across all users, whatever their UserId; returns 0
     * when nothing matches or an exception is caught.
     */
    public int getUnReadHomeWorksCount(String strDate) {


        int unreadCount = 0;
        SQLiteDatabase db = null;
        try
        {
            // count(*) always yields one row, even for no matches, and the alias COUNT is the name
            // read back below. For example, three Status 0 rows on the date give 3.
            String selectQuery = "SELECT count(*) AS COUNT FROM Homework"
                    + " WHERE Date = ? AND Status = 0 ";
            db = this.getWritableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(strDate)});

            if (cursor != null && cursor.getCount() > 0)
            {
                if (cursor.moveToFirst())
                {
                    unreadCount = cursor.getInt(cursor.getColumnIndex("COUNT"));
                }
                cursor.close();
            }
            try {
                db.close();
            }
            catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return unreadCount;
    }
    /**
     * Sets Status on every row whose Date matches strDate and returns how many rows changed.
     * Returns 0 when an exception is caught.
     */
    public long updateHomeWorkStatus(String strDate, String strStatus) {

        TAG = "updateHomeWorkStatus";
        Log.d(MODULE, "updateHomeWorkStatus");
        long rowUpdated = 0;
        SQLiteDatabase db = null;

        try {

            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            // Status is stored from the string as passed, and getUnReadHomeWorksCount counts only
            // rows whose stored Status compares equal to 0.
            values.put("Status", strStatus);

            // Updates the status of the homework rows of strDate only
            rowUpdated = db.update("Homework", values, "Date = ?",
                    new String[]{String.valueOf(strDate)});

            try {
                db.close();
            }
            catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return rowUpdated;
    }
    public ArrayList<Homework> getAllHomeWorks() {

        TAG = "getAllHomeworks";
        Log.d(MODULE, "getAllHomeworks");

        ArrayList<Homework> lstHomeworks = new ArrayList<Homework>();
        SQLiteDatabase db = null;

        try {

            // Select All Query
            String selectQuery = "SELECT  * FROM Homework";
            Log.v(MODULE, TAG + " selectQuery " + selectQuery);

            db = this.getWritableDatabase();
            // The query has no placeholders, so the selection arguments are null.
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // Arguments follow the order Date, Subject, Description, Status, UserId,
                    // FileName, FilePath, each read as a string. A missing column makes
                    // getColumnIndex return -1 and getString throw, which the outer catch logs,
                    // and the rows already added are then returned.
                    Homework homework = new Homework(
                            cursor.getString(cursor.getColumnIndex("Date")),
                            cursor.getString(cursor.getColumnIndex("Subject")),
                            cursor.getString(cursor.getColumnIndex("Description")),
                            cursor.getString(cursor.getColumnIndex("Status")),
                            cursor.getString(cursor.getColumnIndex("UserId")),
                            cursor.getString(cursor.getColumnIndex("FileName")),
                            cursor.getString(cursor.getColumnIndex("FilePath")));
                    lstHomeworks.add(homework);

                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();

            try {
                db.close();
            }
            catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lstHomeworks;
    }
    /**
     * Returns rows whose Date equals strDate exactly, for every user.
     */
    public ArrayList<Homework> getHomeworksByDate(String strDate) {

        TAG = "getHomeworksByDate";
        Log.d(MODULE, "getHomeworksByDate");

        ArrayList<Homework> lstHomeworks = new ArrayList<Homework>();
        SQLiteDatabase db = null;

        try {

            // Select by date
            String selectQuery = "SELECT  * FROM Homework"
                    + " WHERE Date = ?;";
            Log.v(MODULE, TAG + " selectQuery " + selectQuery);

            db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(strDate)});

            // looping through all rows and adding to list
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    Homework homework = new Homework(
                            cursor.getString(cursor.getColumnIndex("Date")),
                            cursor.getString(cursor.getColumnIndex("Subject")),
                            cursor.getString(cursor.getColumnIndex("Description")),
                            cursor.getString(cursor.getColumnIndex("Status")),
                            cursor.getString(cursor.getColumnIndex("UserId")),
                            cursor.getString(cursor.getColumnIndex("FileName")),
                            cursor.getString(cursor.getColumnIndex("FilePath")));
                    lstHomeworks.add(homework);

                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();

            try {
                db.close();
            }
            catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lstHomeworks;
    }
    /**
     * Returns the rows dated at or before strDate whose UserId matches sUserId as a LIKE pattern.
     */
    public ArrayList<Homework> getHomeworksByDate(String strDate, String sUserId) {

        TAG = "getHomeworksByDate";
        Log.d(MODULE, "getHomeworksByDate");
        SQLiteDatabase db;
        // Select up to the given date for the user
        String selectQuery = "SELECT  * FROM Homework"
                + " WHERE Date <= ? AND UserId LIKE ?;";

        ArrayList<Homework> lstHomeworks = new ArrayList<Homework>();

        try {
            Log.v(MODULE, TAG + " selectQuery " + selectQuery);

            // A readable handle is enough because this method only selects.
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery,
                    new String[]{String.valueOf(strDate), String.valueOf(sUserId)});

            // looping through all rows and adding to list
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    Homework homework = new Homework(
                            cursor.getString(cursor.getColumnIndex("Date")),
                            cursor.getString(cursor.getColumnIndex("Subject")),
                            cursor.getString(cursor.getColumnIndex("Description")),
                            cursor.getString(cursor.getColumnIndex("Status")),
                            cursor.getString(cursor.getColumnIndex("UserId")),
                            cursor.getString(cursor.getColumnIndex("FileName")),
                            cursor.getString(cursor.getColumnIndex("FilePath")));
                    lstHomeworks.add(homework);

                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();

            try {
                db.close();
            }
            catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lstHomeworks;
    }
    public void deleteHomeWorks(String strDate, String sUserId) {

        TAG = "deleteHomeWorks";
        Log.d(MODULE, "deleteHomeWorks");
        SQLiteDatabase db;

        // Deletes the homework rows of the given date and user
        db = this.getWritableDatabase();
        // Nothing here catches exceptions, so a failure reaches the caller, and the count of
        // deleted rows that delete returns is discarded.
        db.delete("Homework", "Date = ? AND UserId = ?",
                new String[]{String.valueOf(strDate), String.valueOf(sUserId)});
        db.close();
    }
    /**
     * Empties the Homework table, and returns without closing the database.
     */
    public void deleteAllHomeworks() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause matches every row.
        db.delete("Homework", null, null);
        return;
    }
}
