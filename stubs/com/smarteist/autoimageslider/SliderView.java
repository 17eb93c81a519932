/*
 * Stand-in for com.smarteist.autoimageslider.SliderView (the auto image slider library, not served
 * by the registries): shows the adapter's current slide as its one child and, once auto cycling
 * has started, moves to the next slide every scrollTimeInSec seconds, forth to the last and back.
 * It draws no page indicator and no slide animation, and back and forth (the one direction the app
 * sets) is the only cycle, so those settings are accepted and not used.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    /** Cycles forth to the last slide and back to the first. */
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter adapter;
    private int position, step = 1, scrollTimeInSec = 2;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            // Turn round at either end; a single slide stays where it is.
            if (position + step < 0 || position + step >= count) step = -step;
            if (count > 1) position += step;
            showCurrent();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        step = 1;
        showCurrent();
    }

    @SuppressWarnings("unchecked")
    private void showCurrent() {
        removeAllViews();
        SliderViewAdapter.ViewHolder viewHolder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(viewHolder, position);
        addView(viewHolder.itemView);
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
