/*
 * Immutable wrapper around one menu title string, set by the constructor and read through
 * getTitle.
 */
package com.alsania.models;

/** One entry of a screen's popup "more" menu; the screens switch on its title. */
public class MoreMenuModel {

    private final String mTitle;

    public MoreMenuModel(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
