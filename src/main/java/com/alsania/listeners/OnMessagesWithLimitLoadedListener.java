/*
 * Single callback for paged loading; isMoreMessagesAvailable tells the implementer whether
 * requesting a further page is worthwhile.
 */
package com.alsania.listeners;

import com.alsania.models.MessagesWithLimitBean;

import java.util.List;

/** Receives one page of messages, a message for the user and whether more pages may follow. */
public interface OnMessagesWithLimitLoadedListener {
    void onMessagesLoaded(boolean isSuccess, List<MessagesWithLimitBean> messages, String message, boolean isMoreMessagesAvailable);
}
