/*
 * Manages a passcode string stored in the _Passcode column of the Passcode table, using the
 * DatabaseHelper parent's database. addPasscode inserts a row, updatePasscode overwrites the
 * column in every row, removePasscodeTableRecords empties the table and getPasscode reads back the
 * first row. Each method opens and closes the database itself, and exceptions are logged and
 * replaced by a fallback value.
 */
package com.alsania.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alsania.models.Passcode;

public class AppPasscodeHelper extends DatabaseHelper {

    public static final String MODULE = "AppPasscodeHelper";
    /**
     * Shared by all instances and reassigned at the start of each method so that its log lines
     * carry that method's label.
     */
    public static String TAG = "";

    public AppPasscodeHelper(Context context) {
        super(context);
    }

    // Adding new Passcode
    public void addPasscode(Passcode passcode) {
        TAG = "addPasscode";
        Log.d(MODULE, TAG);
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("_Passcode", passcode.getPasscode());

            // No existing row is checked here, so calling addPasscode twice leaves two rows;
            // updatePasscode is the way to change a stored value.
            db.insert("Passcode", null, values);
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } finally {
            try {
                db.close();
            } catch (Exception db_Close_Exception) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_Close_Exception);
            }
        }
    } // End of addPasscode Method

    // Updating Passcode Data
    public long updatePasscode(Passcode passcode) {
        TAG = "updatePasscode";
        Log.d(MODULE, TAG);
        long lngRetVal = -1L;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("_Passcode", passcode.getPasscode());

            // A null where clause rewrites _Passcode in every row; with an empty table nothing is
            // inserted and the result is 0.
            lngRetVal = (long) db.update("Passcode", values, null, null);
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lngRetVal;
    } // End of updatePasscode Method

    // Deleting Passcode Data
    public long removePasscodeTableRecords() {
        TAG = "removePasscodeTableRecords";
        Log.d(MODULE, TAG);
        long lngRetVal = -1L;
        String deleteQuery = "DELETE FROM Passcode";
        try {
            Log.v(MODULE, TAG + " deleteQuery :: " + deleteQuery);
            SQLiteDatabase sqlDb = this.getReadableDatabase();
            // A null where clause deletes all rows and returns how many were removed, or -1 is
            // kept if an exception is thrown first.
            lngRetVal = sqlDb.delete("Passcode", null, null);
            try {
                sqlDb.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return lngRetVal;
    } // End of removePasscodeTableRecords Method

    public Passcode getPasscode() {
        TAG = "getPasscode";
        Log.d(MODULE, TAG);
        Passcode passcode = null;
        String passcodeQuery = "SELECT  * FROM Passcode";
        Log.v(MODULE, TAG + " selectQuery " + passcodeQuery);

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cur = db.rawQuery(passcodeQuery, null);

            // Only the first row is read; with no rows the method returns null rather than an
            // empty Passcode.
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    passcode = new Passcode();
                    passcode.setPasscode(cur.getString(cur.getColumnIndex("_Passcode")));
                }
            }

            if (cur != null)
                cur.close();
            try {
                db.close();
            } catch (Exception db_close) {
                Log.e(MODULE, TAG + ", Exception Occurs " + db_close);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }

        // Null means either an empty table or an exception that was logged above.
        return passcode;
    } // End of getPasscode Method

} // End of AppPasscodeHelper Class
