/*
 * Single callback; the Results entries arrive as an ArrayList beside the success flag and code.
 */
package com.alsania.listeners;

import com.alsania.models.Results;

import java.util.ArrayList;

/** Receives the exam results loaded from the server, with its result code. */
public interface ResultsListener {
    void onResultsLoaded(boolean isSuccess, ArrayList<Results> results, int result);
}
