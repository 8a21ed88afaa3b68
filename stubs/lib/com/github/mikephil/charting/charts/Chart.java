// Stand-in for the chart library's base chart view: keeps description and Y animation settings (no renderer).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;

public abstract class Chart extends View {
    private String mDescription = "";
    private int mAnimationMillisY;
    private Easing.EasingOption mEasingY = Easing.EasingOption.Linear;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public String getDescription() {
        return mDescription;
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.EasingOption.Linear);
    }

    /**
     * Only stores the settings and redraws once; the library instead animates the Y values over
     * the given duration.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mAnimationMillisY = durationMillis;
        mEasingY = easing;
        invalidate();
    }

    public int getAnimationMillisY() {
        return mAnimationMillisY;
    }

    public Easing.EasingOption getEasingY() {
        return mEasingY;
    }
}
