/*
 * Immutable pair of course id and full name set by the constructor; both strings are serialized
 * when the course is sent as an Intent extra.
 */
package com.alsania.models;

import java.io.Serializable;

/** One Moodle course the user is enrolled in. Serializable: it is an Intent extra ("course"). */
public class MoodleCourse implements Serializable {

    private final String mCourseId;
    private final String mCourseFullName;

    public MoodleCourse(String courseId, String courseFullName) {
        mCourseId = courseId;
        mCourseFullName = courseFullName;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseFullName() {
        return mCourseFullName;
    }
}
