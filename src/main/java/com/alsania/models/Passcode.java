/*
 * Mutable holder of one passcode string, either made empty and then set, or set at once by the
 * one-argument constructor.
 */
package com.alsania.models;

/** The app passcode as stored in the local database ("" when none is set). */
public class Passcode {

    private String mPasscode;

    public Passcode() {
    }

    public Passcode(String passcode) {
        mPasscode = passcode;
    }

    public String getPasscode() {
        return mPasscode;
    }

    public void setPasscode(String passcode) {
        mPasscode = passcode;
    }
}
