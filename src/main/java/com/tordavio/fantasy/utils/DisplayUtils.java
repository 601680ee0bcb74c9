/*
 * Converts dp to pixels, reads the screen size, measures views, and fills placeholders in image
 * URLs with the screen type and a density bucket name derived from the device's densityDpi.
 */
package com.tordavio.fantasy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Display;
import android.view.View;

public class DisplayUtils {

    /**
     * Uses Resources.getSystem(), so no context is needed; at density 2.0, 16 dp becomes 32 px.
     */
    public static float dpToPx(float dp) {
        return (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPxWithContext(Context context, float dp) {
        return (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        // The context must be an Activity; any other context throws ClassCastException at this
        // cast.
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        return display.getHeight();
    }

    public static int getScreenWidth(Context context) {
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        return display.getWidth();
    }

    public static String resolveScreenTypeUrl(Context context, String url, String screenType) {
        // Every "[SCREEN_TYPE]" placeholder is replaced before the size placeholder is handled.
        url = url.replace("[SCREEN_TYPE]", screenType);
        return resolveDensityUrl(context, url);
    }

    public static String resolveDensityUrl(Context context, String url) {
        // The first bucket whose upper bound is not exceeded wins: 420 dpi gives "xxhdpi", 160
        // gives "mdpi" and 560 gives "xxxhdpi". A URL without "[SIZE]" comes back unchanged.
        int density = context.getResources().getDisplayMetrics().densityDpi;
        if (density <= 160) {
            url = url.replace("[SIZE]", "mdpi");
        } else if (density <= 240) {
            url = url.replace("[SIZE]", "hdpi");
        } else if (density <= 320) {
            url = url.replace("[SIZE]", "xhdpi");
        } else if (density <= 480) {
            url = url.replace("[SIZE]", "xxhdpi");
        } else {
            url = url.replace("[SIZE]", "xxxhdpi");
        }
        return url;
    }

    public static int measureHeight(View view) {
        // UNSPECIFIED on both axes lets the view report its full desired size with no limit from a
        // parent.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    public static int measureWidth(View view) {
        // Width is unconstrained while height is fixed to the current height, which is 0 before
        // the view has been laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(view.getHeight(),
                View.MeasureSpec.EXACTLY));
        return view.getMeasuredWidth();
    }

}
