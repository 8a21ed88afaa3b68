/*
 * Single callback; the student id arrives as a String, alongside the message and an int code.
 */
package com.alsania.listeners;

/** Receives the student id found for the user, a message and the server's result code. */
public interface UserStatusListener {
    void onUserDetailsLoaded(boolean isSuccess, String studentId, String message, int result);
}
