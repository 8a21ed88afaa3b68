/*
 * Carries no data or error reason, only whether the step succeeded.
 */
package com.alsania.offline.listeners;

/** Tells whether the download of the messages for offline use finished (true) or failed (false). */
public interface DownloadMessagesListener {
    void onDownloadMessagesLoaded(boolean isSuccess);
}
