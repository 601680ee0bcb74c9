/*
 * Static helpers that build or recolour drawables for views.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.tordavio.fantasy.domain.models.PartnerSettings;

import unnamed.ContextColors;

public class DrawableUtils {

    public static GradientDrawable createStrokeDrawable(int color, int strokeColor) {
        float cornerRadii = 0.0f;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setCornerRadii(new float[]{cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii});
        drawable.setColor(color);
        // The stroke width is 6 pixels on any screen density, drawn around an oval filled with the
        // given colour.
        drawable.setStroke(6, strokeColor);
        return drawable;
    }

    public static Drawable tintDrawable(Context context, Drawable drawable, int colorId) {
        // The given drawable itself is tinted and returned, not a copy, so the caller gets back
        // the same instance it passed in.
        DrawableCompat.setTint(drawable, ContextColors.getColor(context, colorId));
        return drawable;
    }

    public static Drawable applyPartnerTint(PartnerSettings partnerSettings, Drawable drawable) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; MULTIPLY
        // multiplies each channel, so white areas take the partner colour exactly and black areas
        // stay black.
        drawable.setColorFilter(Color.parseColor(partnerSettings.getPartnerTextColor()), PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

}
