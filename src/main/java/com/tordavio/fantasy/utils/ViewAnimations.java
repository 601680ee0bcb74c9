/*
 * Builds ObjectAnimators with a fixed 200 ms duration; nothing is started here, so callers can
 * start, reverse or cancel them.
 */
package com.tordavio.fantasy.utils;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * Short view animations, returned unstarted so the caller starts them.
 */
public final class ViewAnimations {

    private static final long DURATION_MS = 200;

    private ViewAnimations() {
    }

    /**
     * Turns the view from one angle to another, in degrees; it stays at the end angle.
     */
    public static ObjectAnimator rotate(ImageView view, float fromDegrees, float toDegrees) {
        // The "rotation" property is driven through the view's setRotation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees);
        animator.setDuration(DURATION_MS);
        return animator;
    }
}
