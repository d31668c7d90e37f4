package com.lorbera.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A track whose first child is the slider. Dragging the slider past the completion percentage of
 * the track and letting go calls the listener; a shorter drag slides it back.
 */
public class SwipeLayout extends FrameLayout {

    public interface OnSwipeCompleteListener {
        void onSwipeComplete();
    }

    private double swipeCompletionPercentage = 100;
    private OnSwipeCompleteListener onSwipeCompleteListener;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeCompletionPercentage(double swipeCompletionPercentage) {
        this.swipeCompletionPercentage = swipeCompletionPercentage;
    }

    public void setOnSwipeCompleteListener(OnSwipeCompleteListener onSwipeCompleteListener) {
        this.onSwipeCompleteListener = onSwipeCompleteListener;
    }

    /**
     * Puts the slider back at the start of the track.
     */
    public void restoreToDefault() {
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationX(0).setDuration(200).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return getChildCount() > 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) return false;
        View slider = getChildAt(0);
        float track = getWidth() - getPaddingLeft() - getPaddingRight() - slider.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                slider.setTranslationX(Math.max(0, Math.min(track, event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
                if (track > 0 && slider.getTranslationX() * 100 / track >= swipeCompletionPercentage && onSwipeCompleteListener != null) {
                    onSwipeCompleteListener.onSwipeComplete();
                } else {
                    restoreToDefault();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                restoreToDefault();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
