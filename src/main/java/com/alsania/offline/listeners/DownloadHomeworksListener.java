/*
 * Only a success flag is passed, with no data or error detail.
 */
package com.alsania.offline.listeners;

/** Tells whether the download of the homeworks for offline use finished (true) or failed (false). */
public interface DownloadHomeworksListener {
    void onDownloadHomeworksLoaded(boolean isSuccess);
}
