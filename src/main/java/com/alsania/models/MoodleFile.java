/*
 * Describes a remote file and tracks its local copy. URL and MIME type are fixed at construction,
 * while name, size, local path and download status change through setters.
 */
package com.alsania.models;

import java.io.Serializable;

/**
 * One Moodle file (URL, name, size, MIME type) and its local copy. DownloadStatus: 0 no file, 1 not
 * downloaded, 2 stored at FilePath, 3 downloading. Serializable: it rides inside modules and assignments.
 */
public class MoodleFile implements Serializable {

    private final String mFileURL;
    private String mFileName;
    private String mFileSize;
    private final String mMimeType;
    private String mFilePath;
    /**
     * An int field starts at 0, so a new file reads as status 0 until setDownloadStatus is called.
     */
    private int mDownloadStatus;

    public MoodleFile(String fileURL, String fileName, String fileSize, String mimeType) {
        mFileURL = fileURL;
        mFileName = fileName;
        mFileSize = fileSize;
        mMimeType = mimeType;
    }

    public String getFileURL() {
        return mFileURL;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFileSize() {
        return mFileSize;
    }

    public void setFileSize(String fileSize) {
        mFileSize = fileSize;
    }

    public String getFilePath() {
        return mFilePath;
    }

    /**
     * FilePath is set here, not derived; keep it in step with DownloadStatus 2.
     */
    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public int getDownloadStatus() {
        return mDownloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        mDownloadStatus = downloadStatus;
    }
}
