/*
 * Single-method interface; a lambda or method reference can implement it.
 */
package com.alsania.offline.listeners;

/** Tells whether the download of the events for offline use finished (true) or failed (false). */
public interface DownloadEventsListener {
    void onDownloadEventsLoaded(boolean isSuccess);
}
