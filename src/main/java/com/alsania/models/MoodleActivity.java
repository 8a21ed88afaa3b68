/*
 * Holds one course section: a fixed id and name, plus a module list that is set afterwards.
 */
package com.alsania.models;

import java.util.List;

/** One section (activity) of a Moodle course with its modules. */
public class MoodleActivity {

    private final String mActivityId;
    private final String mName;
    private List<MoodleModule> mMoodleModuleList;

    public MoodleActivity(String activityId, String name) {
        mActivityId = activityId;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns null until setMoodleModuleList has been called; the list is stored as passed, not
     * copied.
     */
    public List<MoodleModule> getMoodleModuleList() {
        return mMoodleModuleList;
    }

    public void setMoodleModuleList(List<MoodleModule> moodleModuleList) {
        mMoodleModuleList = moodleModuleList;
    }
}
