/*
 * Immutable record fixed at construction; the id and name are Strings kept exactly as passed, with
 * no trimming or validation.
 */
package com.alsania.models;

/** One exam of the school (id, name and whether it is active) offered in the exam pickers. */
public class Exam {

    private final String mExamId;
    private final String mExamName;
    private final String mIsActive;

    public Exam(String examId, String examName, String isActive) {
        mExamId = examId;
        mExamName = examName;
        mIsActive = isActive;
    }

    public String getExamId() {
        return mExamId;
    }

    public String getExamName() {
        return mExamName;
    }
}
