/*
 * Immutable holder of three strings set once in the constructor; only the name has a getter, so
 * the user id and class stay internal.
 */
package com.alsania.models;

/** One student (user id, name, class) stored on the device. */
public class Student {

    private final String mUserId;
    private final String mName;
    private final String mClassNumber;

    public Student(String userId, String name, String classNumber) {
        mUserId = userId;
        mName = name;
        mClassNumber = classNumber;
    }

    public String getName() {
        return mName;
    }
}
