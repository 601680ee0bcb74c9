/*
 * Draws a fixed number of underlined slots for PIN entry in place of the normal EditText
 * background. onDraw splits the width into charCount slots and draws one underline per slot, with
 * color and width chosen by updateStroke, then centers each typed character above its line. The
 * slot count comes from the android:maxLength attribute read in init. The text-selection action
 * mode is switched off, and every tap moves the cursor to the end before calling a caller's click
 * listener, which is stored separately.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.tordavio.fantasy.R;

public class PinEntryEditText extends EditText {

    private float charSpacing = 24;
    private Paint paint;
    private float charWidth;
    private float charCount = 6;
    private float bottomOffset = 8;
    private int maxLength = 6;
    private boolean error = false;

    private float strokeWidth = 1;
    private float focusedStrokeWidth = 2;

    private OnClickListener clickListener;


    /**
     * Read by getStateColor. ColorStateList returns the color of the first set the given states
     * match, so the order selected, focused, not focused decides the result, and gray is the
     * fallback.
     */
    int[][] stateSets = new int[][]{
            new int[]{android.R.attr.state_selected},
            new int[]{android.R.attr.state_focused},
            new int[]{-android.R.attr.state_focused}
    };
    int[] stateColors = new int[]{
            Color.WHITE,
            Color.GRAY,
            Color.WHITE,
            Color.RED
    };

    ColorStateList colorStateList = new ColorStateList(stateSets, stateColors);

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private int getStateColor(final int... states) {
        return this.colorStateList.getColorForState(states, Color.GRAY);
    }

    private void init(Context context, AttributeSet attrs) {

        float density = context.getResources().getDisplayMetrics().density;

        // The stroke widths start in dp and are turned into pixels here, as are charSpacing and
        // bottomOffset below. This scaling relies on init running once, from the constructor.
        this.strokeWidth = this.strokeWidth * density;
        this.focusedStrokeWidth = this.focusedStrokeWidth * density;

        paint = new Paint(getPaint());
        paint.setStrokeWidth(this.strokeWidth);

        if (!isInEditMode()) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.color.blue, outValue, true);
            TypedValue outValue2 = new TypedValue();
            context.getTheme().resolveAttribute(R.color.red, outValue2, true);
            TypedValue outValue3 = new TypedValue();
            context.getTheme().resolveAttribute(R.color.white, outValue3, true);
        }
        setBackgroundResource(0);

        charSpacing *= density;
        bottomOffset *= density;
        // Falls back to 4 slots when android:maxLength is not set, not to the field default of 6.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        charCount = maxLength;

        // Set through super because the public override below throws. Returning false from
        // onCreateActionMode stops the copy/paste action mode from starting.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        // When tapped, move cursor to end of text.
        super.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setSelection(getText().length());
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

    }

    /**
     * Error comes first: a red line at the focused width, whatever the focus. When focused, state
     * is true for the slot at index textLength, the next one to be filled, and that slot gets the
     * selected color while the others get the focused color. Unfocused slots use the thin stroke.
     */
    private void updateStroke(boolean state) {
        if (this.error) {
            paint.setColor(getResources().getColor(R.color.red));
            paint.setStrokeWidth(this.focusedStrokeWidth);
            return;
        }
        if (isFocused()) {
            paint.setStrokeWidth(this.focusedStrokeWidth);
            paint.setColor(getStateColor(android.R.attr.state_focused));
            if(state){
                paint.setColor(getStateColor(android.R.attr.state_selected));
            }
        } else {
            paint.setStrokeWidth(this.strokeWidth);
            paint.setColor(getStateColor(-android.R.attr.state_focused));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        if (charSpacing < 0) {
            // Negative spacing makes each gap as wide as a slot, so n slots and n-1 gaps share the
            // width. For example, 330 px with 6 slots gives 330 / 11 = 30 px per slot.
            charWidth = availableWidth / (charCount * 2 - 1);
        } else {
            // Otherwise the fixed spacing is taken out first. For example, 300 px with 6 slots and
            // 10 px spacing gives (300 - 50) / 6 ≈ 41.7 px per slot.
            charWidth = (availableWidth - (charSpacing * (charCount - 1))) / charCount;
        }

        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();

        Editable text = getText();

        int textLength = text.length();

        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < charCount; i++) {

            // Called for every slot because the one shared paint changes color and width from slot
            // to slot.
            updateStroke(i == textLength);
            canvas.drawLine(startX, bottom, startX + charWidth, bottom, paint);
            getPaint().setColor(getResources().getColor(R.color.white));


            if (getText().length() > i) {
                // Draws one character centered in its slot, raised bottomOffset above the
                // underline.
                canvas.drawText(text, i, i + 1, startX + charWidth / 2 - textWidths[0] / 2, bottom - bottomOffset,
                        getPaint());
            }

            if (charSpacing < 0) {
                startX += charWidth * 2;
            } else {
                startX += charWidth + charSpacing;
            }
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    /**
     * Only stores the flag. updateStroke reads it on the next draw.
     */
    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
