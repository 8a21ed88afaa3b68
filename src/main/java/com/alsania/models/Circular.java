/*
 * Content, date and URL are fixed at construction, while the file name, local path and download
 * status change as the attachment is fetched. The status starts at 0 because an int field defaults
 * to zero, so a new circular counts as having no attachment until setDownloadStatus is called.
 */
package com.alsania.models;

/**
 * One school circular with its attachment URL. DownloadStatus: 0 no attachment, 1 not downloaded,
 * 2 stored locally at FilePath, 3 downloading.
 */
public class Circular {

    private final String mCirDate;
    private final String mCirContent;
    private final String mCirFileUrl;
    private String mFileName;
    private String mFilePath;
    private int mDownloadStatus;

    public Circular(String cirDate, String cirContent, String cirFileUrl) {
        mCirDate = cirDate;
        mCirContent = cirContent;
        mCirFileUrl = cirFileUrl;
    }

    public String getCirDate() {
        return mCirDate;
    }

    public String getCirContent() {
        return mCirContent;
    }

    public String getCirFileUrl() {
        return mCirFileUrl;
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

    public int getDownloadStatus() {
        return mDownloadStatus;
    }

    /**
     * There is no range check, so values outside 0 to 3 are stored as given.
     */
    public void setDownloadStatus(int downloadStatus) {
        mDownloadStatus = downloadStatus;
    }
}
