// Stand-in for the chart library's ColorTemplate: ready-made colour palettes for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * These palettes hold colours close to, but not equal to, the chart library's own, so a test
     * that checks exact colour values here proves nothing about the real palettes.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 160), Color.rgb(255, 245, 150), Color.rgb(255, 210, 140),
            Color.rgb(150, 220, 245), Color.rgb(255, 150, 160)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(215, 80, 130), Color.rgb(250, 150, 20), Color.rgb(245, 205, 90),
            Color.rgb(110, 190, 150), Color.rgb(50, 135, 165)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 50, 60), Color.rgb(250, 190, 0), Color.rgb(100, 170, 40),
            Color.rgb(20, 110, 200), Color.rgb(120, 60, 160)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(205, 230, 230), Color.rgb(145, 205, 200), Color.rgb(115, 180, 180),
            Color.rgb(95, 150, 160), Color.rgb(45, 100, 120)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 130, 170), Color.rgb(150, 110, 170), Color.rgb(220, 160, 170),
            Color.rgb(160, 200, 140), Color.rgb(230, 200, 150)};

    /** Android's holo blue (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
