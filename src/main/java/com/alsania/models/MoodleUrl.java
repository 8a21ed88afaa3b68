/*
 * Immutable record of one link (title, URL, creation time and modification time) set by the
 * constructor; title, URL and creation time have getters.
 */
package com.alsania.models;

import java.io.Serializable;

/** One link of a Moodle URL module. Serializable: it rides inside MoodleModule. */
public class MoodleUrl implements Serializable {

    private final String mTitle;
    private final String mUrl;
    private final String mCreated;
    private final String mTimeModified;

    /**
     * The URL is stored as given, with no parsing.
     */
    public MoodleUrl(String title, String url, String created, String timeModified) {
        mTitle = title;
        mUrl = url;
        mCreated = created;
        mTimeModified = timeModified;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getCreated() {
        return mCreated;
    }
}
