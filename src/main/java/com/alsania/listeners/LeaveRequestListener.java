/*
 * Carries no result code; only the flag and the message text report the outcome.
 */
package com.alsania.listeners;

/** Receives the outcome of submitting a leave request and the message to show. */
public interface LeaveRequestListener {
    void onLeaveRequestLoaded(boolean isSuccess, String message);
}
