/*
 * Static helpers that read Android theme attributes and resources into colors, color state lists,
 * dimensions, drawables, strings and alignments, plus view and keyboard helpers for AlertDialogs.
 * Each attribute reader obtains a one-entry TypedArray from the context theme, reads index 0 with
 * a fallback, and recycles the array in finally, so it is released on every return path. The color
 * helpers build on withAlpha and createTextColorStateList.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ThemeUtils {

    /**
     * Scales the color's existing alpha instead of replacing it: alpha 255 with 0.4 gives
     * round(102.0) = 102, and alpha 128 with 0.5 gives 64.
     */
    public static int withAlpha(int i, float f) {
        return Color.argb(Math.round(((float) Color.alpha(i)) * f), Color.red(i), Color.green(i), Color.blue(i));
    }

    public static ColorStateList getColorStateListCompat(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(i, typedValue, true);
        // A resolved value whose type lies in 28 to 31 is used as a color int for a two-state
        // list. Any other type is loaded as a color state list resource, through Resources on API
        // 22 and below and through Context afterwards.
        if (typedValue.type < 28 || typedValue.type > 31) {
            return Build.VERSION.SDK_INT <= 22 ? context.getResources().getColorStateList(i) : context.getColorStateList(i);
        }
        return createTextColorStateList(context, typedValue.data);
    }

    public static ColorStateList createTextColorStateList(Context context, int i) {
        // Zero means no color was given, so the theme color for attribute 16842806 is used
        // instead, itself defaulting to 0.
        int colorAttr = getColorAttr(context, 16842806);
        if (i == 0) {
            i = colorAttr;
        }
        // The two entries are checked in order. The first state set gets the color at 40 percent
        // alpha, and the empty set matches any state and gets the full color. E.g. 0xFF336699
        // gives 0x66336699 for the first entry.
        return new ColorStateList(new int[][]{new int[]{-16842910}, new int[0]}, new int[]{withAlpha(i, 0.4f), i});
    }

    public static int getColorCompat(Context context, int i) {
        return ContextColors.getColor(context, i);
    }

    public static int getHintColor(Context context) {
        // Picks one of two fixed colors by isLightColor of the theme color for attribute 16842806,
        // then applies 30 percent alpha, e.g. opaque alpha 255 becomes round(76.5) = 77.
        return withAlpha(isLightColor(getColorAttr(context, 16842806)) ? -16777216 : -1, 0.3f);
    }

    /**
     * Maps CENTER to 1, END to 2 and anything else to 0, the inverse of the decoding in
     * getGravityAttr.
     */
    private static int toGravityValue(Alignment alignment) {
        int i = 1;
        if (alignment != Alignment.CENTER) {
            i = alignment == Alignment.END ? 2 : 0;
        }
        return i;
    }

    /**
     * Does nothing for a dialog without an input field. The window token comes from the focused
     * view, or else the content view, and without either the keyboard stays shown.
     */
    public static void hideKeyboard(DialogInterface dialogInterface, AlertDialogs.Builder builder) {
        final AlertDialogs materialDialog = (AlertDialogs) dialogInterface;
        if (materialDialog.getInputEditText() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            IBinder windowToken = null;
            if (materialDialog.getCurrentFocus() != null) {
                windowToken = materialDialog.getCurrentFocus().getWindowToken();
            } else if (materialDialog.getContentView() != null) {
                windowToken = materialDialog.getContentView().getWindowToken();
            }
            if (windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    public static boolean isLightColor(int i) {
        // Subtracts the weighted luminance 0.299R+0.587G+0.114B, divided by 255, from 1, and
        // returns true when the result is at least 0.5, i.e. luminance of at most 127.5. Black
        // gives 1.0 and true; white gives 0.0 and false.
        return 1.0d - ((((double) Color.red(i)) * 0.299d) + (((double) Color.green(i)) * 0.587d) + (((double) Color.blue(i)) * 0.114d)) / 255.0d >= 0.5d;
    }

    public static <T> boolean containsElement(T t, T[] tArr) {
        // A null or empty array gives false. Matching calls each element's equals with t, so t
        // itself may be null.
        if (tArr == null || tArr.length == 0) {
            return false;
        }
        for (T t2 : tArr) {
            if (t2.equals(t)) {
                return true;
            }
        }
        return false;
    }

    public static ColorStateList resolveColorStateList(Context context, int i, ColorStateList defaultColorStateList) {
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i});
        try {
            TypedValue typedValuePeekValue = typedArrayObtainStyledAttributes.peekValue(0);
            // An attribute absent from the theme falls back to the default. A color-int value
            // becomes a generated two-state list, as in getColorStateListCompat. Other values are
            // read as a color state list, with the default used when that yields null.
            if (typedValuePeekValue == null) {
                return defaultColorStateList;
            }
            if (typedValuePeekValue.type < 28 || typedValuePeekValue.type > 31) {
                ColorStateList colorStateList = typedArrayObtainStyledAttributes.getColorStateList(0);
                if (colorStateList != null) {
                    return colorStateList;
                }
                return defaultColorStateList;
            }
            return createTextColorStateList(context, typedValuePeekValue.data);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static boolean getBooleanAttr(Context context, int i) {
        return getBooleanAttr(context, i, false);
    }

    public static boolean getBooleanAttr(Context context, int i, boolean z) {
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i});
        try {
            return typedArrayObtainStyledAttributes.getBoolean(0, z);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static int getColorAttr(Context context, int i) {
        return getColorAttr(context, i, 0);
    }

    public static int getColorAttr(Context context, int i, int i2) {
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i});
        try {
            return typedArrayObtainStyledAttributes.getColor(0, i2);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static int getDimensionAttr(Context context, int i) {
        // Returns -1 when the attribute is not set.
        return getDimensionAttr(context, i, -1);
    }

    private static int getDimensionAttr(Context context, int i, int i2) {
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i});
        try {
            return typedArrayObtainStyledAttributes.getDimensionPixelSize(0, i2);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static Drawable getDrawableAttr(Context context, int i) {
        return getDrawableAttr(context, i, null);
    }

    private static Drawable getDrawableAttr(Context context, int i, Drawable defaultDrawable) {
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i});
        try {
            Drawable drawable = typedArrayObtainStyledAttributes.getDrawable(0);
            // The default replaces only a null drawable; with a null default the result is the
            // drawable or null.
            return (drawable != null || defaultDrawable == null) ? drawable : defaultDrawable;
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static Alignment getGravityAttr(Context context, int i, Alignment defaultAlignment) {
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{i});
        try {
            int i2 = typedArrayObtainStyledAttributes.getInt(0, toGravityValue(defaultAlignment));
            if (i2 != 1) {
                // A stored 1 is CENTER, 2 is END and any other value START. An unset attribute
                // falls back to the encoded default, so the default alignment round-trips.
                return i2 != 2 ? Alignment.START : Alignment.END;
            }
            return Alignment.CENTER;
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static String getStringAttr(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        // Null when the attribute does not resolve to a string value.
        return (String) typedValue.string;
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        // Below API 16 only setBackgroundDrawable exists.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    public static void showKeyboard(DialogInterface dialogInterface, AlertDialogs.Builder builder) {
        final AlertDialogs materialDialog = (AlertDialogs) dialogInterface;
        if (materialDialog.getInputEditText() == null) {
            return;
        }
        // Posted to the input field, so the focus request and showSoftInput run in a later pass of
        // its UI thread's queue instead of inside this call.
        materialDialog.getInputEditText().post(new Runnable() {
            @Override
            public void run() {
                materialDialog.getInputEditText().requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(materialDialog.getInputEditText(), 1);
                }
            }
        });
    }
}
