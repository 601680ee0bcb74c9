/*
 * Builds a rounded, colored button from an inflated layout that holds a text view and an optional
 * icon. Each setup method paints a state-list background of rounded shapes, applies the text size,
 * text and text color, tints the icon and installs a click listener. setupButton and
 * setupButtonWithOnClick take their colors from partner settings when given and from resources
 * otherwise, while configureButton takes them as arguments. textColor is kept in a field so
 * setEnabled can bring it back after showing the disabled color. The static Defaults methods fill
 * in left-out arguments from a bit mask.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;
import com.tordavio.fantasy.StyleableAttrs;
import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.utils.DisplayUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContextColors;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RfButton extends RelativeLayout {

    private HashMap viewCache;
    private final int imageResId;
    private int textSize;
    private int pressedColor;
    private int normalColor;
    private int textColor;
    private float cornerRadius;

    /**
     * Keeps findViewById results by id. A null result is stored but reads back as a miss, so a
     * missing view is looked up again on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }


        View cached = (View)this.viewCache.get(id);
        View view;
        if (cached == null) {

            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }


    public RfButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.pressedColor = this.getColorCompat(R.color.primary_pressed);
        this.normalColor = this.getColorCompat(R.color.primary);
        this.textColor = this.getColorCompat(R.color.accent);

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_button, this, false);
        this.addView(layout);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RfButton);
        // Styleable indices 0, 1 and 2 hold the image, corner radius and text size. 1 is the
        // no-image value, which setImage and setImageResource skip. The corner radius defaults to
        // 22 dp and the text size to 14.
        this.imageResId = typedArray.getResourceId(0, 1);
        this.cornerRadius = typedArray.getDimension(1, DisplayUtils.dpToPxWithContext(this.getContext(),22));
        this.textSize = typedArray.getInt(2, 14);
        typedArray.recycle();

    }

    private final int getColorCompat( int colorResId) {
        // The two-argument getColor exists from API 23 on. Passing a null theme resolves the color
        // with no theme.
        return Build.VERSION.SDK_INT >= 23 ? this.getResources().getColor(colorResId, null) : this.getResources().getColor(colorResId);

    }

    private final void applyBackground( int pressedColor,  int normalColor,  Integer disabledColor) {

        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedColor);
        pressedDrawable.setCornerRadius(this.cornerRadius);
        GradientDrawable disabledDrawable = new GradientDrawable();
        if (disabledColor == null) {
            disabledDrawable.setColor(ContextColors.getColor(this.getContext(),R.color.button_disable));
        } else {
            disabledDrawable.setColor(disabledColor.intValue());
        }

        disabledDrawable.setCornerRadius(this.cornerRadius);
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(normalColor);
        normalDrawable.setCornerRadius(this.cornerRadius);
        // StateListDrawable uses the first state set that matches, so the order of the addState
        // calls matters. The last set is the negation of the second, so one of those two always
        // matches when the first does not.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{16842919}, pressedDrawable);
        drawable.addState(new int[]{16842910}, normalDrawable);
        drawable.addState(new int[]{-16842910}, disabledDrawable);
        this.setBackground(drawable);
    }

    private final void applyTextSize() {
        TextView textView = (TextView) this.findViewCached(ResourceIds.textView);

        // setTextSize(float) takes scaled pixels, so the styleable integer is used as sp.
        textView.setTextSize((float)this.textSize);

    }

    private final void applySettings( PartnerSettings settings,  String text) {

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // parsed colors replace the resource defaults in the fields, so a later setEnabled(true)
        // brings back the settings text color.
        this.pressedColor = Color.parseColor(settings.getMobileButtonColorPressed());
        this.normalColor = Color.parseColor(settings.getMobileButtonColor());
        this.textColor = Color.parseColor(settings.getMobileButtonTextColor());
        this.applyBackground(this.pressedColor, this.normalColor , (Integer) null);
        this.applyTextSize();
        TextView textView = (TextView) this.findViewCached(ResourceIds.textView);
        textView.setText((CharSequence)text);
        textView.setTextColor(this.textColor);
        this.setImage(this.textColor);
    }

    private final void setImage(int imageColorFilter) {
        // Shows the icon with the given color applied as a multiply tint. With no image, the image
        // view is left as the layout defines it.
        if (this.imageResId != 1) {
            ((ImageView) this.findViewCached(ResourceIds.imageView)).setImageResource(this.imageResId);
            ((ImageView) this.findViewCached(ResourceIds.imageView)).setColorFilter(imageColorFilter, PorterDuff.Mode.MULTIPLY);
            ImageView imageView = (ImageView) this.findViewCached(ResourceIds.imageView);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private final void setupDefaultButton( String text) {

        this.applyBackground(this.pressedColor,this.normalColor , (Integer)null);
        this.applyTextSize();
        TextView textView = (TextView) this.findViewCached(ResourceIds.textView);
        textView.setText((CharSequence)text);
        textView.setTextColor(this.textColor);
        this.setImage(this.textColor);
    }

    public final void configureButton(@NotNull String text,  int pressedColor,  int normalColor, @Nullable Integer disabledColor,  int textColor,
            @Nullable RfButton.OnClickAction onClickAction) {

        // Only textColor is stored. The pressedColor and normalColor fields keep their earlier
        // values, because the background is built from the arguments.
        this.textColor = textColor;
        this.applyBackground(pressedColor, normalColor, disabledColor);
        this.applyTextSize();
        TextView textView = (TextView) this.findViewCached(ResourceIds.textView);
        textView.setText((CharSequence)text);
        textView.setTextColor(textColor);
        this.setImage(textColor);
        // A null onClickAction still installs a listener, and that listener does nothing on click.
        this.setOnClickListener((OnClickListener)(new RfButtonCallbackClickListener(onClickAction)));
    }

    public final void setupButton(@NotNull String text, @Nullable PartnerSettings settings, @Nullable RfButton.OnClickAction onClickAction) {

        if (settings != null) {
            this.applySettings(settings, text);
        }
        else {
            this.setupDefaultButton(text);
        }


        this.setOnClickListener((OnClickListener) (new RfButtonNullableClickListener(onClickAction)));
    }

    public final void setupButtonWithOnClick(@NotNull String text, @Nullable PartnerSettings settings, @NotNull Function0<Unit> onClick) {

        if (settings != null) {
            this.applySettings(settings, text);
        }
        else {
            this.setupDefaultButton(text);
        }


        this.setOnClickListener((OnClickListener) (new RfButtonFunctionClickListener(onClick)));
    }




    public final void setImageResource(int resId) {
        // Unlike setImage, this applies no color filter. A resId of 1 is ignored as the no-image
        // value.
        if (resId != 1) {
            ((ImageView) findViewCached(ResourceIds.imageView)).setImageResource(resId);
            ImageView imageView = (ImageView) findViewCached(ResourceIds.imageView);
            imageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Recolors the text and icon on every change of enabled state. The background is not
        // touched here.
        if (enabled) {
            ((TextView) findViewCached(ResourceIds.textView)).setTextColor(this.textColor);
            setImage(this.textColor);
        } else {
            ((TextView) findViewCached(ResourceIds.textView))
                    .setTextColor(getColorCompat(R.color.text_button_disable));
            setImage(getColorCompat(R.color.text_button_disable));
        }
    }

    @Override
    public void setAlpha(float f) {
        TextView textView = (TextView) findViewCached(ResourceIds.textView);
        // findViewCached can return null when the child is not there, such as when setAlpha runs
        // before the constructor has inflated the layout.
        if (textView != null) {
            textView.setAlpha(f);
        }
        ImageView imageView = (ImageView) findViewCached(ResourceIds.imageView);
        if (imageView != null) {
            imageView.setAlpha(f);
        }
        super.setAlpha(f);
    }

    // Default-argument bridge: set bits in mask replace the matching arguments with null.
    public static void configureButtonDefaults(RfButton button, String text, int pressedColor, int normalColor, Integer disabledColor, int textColor, RfButton.OnClickAction onClickAction, int mask, Object marker) {
        // Bit 8 covers disabledColor, the fourth argument, and bit 32 covers onClickAction, the
        // sixth. For example, mask 40 sets both to null.
        if ((mask & 8) != 0) {
            disabledColor = (Integer)null;
        }

        if ((mask & 32) != 0) {
            onClickAction = (RfButton.OnClickAction)null;
        }

        button.configureButton(text, pressedColor, normalColor, disabledColor, textColor, onClickAction);
    }

    public static void setupButtonDefaults(RfButton button, String text, PartnerSettings settings, RfButton.OnClickAction onClickAction, int mask, Object marker) {

        // Bit 2 clears settings and bit 4 clears onClickAction. With mask 6 the button gets the
        // default colors and a listener that does nothing.
        if ((mask & 2) != 0) {
            settings = (PartnerSettings)null;
        }

        if ((mask & 4) != 0) {
            onClickAction = (RfButton.OnClickAction)null;
        }

        button.setupButton(text, settings, onClickAction);
    }

    public static void setupButtonWithOnClickDefaults(RfButton button, String text, PartnerSettings settings, Function0 onClick, int mask, Object marker) {

        // Only settings can be defaulted here, through bit 2. onClick is always passed on.
        if ((mask & 2) != 0) {
            settings = (PartnerSettings)null;
        }

        button.setupButtonWithOnClick(text, settings, onClick);
    }


    /**
     * Called with no arguments by the click listeners that setupButton and configureButton
     * install.
     */
    public interface OnClickAction {
        void onClick();
    }
}
