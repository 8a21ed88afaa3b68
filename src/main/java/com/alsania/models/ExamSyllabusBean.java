/*
 * Immutable record set in one constructor call, with the seven Strings taken in a fixed positional
 * order. Because all parameters share one type, swapping two arguments at the call site compiles
 * without error and shows the wrong text.
 */
package com.alsania.models;

/** The syllabus portion of one subject for an exam, with up to four attachment URLs. */
public class ExamSyllabusBean {

    private final String mSubjectName;
    private final String mPortion;
    private final String mNum;
    private final String mUrl;
    private final String mUrl1;
    private final String mUrl2;
    private final String mUrl3;

    public ExamSyllabusBean(String subjectName, String portion, String num, String url, String url1, String url2, String url3) {
        mSubjectName = subjectName;
        mPortion = portion;
        mNum = num;
        mUrl = url;
        mUrl1 = url1;
        mUrl2 = url2;
        mUrl3 = url3;
    }

    public String getSubjectName() {
        return mSubjectName;
    }

    public String getPortion() {
        return mPortion;
    }
}
