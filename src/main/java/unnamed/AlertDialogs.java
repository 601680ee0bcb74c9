/*
 * A Builder collects every option, and the dialog copies what it needs in its constructor. It
 * registers empty buttons there so AlertDialog creates them. onCreate then swaps in its own click
 * handlers, which run the choice callback, then the confirm listener, and only then dismiss. Item
 * clicks in the list only record the chosen index. Nothing is reported until the positive button
 * is pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's dialog: a title, a message or a single-choice list, and positive and negative buttons
 * whose colours and listeners the Builder sets. A button closes the dialog after telling its
 * listener; with a single-choice list the positive button first reports the chosen item (-1 when
 * none was chosen), and the dialog stays open when that callback returns false.
 */
public class AlertDialogs extends AlertDialog {

    public interface ConfirmListener {
        void onConfirm(AlertDialogs dialog, Sentiment sentiment);
    }

    public interface SingleChoiceListener {
        /**
         * itemView may be null when the chosen row is scrolled out of view or nothing was chosen.
         * Returning true lets the positive listener run and the dialog close.
         */
        boolean onSelection(AlertDialogs dialog, View itemView, int which, CharSequence text);
    }

    private final Builder builder;
    private ListView listView;
    /**
     * This starts from the builder's index and changes with each row click. -1 means nothing is
     * chosen.
     */
    private int selectedIndex;

    protected AlertDialogs(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // A copy is kept so that row clicks never change the Builder, which could be used to build
        // another dialog.
        this.selectedIndex = builder.selectedIndex;
        setTitle(builder.title);
        if (builder.message != null) {
            setMessage(builder.message);
        }
        if (builder.icon != 0) {
            setIcon(builder.icon);
        }
        setCancelable(builder.cancelable);
        // The list exists only when items were given. Without it, listView stays null and
        // onPositive reports no row.
        if (builder.items != null) {
            listView = createList();
            setView(listView);
        }
        if (builder.positiveText != null) {
            // A null listener is enough to make AlertDialog create the button. The real handling
            // is attached in onCreate.
            setButton(BUTTON_POSITIVE, builder.positiveText, (OnClickListener) null);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons exist only now; their own click handling replaces the default, which would
        // close the dialog before the choice callback could keep it open.
        Button positive = getButton(BUTTON_POSITIVE);
        // A button is null when its text was never set, so neither colour nor handler is applied.
        if (positive != null) {
            if (builder.positiveColor != null) {
                positive.setTextColor(builder.positiveColor);
            }
            positive.setOnClickListener(v -> onPositive());
        }
        Button negative = getButton(BUTTON_NEGATIVE);
        if (negative != null) {
            if (builder.negativeColor != null) {
                negative.setTextColor(builder.negativeColor);
            }
            negative.setOnClickListener(v -> onNegative());
        }
    }

    private ListView createList() {
        ListView list = new ListView(builder.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each row is styled as the adapter builds it, so recycled rows get the colours again.
        list.setAdapter(new ArrayAdapter<CharSequence>(builder.context, android.R.layout.simple_list_item_single_choice, builder.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (builder.itemsColor != null && view instanceof TextView) {
                    ((TextView) view).setTextColor(builder.itemsColor);
                }
                // The check-mark tint applies only to CheckedTextView rows, which is what the
                // single-choice layout provides.
                if (builder.choiceWidgetColor != null && view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setCheckMarkTintList(builder.choiceWidgetColor);
                }
                return view;
            }
        });
        // An initial index outside the list checks no row.
        if (selectedIndex >= 0 && selectedIndex < builder.items.size()) {
            list.setItemChecked(selectedIndex, true);
        }
        // A click only records the position. No callback runs until the positive button is
        // pressed.
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> selectedIndex = position);
        return list;
    }

    private void onPositive() {
        if (builder.singleChoiceListener != null) {
            View itemView = null;
            CharSequence text = null;
            if (listView != null && selectedIndex >= 0) {
                // getChildAt counts only visible rows, so the first visible position is
                // subtracted. For example, chosen row 7 with row 4 first on screen gives child 3.
                // A row off screen gives null.
                itemView = listView.getChildAt(selectedIndex - listView.getFirstVisiblePosition());
                text = builder.items.get(selectedIndex);
            }
            // A false return ends here, so neither the positive listener nor dismiss runs and the
            // dialog stays open.
            if (!builder.singleChoiceListener.onSelection(this, itemView, selectedIndex, text)) {
                return;
            }
        }
        if (builder.positiveListener != null) {
            builder.positiveListener.onConfirm(this, Sentiment.POSITIVE);
        }
        dismiss();
    }

    /**
     * The negative button always closes the dialog after its listener, whatever the listener does.
     */
    private void onNegative() {
        if (builder.negativeListener != null) {
            builder.negativeListener.onConfirm(this, Sentiment.NEGATIVE);
        }
        dismiss();
    }

    /**
     * The dialog's root view, or null before it is shown.
     */
    public View getContentView() {
        return getWindow() != null ? getWindow().getDecorView().findViewById(android.R.id.content) : null;
    }

    /**
     * The first text field in the dialog's content, or null when it has none.
     */
    public EditText getInputEditText() {
        // Before the dialog is shown, the content view is null, and findEditText returns null for
        // it because null is not an instance of any view type.
        return findEditText(getContentView());
    }

    /**
     * The search is depth-first in child order, so the first field in layout order wins.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * A null colour keeps the platform's default text colour for that button.
         */
        private Integer positiveColor;
        private Integer negativeColor;
        private int icon;
        /**
         * Dialogs can be dismissed with back or an outside tap unless this is set to false.
         */
        private boolean cancelable = true;
        private ConfirmListener positiveListener;
        private ConfirmListener negativeListener;
        private List<CharSequence> items;
        private Integer itemsColor;
        private ColorStateList choiceWidgetColor;
        /**
         * -1 means no row is pre-checked and the choice callback gets -1 if the user picks
         * nothing.
         */
        private int selectedIndex = -1;
        private SingleChoiceListener singleChoiceListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(CharSequence title) {
            return setTitle(title);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            return setPositiveText(text);
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            return setNegativeText(text);
        }

        public Builder setPositiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder positiveColor(int color) {
            return setPositiveColor(color);
        }

        public Builder setNegativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            return setNegativeColor(color);
        }

        public Builder setPositiveListener(ConfirmListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(ConfirmListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 0 shows no icon.
         */
        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * The list shows each item's toString().
         */
        public Builder items(Collection<?> items) {
            // String.valueOf is used, so a null item shows as the text "null" instead of failing.
            List<CharSequence> texts = new ArrayList<>();
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
            this.items = texts;
            return this;
        }

        public Builder itemsColor(int color) {
            this.itemsColor = color;
            return this;
        }

        public Builder choiceWidgetColor(ColorStateList colors) {
            this.choiceWidgetColor = colors;
            return this;
        }

        /**
         * The initial selection and the callback are set together, because the index only matters
         * to the choice flow.
         */
        public Builder itemsCallbackSingleChoice(int selectedIndex, SingleChoiceListener listener) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceListener = listener;
            return this;
        }

        /**
         * Building does not show the dialog, while show() does both and returns the showing
         * dialog.
         */
        public AlertDialogs build() {
            return new AlertDialogs(this);
        }

        public AlertDialogs show() {
            AlertDialogs dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
