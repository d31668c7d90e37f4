/*
 * Click listener that drops repeat clicks on the same view arriving within a minimum interval.
 * Subclasses put their handling in onDebouncedClick instead of onClick.
 */
package com.lorbera.app.interfaces;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumInterval;
    /**
     * Weak keys let views be garbage-collected while still tracked.
     */
    private Map<View, Long> lastClickMap;

    public DebouncedOnClickListener(long minimumInterval) {
        this.minimumInterval = minimumInterval;
        this.lastClickMap = new WeakHashMap<>();
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // Stored even for dropped clicks, so steady tapping keeps extending the block: with
        // interval 500, clicks at 0, 300 and 700 fire only the first, since 700-300 is 400.
        lastClickMap.put(clickedView, currentTimestamp);
        if(previousClickTimestamp  == null || Math.abs(currentTimestamp - previousClickTimestamp) > minimumInterval) {
            onDebouncedClick(clickedView);
        }
    }
}
