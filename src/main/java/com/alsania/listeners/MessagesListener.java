/*
 * Two callbacks, one for the full list and one for the count, so one implementer can serve both
 * requests; it cannot be written as a lambda.
 */
package com.alsania.listeners;

import com.alsania.models.Messages;

import java.util.ArrayList;

/** Receives the loaded messages, or the count of unread ones, with the result code. */
public interface MessagesListener {
    void onMessagesLoaded(boolean isSuccess, ArrayList<Messages> messages, int result);

    void onUnreadMessageCountsLoaded(boolean isSuccess, int unreadCount, int result);
}
