/*
 * Header state of one gallery section: a fixed name plus a public expanded flag that the grid's
 * toggle writes.
 */
package com.alsania.adapters;

/**
 * A titled group of the sectioned gallery grid; isExpanded says whether its items are shown.
 */
public class Section {

    private final String name;
    public boolean isExpanded;

    public Section(String name) {
        this.name = name;
        this.isExpanded = true;
    }

    public String getName() {
        return name;
    }
}
