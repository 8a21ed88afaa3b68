/*
 * Immutable pair of album name and id, set once by the constructor and read through two getters.
 */
package com.alsania.models;

/** One row (album name and id) of a gallery section. */
public class Item {

    private final String mName;
    private final String mId;

    public Item(String name, String id) {
        mName = name;
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public String getId() {
        return mId;
    }
}
