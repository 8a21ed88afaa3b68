/*
 * Holds one quiz as seven immutable strings fixed by the constructor. Quiz id, name, intro, grade
 * and summed grades have getters; course and module ids do not.
 */
package com.alsania.models;

/** One quiz of a Moodle course module; the getters are for the quiz list rows. */
public class MoodleQuiz {

    private final String mCourseId;
    private final String mModuleId;
    private final String mQuizId;
    private final String mName;
    private final String mIntro;
    /**
     * Grade and SumGrades are kept as strings; nothing here parses or compares them.
     */
    private final String mGrade;
    private final String mSumGrades;

    public MoodleQuiz(String courseId, String moduleId, String quizId, String name, String intro, String grade, String sumGrades) {
        mCourseId = courseId;
        mModuleId = moduleId;
        mQuizId = quizId;
        mName = name;
        mIntro = intro;
        mGrade = grade;
        mSumGrades = sumGrades;
    }

    public String getQuizId() {
        return mQuizId;
    }

    public String getName() {
        return mName;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getGrade() {
        return mGrade;
    }

    public String getSumGrades() {
        return mSumGrades;
    }
}
