/*
 * The name and id are fixed when the group is built, while the academic year and the subject marks
 * are attached afterwards through setters. Until setSubjectMarks runs, getSubjectMarks returns
 * null, so code showing the marks must handle a group that has no list yet.
 */
package com.alsania.models;

import java.util.List;

/** One exam (group) of the marks list with the subject marks shown under it. */
public class ExamMarksGroup {

    private final String mExamName;
    private final String mExamId;
    private String mAcYear;
    private List<NameValueBean> mSubjectMarks;

    public ExamMarksGroup(String groupName, String groupId) {
        mExamName = groupName;
        mExamId = groupId;
    }

    public String getExamName() {
        return mExamName;
    }

    public String getExamId() {
        return mExamId;
    }

    public String getAcYear() {
        return mAcYear;
    }

    public void setAcYear(String acYear) {
        mAcYear = acYear;
    }

    public List<NameValueBean> getSubjectMarks() {
        return mSubjectMarks;
    }

    public void setSubjectMarks(List<NameValueBean> subjectMarks) {
        mSubjectMarks = subjectMarks;
    }
}
