/*
 * Single-method callback delivering the message list, a success flag and an int result code at
 * once.
 */
package com.alsania.offline.listeners;

import com.alsania.models.Messages;

import java.util.ArrayList;

/** Receives the messages downloaded for offline use, with the result code. */
public interface OfflineMessagesListener {
    void onOfflineMessagesLoaded(boolean isSuccess, ArrayList<Messages> messages, int result);
}
