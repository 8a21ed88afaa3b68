/*
 * Immutable wrapper around a single name; because no id is kept, two children with the same name
 * cannot be told apart.
 */
package com.alsania.models;

/** One child of the signed-in parent, as offered in the settings' child list. */
public class ChildClass {

    private final String mChildName;

    public ChildClass(String childName) {
        mChildName = childName;
    }

    public String getChildName() {
        return mChildName;
    }
}
