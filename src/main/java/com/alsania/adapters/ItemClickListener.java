/*
 * Lets the grid's owner react to either a tapped item or a tapped section header.
 */
package com.alsania.adapters;

import com.alsania.models.Item;

/**
 * Click callbacks of the sectioned gallery grid built by SectionedExpandableLayoutHelper.
 */
public interface ItemClickListener {

    void itemClicked(Item item);

    void itemClicked(Section section);
}
