/*
 * One Matrix maps the drawable to the view. fitImage resets it to a centred fit when the drawable
 * or the size changes, pinches scale it around the focus point, and drags translate it. keepInside
 * corrects it after each step so the image stays in place. mScale is the shared state that decides
 * whether drags pan and whether the parent may take touches.
 */
package com.alsania.models;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image fitted and centred, zooms it with a pinch (1x to 4x) and lets
 * the user drag the zoomed image within its edges. A tap without zoom or drag still counts as a click.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private Matrix mMatrix;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Zoom relative to the fitted image, so 1 means fitted; it is kept in step with mMatrix and
     * reset by fitImage.
     */
    private float mScale = 1f;
    private float mLastX, mLastY;
    /**
     * Stays false until a large enough move or a second finger, and only then is the final lift
     * not turned into a click.
     */
    private boolean mMoved;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMatrix = new Matrix();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the total zoom, then applies only the ratio; e.g. mScale 3.5 times 1.5
                // gives 5.25, clamped to 4, so the matrix scales by 4/3.5 ≈ 1.14.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = newScale / mScale;
                mScale = newScale;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        setScaleType(ScaleType.MATRIX);
        // The view has no size yet during construction, so this returns early; onSizeChanged does
        // the first real fit.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Scales the image to fit the view, centres it and resets the zoom. Called before the fields exist by the super constructor, hence the null check. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (mMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return;
        float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit; a 2000×2000 image in a 1000×500 view gets
        // 0.25, becomes 500×500 and shifts 250 px right.
        float scale = Math.min(getWidth() / dw, getHeight() / dh);
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    /** Centres the image on an axis where it is smaller than the view, otherwise keeps its edges at or beyond the view's. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        // With a 1000 px wide view, an 800 px image moves so its left is 100; a 1600 px image
        // whose left is 50 moves by -50, and one spanning -100 to 1500 stays.
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2f - rect.left
                : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2f - rect.top
                : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoved = false;
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mMoved = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag follows the first finger; if it lifts, the next one takes over.
                int other = index == 0 ? 1 : 0;
                mLastX = event.getX(other);
                mLastY = event.getY(other);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX, dy = event.getY() - mLastY;
                // The distance is measured from the previous event, not the touch-down, so many
                // tiny steps may never pass 8 px.
                if (Math.abs(dx) + Math.abs(dy) > 8) mMoved = true;
                // At fit scale or during a pinch the finger does not pan, but the last position is
                // still updated below so panning later starts without a jump.
                if (!mScaleDetector.isInProgress() && mScale > 1f) {
                    mMatrix.postTranslate(dx, dy);
                    keepInside();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) performClick();
                break;
            default:
                break;
        }
        // While zoomed the drag belongs to the image, not to a surrounding pager.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        // Always consumes the event so later moves and the lift keep arriving here.
        return true;
    }
}
