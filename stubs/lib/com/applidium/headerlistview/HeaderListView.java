// Stand-in for the HeaderListView library's HeaderListView: a FrameLayout holding a ListView that shows a SectionAdapter's headers and rows.
package com.applidium.headerlistview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

public class HeaderListView extends FrameLayout {
    private final ListView mListView;

    public HeaderListView(Context context) {
        super(context);
        // Unlike the library, this stub pins no section header while scrolling.
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(SectionAdapter adapter) {
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(adapter);
    }
}
