/*
 * Single-method callback delivering one UserClass, not a list, with flag and code.
 */
package com.alsania.offline.listeners;

import com.alsania.models.UserClass;

/** Receives the user's details downloaded for offline use, with the result code. */
public interface OfflineUserInfoListener {
    void onOfflienUsersLoaded(boolean isSuccess, UserClass user, int result);
}
