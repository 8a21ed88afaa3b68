/*
 * Holds one forum as seven immutable strings set by the constructor. Forum id, icon, title,
 * description and modification time have getters; course id and type are stored without one.
 */
package com.alsania.models;

import java.io.Serializable;

/** One forum of a Moodle course. Serializable: it is an Intent extra ("forum"). */
public class MoodleForum implements Serializable {

    private final String mCourseId;
    private final String mForumId;
    private final String mIcon;
    private final String mTitle;
    private final String mDescription;
    private final String mType;
    private final String mTimeModified;

    /**
     * Arguments go in field order: course id, forum id, icon, title, description, type, time
     * modified.
     */
    public MoodleForum(String courseId, String forumId, String icon, String title, String description, String type,
                       String timeModified) {
        mCourseId = courseId;
        mForumId = forumId;
        mIcon = icon;
        mTitle = title;
        mDescription = description;
        mType = type;
        mTimeModified = timeModified;
    }

    public String getForumId() {
        return mForumId;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTimeModified() {
        return mTimeModified;
    }
}
