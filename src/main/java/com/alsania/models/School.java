/*
 * Mutable holder of a school code and name, made empty and filled through the two setters.
 */
package com.alsania.models;

/** One school (code and name) of the school list. */
public class School {

    private String mSchoolCode;
    private String mSchoolName;

    public School() {
    }

    public void setSchoolCode(String schoolCode) {
        mSchoolCode = schoolCode;
    }

    public void setSchoolName(String schoolName) {
        mSchoolName = schoolName;
    }
}
