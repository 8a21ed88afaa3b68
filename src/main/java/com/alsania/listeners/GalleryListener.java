/*
 * One callback serves both albums and album images, since both arrive as GalleryList entries.
 */
package com.alsania.listeners;

import com.alsania.models.GalleryList;

import java.util.ArrayList;

/** Receives gallery albums or the images of one album, with the server's result code. */
public interface GalleryListener {
    void onGalleryLoaded(boolean isSuccess, ArrayList<GalleryList> galleryList, int result);
}
