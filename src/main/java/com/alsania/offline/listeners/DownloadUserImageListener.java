/*
 * A single-method interface that reports only success or failure, nothing else.
 */
package com.alsania.offline.listeners;

/** Tells whether the download of the user image for offline use finished (true) or failed (false). */
public interface DownloadUserImageListener {
    void onDownloadUserImageLoaded(boolean isSuccess);
}
