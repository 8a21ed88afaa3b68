/*
 * Hands over a decoded Android Bitmap rather than a URL or path, along with the flag and text.
 */
package com.alsania.listeners;

import android.graphics.Bitmap;

/** Receives the user's photo (null when it could not be loaded) and a message. */
public interface UserImageListener {
    void onUserImageLoaded(boolean isSuccess, Bitmap userImage, String message);
}
