/*
 * Reports just a boolean; no details object or error reason travels with it.
 */
package com.alsania.offline.listeners;

/** Tells whether the download of the user details for offline use finished (true) or failed (false). */
public interface DownloadUserInfoListener {
    void onDownloadUserInfoLoaded(boolean isSuccess);
}
