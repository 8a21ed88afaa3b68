/*
 * Single callback; the Events entries arrive as an ArrayList next to the success flag and code.
 */
package com.alsania.listeners;

import com.alsania.models.Events;

import java.util.ArrayList;

/** Receives the school events loaded from the server, with its result code. */
public interface EventsListener {
    void onEventsLoaded(boolean isSuccess, ArrayList<Events> events, int result);
}
