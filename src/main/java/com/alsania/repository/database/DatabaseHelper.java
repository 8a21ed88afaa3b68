/*
 * Extends SQLiteOpenHelper so the file is created on first open and every table is built in
 * onCreate; a version change instead wipes and rebuilds everything through onUpgrade.
 */
package com.alsania.repository.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the app's local database and creates the tables the App*Helper classes read and write:
 * User, Events, Homework, Messages and Passcode. Column names are exactly the ones the helpers use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String MODULE = "DatabaseHelper";
    private static final String TAG = "DatabaseHelper";
    private static final String DATABASE_NAME = "alsania.db";
    /**
     * Raising this makes onUpgrade drop all five tables on the next open, losing every stored
     * child, event, homework, message and passcode.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * No table declares a primary key or unique column, so duplicate rows are possible and callers
     * decide what a match is.
     */
    private static final String CREATE_USER = "CREATE TABLE IF NOT EXISTS User ("
            + "UserId TEXT, Username TEXT, Password TEXT, UserImageUrl TEXT, UserImage BLOB, "
            + "AdmissionNumber TEXT, FirstName TEXT, Gender TEXT, ClassNumber TEXT, FatherName TEXT, "
            + "MotherName TEXT, FatherMobileNumber TEXT, MotherMobileNumber TEXT, RollNo TEXT, "
            + "Address TEXT, ClassId TEXT, PrevSyncDt TEXT, SchoolCode TEXT, Payment_Type TEXT, "
            + "HasPendingPayment TEXT, PaymentHistory TEXT, SchoolWebSite TEXT, "
            + "HasMultiHeadPayment TEXT, PaymentProvider TEXT, AllowPartialPayment TEXT, "
            + "MoodleUsername TEXT, MoodlePassword TEXT)";
    private static final String CREATE_EVENTS = "CREATE TABLE IF NOT EXISTS Events ("
            + "FromDate TEXT, ToDate TEXT, Description TEXT, UserId TEXT, Month TEXT, Date TEXT)";
    private static final String CREATE_HOMEWORK = "CREATE TABLE IF NOT EXISTS Homework ("
            + "Date TEXT, Subject TEXT, Description TEXT, Status TEXT, UserId TEXT, "
            + "FileName TEXT, FilePath TEXT)";
    private static final String CREATE_MESSAGES = "CREATE TABLE IF NOT EXISTS Messages ("
            + "MessageId TEXT, Message TEXT, Date TEXT, Status INTEGER, SchoolCode TEXT, UserId TEXT)";
    private static final String CREATE_PASSCODE = "CREATE TABLE IF NOT EXISTS Passcode (_Passcode TEXT)";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(MODULE, TAG + " onCreate");
        db.execSQL(CREATE_USER);
        db.execSQL(CREATE_EVENTS);
        db.execSQL(CREATE_HOMEWORK);
        db.execSQL(CREATE_MESSAGES);
        // Runs only when the database file is new; IF NOT EXISTS keeps a second run from failing.
        db.execSQL(CREATE_PASSCODE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(MODULE, TAG + " onUpgrade " + oldVersion + " -> " + newVersion);
        // This list must name every table onCreate makes, or an old copy of a missing one would
        // survive with its former columns, since IF NOT EXISTS then skips creating it.
        for (String table : new String[]{"User", "Events", "Homework", "Messages", "Passcode"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
