/*
 * A LinearLayout that can play a one-off spring scale "pulse" using Rebound, on Lollipop and later
 * only.
 */
package com.tordavio.fantasy.ui.component.field;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class AnimatedLinearLayout extends LinearLayout {
    public AnimatedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void pulse() {
        // Below API 21 the call does nothing, so the view keeps its current scale.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Each call builds a new spring system and spring, so repeated pulses run independently.
        Spring spring = SpringSystem.create().createSpring();

        SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(6, 6);
        spring.setSpringConfig(springConfig);

        // The spring runs from 2 down to 0, so the view's scale goes from 0 up to its full size.
        spring.setCurrentValue(2.0);
        spring.setEndValue(0);

        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring s) {
                // Maps spring value to scale as 1 - value/2: value 2 gives 0, value 1 gives 0.5,
                // value 0 gives 1.
                float value = (float) (1f - (float) s.getCurrentValue() * 0.5f);
                setScaleX(value);
                setScaleY(value);

                // bring it back
                if (s.getEndValue() == s.getCurrentValue()) {
                    s.setEndValue(0f);
                }
            }
        });
    }

}
