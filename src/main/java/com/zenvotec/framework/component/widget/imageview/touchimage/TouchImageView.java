/*
 * Fits the picture into the view and lets gestures edit one shared Matrix. A ScaleGestureDetector
 * multiplies the zoom, and a GestureDetector pans the picture while zoomed and resets it on double
 * tap. Each change then passes through applyMatrix, which re-centres or clamps the mapped picture
 * before the view gets the matrix. fitView rebuilds the matrix whenever the drawable or the view
 * size changes.
 */
package com.zenvotec.framework.component.widget.imageview.touchimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView whose picture fits the view and can be pinched to zoom (1x to 4x), dragged while
 * zoomed, and reset with a double tap.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * Zoom relative to the fitted size. onScale keeps it in step with the matrix and fitView
     * resets it to 1; it is never read back from the matrix.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw through the image matrix, which every
        // setImageMatrix call here relies on.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total zoom to 1..MAX_SCALE and turns it back into a step factor.
                // E.g. at scale 3 with a gesture factor of 1.5, the target 4.5 clamps to 4, the
                // factor becomes 4/3, and scale ends at exactly 4.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) return false;
                // The distances are the previous position minus the current one, so they are
                // negated to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitView();
                return true;
            }
        });
    }

    /** Centres the picture inside the view at scale 1. */
    private void fitView() {
        if (matrix == null) return; // called from the parent constructor before fields are set
        scale = 1f;
        matrix.reset();
        // With no drawable, or before layout gives the view a size, the matrix stays identity;
        // onSizeChanged calls back here once a size is known.
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    /** Keeps the zoomed picture from leaving a gap at an edge it covers. */
    private void applyMatrix() {
        // Maps the drawable's bounds through the matrix to find where the picture lands on screen.
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(rect);
        // On each axis, a picture no wider than the view is centred, and a wider one is shifted
        // only if one of its edges has moved inside the view. E.g. with view width 100 and a
        // mapped picture from 10 to 210, min(0,-10) = -10 and max(0,100-210) = 0, so dx = -10 and
        // the left edge returns to 0.
        float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX() : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
        float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY() : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable the detectors are skipped, so applyMatrix never runs without a
        // drawable to measure.
        if (getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the pager must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
