/*
 * Single callback carrying the outcome, an ArrayList of ChildClass entries and an int code
 * together.
 */
package com.alsania.listeners;

import com.alsania.models.ChildClass;

import java.util.ArrayList;

/** Receives the children loaded for the signed-in parent, with the server's result code. */
public interface ChildListener {
    void onChildLoaded(boolean isSuccess, ArrayList<ChildClass> children, int result);
}
