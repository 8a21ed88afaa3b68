/*
 * An immutable triple of strings whose meaning depends on context: an album entry uses id, name
 * and parent, while an image entry puts its URL in the name. Parcel support writes and reads the
 * three strings in the same order (id, name, parent), so adding a field means changing both
 * methods alike.
 */
package com.alsania.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gallery album (id, name, year) or, for an album's images, an image whose name is its URL.
 * Parcelable so the image list can be handed to the full-screen viewer in a Bundle.
 */
public class GalleryList implements Parcelable {

    private final String mGalleryId;
    private final String mGalleryName;
    private final String mGalleryParent;

    public GalleryList(String galleryId, String galleryName, String galleryParent) {
        mGalleryId = galleryId;
        mGalleryName = galleryName;
        mGalleryParent = galleryParent;
    }

    /**
     * Must read in the order writeToParcel writes, or the three values are swapped after restore.
     */
    protected GalleryList(Parcel in) {
        mGalleryId = in.readString();
        mGalleryName = in.readString();
        mGalleryParent = in.readString();
    }

    public static final Creator<GalleryList> CREATOR = new Creator<GalleryList>() {
        @Override
        public GalleryList createFromParcel(Parcel in) {
            return new GalleryList(in);
        }

        @Override
        public GalleryList[] newArray(int size) {
            return new GalleryList[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGalleryId);
        dest.writeString(mGalleryName);
        dest.writeString(mGalleryParent);
    }

    public String getGalleryId() {
        return mGalleryId;
    }

    public String getGalleryName() {
        return mGalleryName;
    }

    public String getGalleryParent() {
        return mGalleryParent;
    }
}
