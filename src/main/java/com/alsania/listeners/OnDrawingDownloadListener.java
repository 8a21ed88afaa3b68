/*
 * Passing owner and filePosition lets one implementer tell which screen and which row a finished
 * download belongs to.
 */
package com.alsania.listeners;

/** Receives the end of a file download started by owner (a class simple name) for the list item at filePosition. */
public interface OnDrawingDownloadListener {
    void onFileDownloaded(String owner, boolean isSuccess, int filePosition, String filePath);
}
