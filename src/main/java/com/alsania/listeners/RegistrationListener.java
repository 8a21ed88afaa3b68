/*
 * Single callback that delivers a whole UserClass object together with the message text and an int
 * code.
 */
package com.alsania.listeners;

import com.alsania.models.UserClass;

/** Receives the signed-in user's details after registration or login, a message and the server's result code. */
public interface RegistrationListener {
    void onRegistraionDetailsLoaded(boolean isSuccess, UserClass user, String message, int result);
}
