/*
 * Plain holder for one voice message, filled through the constructor; afterwards only the name,
 * the local path and the file status can change through setters, and every other value is final.
 */
package com.alsania.models;

/**
 * One voice message: audio file name, date, time, size, URL, text content, duration, local path and id.
 * FileStatus: 0 not downloaded, 1 downloading, 2 stored at Path. isURL tells whether it has an audio URL.
 */
public class VoiceMessage {

    private String mName;
    private final String mDate;
    private final String mTime;
    private final String mSize;
    private final String mURL;
    private final String mContent;
    private final String mDuration;
    private String mPath;
    private final String mMessageId;
    /**
     * Stored apart from mURL; nothing here checks the flag against the URL value.
     */
    private final boolean mIsURL;
    /**
     * Not final because setFileStatus changes it; no range check, so any int is stored as given.
     */
    private int mFileStatus;

    public VoiceMessage(String name, String date, String time, String size, String url, String content, String duration,
                        String path, String messageId, boolean isURL, int fileStatus) {
        mName = name;
        mDate = date;
        mTime = time;
        mSize = size;
        mURL = url;
        mContent = content;
        mDuration = duration;
        mPath = path;
        mMessageId = messageId;
        mIsURL = isURL;
        mFileStatus = fileStatus;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getTime() {
        return mTime;
    }

    public String getSize() {
        return mSize;
    }

    public String getURL() {
        return mURL;
    }

    public boolean isURL() {
        return mIsURL;
    }

    public String getContent() {
        return mContent;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public int getFileStatus() {
        return mFileStatus;
    }

    public void setFileStatus(int fileStatus) {
        mFileStatus = fileStatus;
    }
}
