/*
 * Defines one callback, so a caller can supply it as a lambda or a method reference.
 */
package com.alsania.listeners;

/** Receives the outcome of a password change: success flag, message for the user and the server's result code. */
public interface ChangePasswordListener {
    void onPasswordChangedListener(boolean isSuccess, String message, int result);
}
