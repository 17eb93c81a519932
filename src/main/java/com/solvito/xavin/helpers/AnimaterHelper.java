package com.solvito.xavin.helpers;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimaterHelper {

    /**
     * Animates left and right padding together from originalValue to endValue over 300 ms. Top and
     * bottom padding become 0.
     */
    public static void expandOrCollapse(View view, int originalValue, int endValue) {
        ValueAnimator animator = ValueAnimator.ofInt(originalValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setPadding((Integer) animation.getAnimatedValue(), 0, (Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.setDuration(300);
        animator.start();
    }
}
