/*
 * Holds one assignment: nine strings fixed by the constructor, plus a file list attached later by
 * setFileList. Course id, assignment id and grade have no getters here; the other strings do.
 */
package com.alsania.models;

import java.io.Serializable;
import java.util.List;

/** One Moodle assignment with its attached files. Serializable: it is an Intent extra ("assignment"). */
public class MoodleAssignment implements Serializable {

    private final String mCourseId;
    private final String mAssignmentId;
    private final String mIcon;
    private final String mTitle;
    private final String mDescription;
    private final String mCreatedDate;
    private final String mDueDate;
    private final String mGrade;
    private final String mSubmissionStatus;
    /**
     * Null until setFileList is called. For the object to serialize as an Intent extra, the list
     * instance and every MoodleFile in it must be serializable.
     */
    private List<MoodleFile> mFileList;

    public MoodleAssignment(String courseId, String assignmentId, String icon, String title, String description,
                            String createdDate, String dueDate, String grade, String submissionStatus) {
        mCourseId = courseId;
        mAssignmentId = assignmentId;
        mIcon = icon;
        mTitle = title;
        mDescription = description;
        mCreatedDate = createdDate;
        mDueDate = dueDate;
        mGrade = grade;
        mSubmissionStatus = submissionStatus;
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

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public String getDueDate() {
        return mDueDate;
    }

    public String getSubmissionStatus() {
        return mSubmissionStatus;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this assignment.
     */
    public List<MoodleFile> getFileList() {
        return mFileList;
    }

    public void setFileList(List<MoodleFile> fileList) {
        mFileList = fileList;
    }
}
