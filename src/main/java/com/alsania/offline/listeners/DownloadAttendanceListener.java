/*
 * One abstract method, so a lambda can implement it where needed.
 */
package com.alsania.offline.listeners;

/** Tells whether the download of the attendance for offline use finished (true) or failed (false). */
public interface DownloadAttendanceListener {
    void onDownloadAttendanceLoaded(boolean isSuccess);
}
