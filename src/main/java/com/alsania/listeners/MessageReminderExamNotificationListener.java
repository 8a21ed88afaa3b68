/*
 * Two callbacks, one per setting, each with its own status string; with two abstract methods it
 * cannot be written as a lambda.
 */
package com.alsania.listeners;

/** Receives the state of the message-reminder and exam-notification settings, with the server's result code. */
public interface MessageReminderExamNotificationListener {
    void onMessageReminderLoaded(boolean isSuccess, String status, int result);

    void onExamNotificationLoaded(boolean isSuccess, String status, int result);
}
