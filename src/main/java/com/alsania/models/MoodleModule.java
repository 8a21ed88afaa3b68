/*
 * Holds one module of a course section: eight immutable strings from the constructor, plus a file
 * list and a URL list attached later through setters. Because it is Serializable, a module carries
 * its files and links with it when sent as an Intent extra.
 */
package com.alsania.models;

import java.io.Serializable;
import java.util.List;

/** One module (files, URLs, assignments, forums, quizzes …) of a Moodle course section. Serializable: it is an Intent extra ("module"/"file"). */
public class MoodleModule implements Serializable {

    private final String mCourseId;
    private final String mActivityId;
    private final String mModuleId;
    private final String mName;
    private final String mInstance;
    private final String mModuleIcon;
    private final String mModName;
    private final String mModulePlural;
    /**
     * Both lists are null until their setters run; a module may get either list, both or neither.
     */
    private List<MoodleFile> mFileList;
    private List<MoodleUrl> mUrlList;

    /**
     * courseId and activityId tie the module back to its course and section.
     */
    public MoodleModule(String courseId, String activityId, String moduleId, String name, String instance,
                        String moduleIcon, String modName, String modulePlural) {
        mCourseId = courseId;
        mActivityId = activityId;
        mModuleId = moduleId;
        mName = name;
        mInstance = instance;
        mModuleIcon = moduleIcon;
        mModName = modName;
        mModulePlural = modulePlural;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public String getName() {
        return mName;
    }

    public String getModuleIcon() {
        return mModuleIcon;
    }

    public String getModulePlural() {
        return mModulePlural;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MoodleFile> getFileList() {
        return mFileList;
    }

    public void setFileList(List<MoodleFile> fileList) {
        mFileList = fileList;
    }

    public List<MoodleUrl> getUrlList() {
        return mUrlList;
    }

    public void setUrlList(List<MoodleUrl> urlList) {
        mUrlList = urlList;
    }
}
