/*
 * Single-method callback passing the homework list together with the success flag and int code.
 */
package com.alsania.offline.listeners;

import com.alsania.models.Homework;

import java.util.ArrayList;

/** Receives the homeworks downloaded for offline use, with the result code. */
public interface OfflineHomeworksListener {
    void onOfflineHomeworksLoaded(boolean isSuccess, ArrayList<Homework> homeworks, int result);
}
