/*
 * Single callback carrying the outcome, the Homework entries as an ArrayList and an int code.
 */
package com.alsania.listeners;

import com.alsania.models.Homework;

import java.util.ArrayList;

/** Receives the homeworks loaded for a date range, with the server's result code. */
public interface HomeworksListener {
    void onHomeworksLoaded(boolean isSuccess, ArrayList<Homework> homeworks, int result);
}
