// Stand-in for the chart library's Easing: the easing curves a chart animation can use.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /**
         * Only four of the library's many easing options exist in this stub.
         */
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad;

        /** Eased fraction (0..1) of an animation that is {@code input} (0..1) done. */
        public float getInterpolation(float input) {
            switch (this) {
                case EaseInQuad:
                    return input * input;
                case EaseOutQuad:
                    return -input * (input - 2f);
                case EaseInOutQuad:
                    return input < 0.5f ? 2f * input * input : -1f + (4f - 2f * input) * input;
                default:
                    return input;
            }
        }
    }
}
