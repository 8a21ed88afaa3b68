/*
 * Holds one homework entry as plain mutable state: seven string fields, a no-argument constructor
 * for filling by setters, and a full constructor that sets them all at once. Nothing is validated
 * or copied, so any field may be null.
 */
package com.alsania.models;

/** One homework of a user for a date: subject, text, status and its attachment (name and path/URL). */
public class Homework {

    private String mDate;
    private String mSubject;
    private String mDescription;
    private String mStatus;
    private String mUserId;
    private String mFileName;
    private String mFilePath;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public Homework() {
    }

    /**
     * Takes the values in field order (date, subject, description, status, user id, file name,
     * file path), so swapping two string arguments still compiles but stores them in the wrong
     * fields.
     */
    public Homework(String date, String subject, String description, String status, String userId, String fileName, String filePath) {
        mDate = date;
        mSubject = subject;
        mDescription = description;
        mStatus = status;
        mUserId = userId;
        mFileName = fileName;
        mFilePath = filePath;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }
}
