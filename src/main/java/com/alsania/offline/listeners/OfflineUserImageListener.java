/*
 * Single-method callback handing over a decoded Bitmap rather than raw bytes, with flag and code.
 */
package com.alsania.offline.listeners;

import android.graphics.Bitmap;

/** Receives the user's photo downloaded for offline use (null when it failed), with the result code. */
public interface OfflineUserImageListener {
    void onOfflineUserImageLoaded(boolean isSuccess, Bitmap userImage, int result);
}
