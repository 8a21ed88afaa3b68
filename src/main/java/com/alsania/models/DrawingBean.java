/*
 * Title, URL and description are fixed at construction, while the local path and download status
 * are updated as a download progresses. The Parcel constructor and writeToParcel must read and
 * write the five fields in the same order (three strings, then the path, then the int), or values
 * land in the wrong fields after restore.
 */
package com.alsania.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One downloadable item (drawing, essay, news, story …): title, file URL, description and the local copy.
 * DownloadStatus: 0 not downloaded, 1 saved locally at FilePath, 2 downloading. Parcelable so the
 * fragments can keep their lists across a configuration change.
 */
public class DrawingBean implements Parcelable {

    private final String mTitle;
    private final String mUrl;
    private final String mDescription;
    private String mFilePath;
    /**
     * An int defaults to 0, so a new bean starts as not downloaded.
     */
    private int mDownloadStatus;

    public DrawingBean(String title, String url, String description) {
        mTitle = title;
        mUrl = url;
        mDescription = description;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a path written as null comes back as null.
     */
    protected DrawingBean(Parcel in) {
        mTitle = in.readString();
        mUrl = in.readString();
        mDescription = in.readString();
        mFilePath = in.readString();
        mDownloadStatus = in.readInt();
    }

    public static final Creator<DrawingBean> CREATOR = new Creator<DrawingBean>() {
        @Override
        public DrawingBean createFromParcel(Parcel in) {
            return new DrawingBean(in);
        }

        @Override
        public DrawingBean[] newArray(int size) {
            return new DrawingBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mUrl);
        dest.writeString(mDescription);
        dest.writeString(mFilePath);
        dest.writeInt(mDownloadStatus);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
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

    public void setDownloadStatus(int downloadStatus) {
        mDownloadStatus = downloadStatus;
    }
}
