/*
 * Single callback returning the outcome, its text and code, and a student id as a String.
 */
package com.alsania.listeners;

/** Receives the outcome of an OTP check: message, result code and the student id it belongs to. */
public interface OTPStatusListener {
    void onOTPLoaded(boolean isSuccess, String message, int result, String studentId);
}
