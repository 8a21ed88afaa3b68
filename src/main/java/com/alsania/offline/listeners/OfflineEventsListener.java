/*
 * Single-method callback handing over an ArrayList of events alongside a flag and code.
 */
package com.alsania.offline.listeners;

import com.alsania.models.Events;

import java.util.ArrayList;

/** Receives the events downloaded for offline use, with the result code. */
public interface OfflineEventsListener {
    void onOfflineEventsLoaded(boolean isSuccess, ArrayList<Events> events, int result);
}
