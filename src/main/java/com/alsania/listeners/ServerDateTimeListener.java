/*
 * Date and time arrive as separate Strings, with no result code.
 */
package com.alsania.listeners;

/** Receives the server's current date and time. */
public interface ServerDateTimeListener {
    void onDateTimeLoaded(boolean isSuccess, String date, String time);
}
