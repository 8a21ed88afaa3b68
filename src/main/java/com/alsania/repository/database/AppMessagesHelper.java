/*
 * Stores and reads rows of the Messages SQLite table as Messages model objects, using the database
 * supplied by the DatabaseHelper parent. Each method opens the database itself, runs one insert,
 * update, query or delete, and closes it before returning, so calls need no set-up order and hold
 * no connection between them. Queries copy each cursor row's six columns into a new Messages
 * object, and the count queries read a single COUNT column, where a Status of 1 is what they count
 * as unread. Most methods catch any exception, log it under MODULE and TAG, and return a fallback:
 * false, -1, an empty list or 0.
 */
package com.alsania.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alsania.models.Messages;

import java.util.ArrayList;

public class AppMessagesHelper extends DatabaseHelper {

    public AppMessagesHelper(Context context) {
        super(context);
    }

    public static final String MODULE = "AppMessagesHelper";
    /**
     * Static and mutable, so one value is shared by every instance; each method sets it first so
     * that its later log lines carry that method's label.
     */
    public static String TAG = "";

    // Adding new Messages
    public boolean addMessage(Messages message) {
        TAG = "addMessage";
        Log.d(MODULE, TAG);
        SQLiteDatabase db = null;
        boolean bln_flag = false;
        try {
            db = this.getWritableDatabase();
            // Duplicate check: an existing row with the same MessageId makes the method return
            // false without inserting, so addMessage never adds a second row through this path.
            String MESSAGE_BY_ID_QUERY = "SELECT * FROM Messages WHERE MessageId=?";
            Cursor cur = db.rawQuery(MESSAGE_BY_ID_QUERY, new String[]{String.valueOf(message.getMessageId())});

            if (cur.getCount() > 0) {
                return bln_flag;
            }

            ContentValues values = new ContentValues();
            values.put("MessageId", message.getMessageId());
            values.put("Message", message.getMessage());
            values.put("Date", message.getMessageDate());
            values.put("Status", message.getMessageReadStatus());
            values.put("SchoolCode", message.getSchoolCode());
            values.put("UserId", message.getUserId());
            // The six values mirror the six columns that the query methods below read back into
            // Messages objects.
            db.insert("Messages", null, values);

            // True means the duplicate check found nothing and insert ran without throwing.
            bln_flag = true;
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } finally {
            try {
                db.close();
            } catch (Exception db_Close_Exception) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_Close_Exception);
            }
        }
        return bln_flag;
    } // End of addMessage Method

    // Updating Message Status
    public long updateMessageStatus(String MessageId, int Read_Status) {
        TAG = "updateMessageStatus";
        Log.d(MODULE, TAG);
        // Stays -1 only when an exception is thrown before update returns; otherwise it holds the
        // number of rows changed, which is 0 when nothing matches.
        long lngRetVal = -1L;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Status", Read_Status);
            // Matches on MessageId alone, so every row with that id gets the new status whatever
            // its school code or user.
            lngRetVal = (long) db.update("Messages", values, "MessageId" + "=?", new String[]{MessageId});
            try {
                db.close();
            } catch (Exception db_close_exception) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close_exception);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lngRetVal;
    } // End of updateMessageStatus Method

    //Updating Message Status By SchoolCode & UserId
    public long updateMessageStatus(String School_Code, String MessageId, int Read_Status, String UserId) {
        TAG = "updateMessageStatus";
        Log.d(MODULE, TAG);
        long lngRetVal = -1L;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Status", Read_Status);
            // Only the message with this MessageId for this school code and user gets the new
            // status, unlike the three-argument overload.
            lngRetVal = (long) db.update("Messages", values, "SchoolCode=? AND MessageId=? AND UserId =? ", new String[]{School_Code, MessageId, UserId});
            try {
                db.close();
            } catch (Exception db_close_exception) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close_exception);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lngRetVal;
    } // End of updateMessageStatus Method

    //Updating All Rows Of A School Code
    public long updateMessageStatus(String School_Code, int Read_Status, String UserId) {
        TAG = "updateMessageStatus";
        Log.d(MODULE, TAG);
        long lngRetVal = -1L;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Status", Read_Status);
            // Sets one status on every message of a school code for a user; for example, with
            // three stored rows for that pair the method returns 3.
            lngRetVal = (long) db.update("Messages", values, "SchoolCode =? AND UserId =? ", new String[]{School_Code, UserId});
            try {
                db.close();
            } catch (Exception db_close_exception) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close_exception);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lngRetVal;
    } // End of updateMessageStatus Method

    // Getting all Group of messages
    public ArrayList<Messages> getAllGroupMessages(String UserId) {
        TAG = "getAllMessages";
        Log.d(MODULE, TAG);
        ArrayList<Messages> ArrMessage = new ArrayList<Messages>();

        // The inner query sorts by Status ascending and then by SchoolCode descending; the outer
        // query keeps only this user's rows, collapses them to one row per school code, and puts
        // rows with higher Status first. In SQLite the non-grouped columns of each result row come
        // from one of the rows in its group.
        String MESSAGES_SELECT_QUERY = "SELECT t.* FROM (SELECT * FROM Messages"
                + " ORDER BY "
                + "Status" + ", "
                + "SchoolCode"
                + " DESC ) as t "
                + "WHERE UserId = ? "
                + "GROUP BY SchoolCode"
                + " ORDER BY Status DESC";
        Log.v(MODULE, TAG + " selectQuery " + MESSAGES_SELECT_QUERY);
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cur = db.rawQuery(MESSAGES_SELECT_QUERY, new String[]{String.valueOf(UserId)});
            // An empty result leaves the list empty, so callers get a list with no entries rather
            // than null when the user has no messages.
            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            // Columns are looked up by name, so the same extraction works for both
                            // the SELECT * results and the explicit column list used further down.
                            String messageId = cur.getString(cur.getColumnIndex("MessageId"));
                            String msg = cur.getString(cur.getColumnIndex("Message"));
                            String date = cur.getString(cur.getColumnIndex("Date"));
                            int messageStatus = cur.getInt(cur.getColumnIndex("Status"));
                            String schoolcode = cur.getString(cur.getColumnIndex("SchoolCode"));
                            String user_id = cur.getString(cur.getColumnIndex("UserId"));
                            Messages message = new Messages(messageId, msg, date, messageStatus, schoolcode, user_id);
                            ArrMessage.add(message);

                        } while (cur.moveToNext());
                    }


                    cur.close();
                }
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return ArrMessage;
    } // End of getAllGroupMessages Method

    // Getting All Messages By Date
    public ArrayList<Messages> getAllMessagesByDate(String UserId,String currentDate) {
        TAG = "getAllMessages";
        Log.d(MODULE, TAG);
        ArrayList<Messages> ArrMessage = new ArrayList<Messages>();

        // substr is 1-based, so substr(Date,11) keeps the stored Date from its eleventh character
        // onward; for a value whose first ten characters are a date prefix, only the remainder is
        // returned. The ORDER BY names the Date alias, so in SQLite it sorts on this shortened
        // value.
        String MESSAGES_SELECT_QUERY = "SELECT MessageId, "
                + "substr(Date,11) AS Date,"
                + "Message"
                + ",Status,SchoolCode,UserId"
                + " FROM Messages"
                + " WHERE UserId = ?" +
                " AND Date Like ?" + " ORDER BY " +
                "Date DESC";
        Log.v(MODULE, TAG + " selectQuery " + MESSAGES_SELECT_QUERY);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // currentDate is used unchanged as the LIKE pattern; this code adds no wildcards, so a
            // caller that wants every message of a day must pass something like a prefix followed
            // by %, otherwise the whole stored value has to match.
            Cursor cur = db.rawQuery(MESSAGES_SELECT_QUERY,
                    new String[]{String.valueOf(UserId), String.valueOf(currentDate)});
            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            String messageId = cur.getString(cur.getColumnIndex("MessageId"));
                            String msg = cur.getString(cur.getColumnIndex("Message"));
                            String date = cur.getString(cur.getColumnIndex("Date"));
                            int messageStatus = cur.getInt(cur.getColumnIndex("Status"));
                            String schoolcode = cur.getString(cur.getColumnIndex("SchoolCode"));
                            String user_id = cur.getString(cur.getColumnIndex("UserId"));
                            Messages message = new Messages(messageId, msg, date, messageStatus, schoolcode, user_id);
                            ArrMessage.add(message);
                        } while (cur.moveToNext());
                    }


                    cur.close();
                }
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return ArrMessage;
    } // End of getAllMessagesByDate Method

    //Getting All Filter Messages By SchoolCode...
    public ArrayList<Messages> getAllMessages(String SchoolCode, String UserId) {
        TAG = "getAllMessages";
        Log.d(MODULE, TAG);
        ArrayList<Messages> ArrMessage = new ArrayList<Messages>();

        // rowid grows with each insert, so sorting it descending lists the most recently inserted
        // messages of this school code and user first.
        String MESSAGES_SELECT_QUERY = "SELECT  * FROM Messages where SchoolCode = ?"
                + " AND UserId = ?"
                + " ORDER BY rowid DESC";
        Log.v(MODULE, TAG + " selectQuery " + MESSAGES_SELECT_QUERY);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cur = db.rawQuery(MESSAGES_SELECT_QUERY,
                    new String[]{String.valueOf(SchoolCode), String.valueOf(UserId)});
            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            String messageId = cur.getString(cur.getColumnIndex("MessageId"));
                            String msg = cur.getString(cur.getColumnIndex("Message"));
                            String date = cur.getString(cur.getColumnIndex("Date"));
                            int messageStatus = cur.getInt(cur.getColumnIndex("Status"));
                            String schoolcode = cur.getString(cur.getColumnIndex("SchoolCode"));
                            String user_id = cur.getString(cur.getColumnIndex("UserId"));
                            Messages message = new Messages(messageId, msg, date, messageStatus, schoolcode, user_id);
                            ArrMessage.add(message);

                        } while (cur.moveToNext());
                    }


                    cur.close();
                }
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return ArrMessage;
    } // End of getAllMessages Method

    public int getAllUnreadMessagesCount() {
        TAG = "getUnreadMessagesCount";
        Log.d(MODULE, TAG);
        int insr_msg_count = 0;
        // count(*) always yields exactly one row, so the result is 0 for an empty table; it counts
        // rows with Status 1 across all users.
        String MESSAGES_UNREAD_COUNT = "SELECT count(*) AS COUNT FROM Messages where Status = 1";
        Log.v(MODULE, TAG + " selectQuery " + MESSAGES_UNREAD_COUNT);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cur = db.rawQuery(MESSAGES_UNREAD_COUNT, null);
            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        insr_msg_count = cur.getInt(cur.getColumnIndex("COUNT"));
                    }
                }
                cur.close();
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return insr_msg_count;
    } // End of getAllUnreadMessagesCount Method

    //Getting UnReadMessages Count By User Id
    public int getUnreadMessagesCountByStudent(String UserId) {
        TAG = "getUnreadMessagesCount";
        Log.d(MODULE, TAG);
        int insr_msg_count = 0;
        // Same count as getAllUnreadMessagesCount, narrowed to one user; for example, two unread
        // rows for this user and one for another user give 2.
        String MESSAGES_UNREAD_COUNT = "SELECT count(*) AS COUNT FROM Messages where Status = 1 AND UserId = ?";
        Log.v(MODULE, TAG + " selectQuery " + MESSAGES_UNREAD_COUNT);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cur = db.rawQuery(MESSAGES_UNREAD_COUNT, new String[]{String.valueOf(UserId)});
            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        insr_msg_count = cur.getInt(cur.getColumnIndex("COUNT"));
                    }
                }
                cur.close();
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return insr_msg_count;
    } // End of getUnreadMessagesCountByStudent Method

    public int getUnreadMessagesCountByDate(String UserId, String currentDate) {
        TAG = "getUnreadMessagesCount";
        Log.d(MODULE, TAG);
        int insr_msg_count = 0;
        // Counts unread rows for the user whose Date matches the LIKE pattern; the aggregate
        // returns one row, so the ORDER BY does not change the number read back.
        String MESSAGES_UNREAD_COUNT = "SELECT count(*) AS COUNT FROM Messages"
                + " where Status = 1 "
                + "AND UserId = ? "
                + "AND Date Like ?" + " ORDER BY " +
                "Date DESC";
        Log.v(MODULE, TAG + " selectQuery " + MESSAGES_UNREAD_COUNT);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cur = db.rawQuery(MESSAGES_UNREAD_COUNT,
                    new String[]{String.valueOf(UserId), String.valueOf(currentDate)});
            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        insr_msg_count = cur.getInt(cur.getColumnIndex("COUNT"));
                    }
                }
                cur.close();
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return insr_msg_count;
    }


    //Getting All Messages Count By Timestamp & UserId
    public int getAllMessageCountbyTimeStamp(String UserId, String timestamp) {
        TAG = "getUnreadMessagesCount";
        Log.d(MODULE, TAG);
        int insr_msg_count = 0;
        // Counts every message of the user whose Date matches the pattern, read and unread alike,
        // unlike the Status = 1 counts above.
        String MESSAGES_COUNT_BY_TIMESTAMP = "SELECT count(*) AS COUNT FROM Messages where "
                + "UserId = ? "
                + "AND Date Like ?";
        Log.v(MODULE, TAG + " selectQuery " + MESSAGES_COUNT_BY_TIMESTAMP);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cur = db.rawQuery(MESSAGES_COUNT_BY_TIMESTAMP,
                    new String[]{String.valueOf(UserId), String.valueOf(timestamp)});
            if (cur != null) {
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        insr_msg_count = cur.getInt(cur.getColumnIndex("COUNT"));
                    }
                }
                cur.close();
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return insr_msg_count;
    } // End of getAllMessageCountbyTimeStamp Method

    // Checking messages availability
    public boolean checkMessagesAvailability(String UserId, String date, String message) {
        TAG = "checkMessagesAvailablity";
        Log.d(MODULE, TAG);
        boolean isAvailable = false;
        SQLiteDatabase db = null;
        Cursor cur = null;
        try {
            // Both Date and Message are LIKE patterns, so a % inside either argument widens the
            // match, and SQLite's LIKE ignores case for ASCII letters.
            String MESSAGES_AVAILABILITY = "SELECT  * FROM Messages where UserId = ?"
                    + " AND Date LIKE ?" + " AND Message"
                    + " LIKE ?";
            Log.v(MODULE, TAG + " selectQuery " + MESSAGES_AVAILABILITY);
            db = this.getWritableDatabase();
            cur = db.rawQuery(MESSAGES_AVAILABILITY,
                    new String[]{String.valueOf(UserId), String.valueOf(date), String.valueOf(message)});
            // Any matching row makes the result true; the rows themselves are not read.
            if (cur.getCount() > 0) {
                isAvailable = true;
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } finally {
            // The cursor is closed before the database, and this also runs when the query threw.
            if (cur != null) {
                cur.close();
            }
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        }
        return isAvailable;
    } // End of checkMessagesAvailablity Method

    // Deleting all messages
    public void deleteAllMessages() {
        // Removes every row for every user; unlike the other methods, exceptions here reach the
        // caller and the database is not closed.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("Messages", null, null);
    } // End of deleteAllMessages Method

    //Deleting All Messages By UserId
    public void deleteAllMessages(String UserId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes only the rows of the given user, leaving other users' messages in place.
        db.delete("Messages", "UserId =? ", new String[]{UserId});

    } // End of deleteAllMessages By UserId Method

} // End of AppMessagesHelper Class
