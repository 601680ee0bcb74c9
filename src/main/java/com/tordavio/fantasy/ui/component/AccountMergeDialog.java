/*
 * Builds and shows a dialog from values collected in a nested Builder: the caller chains setters
 * that store nullable texts, an icon, listeners and a cancelable flag, then calls show(), which
 * constructs the dialog from that builder and displays it. The constructor inflates the layout,
 * makes the window background transparent, and applies only the values that were set, so any unset
 * value keeps whatever the layout defines. The close, positive and negative views get click
 * handlers only when a matching listener exists, and each forwards the click to a
 * DialogInterface.OnClickListener with this dialog and that view's R.id as the which argument.
 */
package com.tordavio.fantasy.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContextColors;
import kotlin.jvm.internal.Intrinsics;

public final class AccountMergeDialog extends Dialog {
    /**
     * Apart from the click handlers, every builder value is read once, here, so setter calls made
     * after construction do not change an already built dialog.
     */
    public AccountMergeDialog(@NotNull Builder builder) {
        super(builder.getContext());
        Intrinsics.checkNotNullParameter(builder, "builder");
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_account_merge_dialog, (ViewGroup)null);
        this.setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background is drawn and the window's default frame does not show around it.
            window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        }

        // The builder's flag defaults to false, so a dialog built without setCancelable(true)
        // ignores back presses and outside touches and also hides its close button.
        this.setCancelable(builder.isCancelable());
        ImageView closeButton = (ImageView) this.findViewById(ResourceIds.closeButton);
        Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE still reserves the button's
        // space, so the header layout does not shift when the dialog is not cancelable.
        closeButton.setVisibility(builder.isCancelable() ? 0 : 4);
        String title = builder.getTitle();
        TextView textView;
        // Each text block runs only for a non-null value, so an unset title, top text or bottom
        // text leaves whatever text the layout supplies.
        if (title != null) {
            textView = (TextView)this.findViewById(ResourceIds.dialogTitleTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "dialogTitleTextView");
            textView.setText((CharSequence)title);
        }

        String topText = builder.getTopText();
        if (topText != null) {
            textView = (TextView)this.findViewById(ResourceIds.dialogTopTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "dialogTopTextView");
            textView.setText((CharSequence)topText);
        }

        String bottomText = builder.getBottomText();
        if (bottomText != null) {
            textView = (TextView)this.findViewById(ResourceIds.dialogBottomTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "dialogBottomTextView");
            textView.setText((CharSequence)bottomText);
        }

        bottomText = builder.getBottomText();
        if (bottomText != null) {
            textView = (TextView)this.findViewById(ResourceIds.dialogBottomTextView);
            Intrinsics.checkNotNullExpressionValue(textView, "dialogBottomTextView");
            textView.setText((CharSequence)bottomText);
        }

        Number textColor = builder.getTextColor();
        if (textColor != null) {
            // One colour id goes through ContextColors.getColor with the dialog's context and is
            // applied to the title, top and bottom texts; the positive and negative buttons keep
            // their own colours.
            int colorId = textColor.intValue();
            ((TextView)this.findViewById(ResourceIds.dialogTitleTextView)).setTextColor(
                    unnamed.ContextColors.getColor(getContext(), colorId));
            ((TextView)this.findViewById(ResourceIds.dialogTopTextView)).setTextColor(
                    unnamed.ContextColors.getColor(getContext(), colorId));
            ((TextView)this.findViewById(ResourceIds.dialogBottomTextView)).setTextColor(
                    unnamed.ContextColors.getColor(getContext(), colorId));
        }

        Number icon = builder.getIcon();
        if (icon != null) {
            // The stored value is used as a drawable resource id, so it must name a drawable and
            // not a colour or a layout.
            int iconRes = icon.intValue();
            ((ImageView)this.findViewById(ResourceIds.iconImageView)).setImageResource(iconRes);
        }

        String positiveText = builder.getPositiveText();
        Button positiveButton;
        if (positiveText != null) {
            positiveButton = (Button)this.findViewById(ResourceIds.positiveButton);
            Intrinsics.checkNotNullExpressionValue(positiveButton, "positiveButton");
            positiveButton.setText((CharSequence)positiveText);
        }

        String negativeText = builder.getNegativeText();
        // The negative button is set to VISIBLE only here, so without negative text it keeps the
        // visibility the layout gives it.
        if (negativeText != null) {
            textView = (TextView)this.findViewById(ResourceIds.negativeButton);
            Intrinsics.checkNotNullExpressionValue(textView, "negativeButton");
            textView.setText((CharSequence)negativeText);
            textView = (TextView)this.findViewById(ResourceIds.negativeButton);
            Intrinsics.checkNotNullExpressionValue(textView, "negativeButton");
            textView.setVisibility(View.VISIBLE);
        }

        // Handlers only forward the click; none of them dismisses the dialog, so a listener that
        // should close it must call dismiss itself.
        if (builder.getCloseListener() != null) {
            ((ImageView)this.findViewById(ResourceIds.closeButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The listener is read from the builder at click time, so a later
                    // setCloseListener call on the same builder changes which listener runs; since
                    // setters reject null, a listener seen as set here cannot later be null.
                    DialogInterface.OnClickListener listener = builder.getCloseListener();
                    Intrinsics.checkNotNull(listener);
                    // The which argument is the view id, not one of the DialogInterface.BUTTON_
                    // constants, so listeners that compare which against those constants will not
                    // match.
                    listener.onClick(AccountMergeDialog.this, R.id.closeButton);
                }
            });
        }

        if (builder.getPositiveListener() != null) {
            ((Button)this.findViewById(ResourceIds.positiveButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    DialogInterface.OnClickListener listener = builder.getPositiveListener();
                    Intrinsics.checkNotNull(listener);
                    listener.onClick(AccountMergeDialog.this, R.id.positiveButton);
                }
            });
        }

        if (builder.getNegativeListener() != null) {
            ((TextView)this.findViewById(ResourceIds.negativeButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    DialogInterface.OnClickListener listener = builder.getNegativeListener();
                    Intrinsics.checkNotNull(listener);
                    listener.onClick(AccountMergeDialog.this, R.id.negativeButton);
                }
            });
        }

    }

    /**
     * Every setter stores its value and returns the same builder, so calls can be chained before
     * show(); the setters for text and listeners reject null with an exception, so once a value is
     * set it cannot be cleared.
     */
    public static final class Builder {
        @NotNull
        private final Context context;
        @Nullable
        private String title;
        @Nullable
        private String topText;
        @Nullable
        private String bottomText;
        @Nullable
        private Integer icon;
        @Nullable
        private String positiveText;
        @Nullable
        private String negativeText;
        @Nullable
        private Integer textColor;
        @Nullable
        private OnClickListener positiveListener;
        @Nullable
        private OnClickListener negativeListener;
        @Nullable
        private OnClickListener closeListener;
        /**
         * A primitive boolean, so it starts false until setCancelable is called.
         */
        private boolean cancelable;

        @NotNull
        public final Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        @NotNull
        public final Builder setBottomText(@NotNull String bottomText) {
            Intrinsics.checkNotNullParameter(bottomText, "bottomText");
            this.bottomText = bottomText;
            return this;
        }

        @NotNull
        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @NotNull
        public final Builder setCloseListener(@NotNull OnClickListener closeListener) {
            Intrinsics.checkNotNullParameter(closeListener, "closeListener");
            this.closeListener = closeListener;
            return this;
        }

        @Nullable
        public final Integer getIcon() {
            return this.icon;
        }

        @Nullable
        public final String getBottomText() {
            return this.bottomText;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        @Nullable
        public final OnClickListener getCloseListener() {
            return this.closeListener;
        }

        @NotNull
        public final Context getContext() {
            return this.context;
        }

        @Nullable
        public final String getNegativeText() {
            return this.negativeText;
        }

        @Nullable
        public final OnClickListener getNegativeListener() {
            return this.negativeListener;
        }

        @Nullable
        public final String getPositiveText() {
            return this.positiveText;
        }

        @Nullable
        public final OnClickListener getPositiveListener() {
            return this.positiveListener;
        }

        @Nullable
        public final Integer getTextColor() {
            return this.textColor;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getTopText() {
            return this.topText;
        }

        @NotNull
        public final Builder setNegativeText(@NotNull String negativeText) {
            Intrinsics.checkNotNullParameter(negativeText, "negativeText");
            this.negativeText = negativeText;
            return this;
        }

        @NotNull
        public final Builder setNegativeListener(@NotNull OnClickListener negativeListener) {
            Intrinsics.checkNotNullParameter(negativeListener, "negativeListener");
            this.negativeListener = negativeListener;
            return this;
        }

        @NotNull
        public final Builder setPositiveText(@NotNull String positiveText) {
            Intrinsics.checkNotNullParameter(positiveText, "positiveText");
            this.positiveText = positiveText;
            return this;
        }

        @NotNull
        public final Builder setPositiveListener(@NotNull OnClickListener positiveListener) {
            Intrinsics.checkNotNullParameter(positiveListener, "positiveListener");
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * Builds the dialog from this builder's current values and displays it, returning the
         * dialog so the caller can dismiss it later.
         */
        @NotNull
        public final AccountMergeDialog show() {
            AccountMergeDialog dialog = new AccountMergeDialog(this);
            dialog.show();
            return dialog;
        }

        @NotNull
        public final Builder setTitle(@NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            return this;
        }

        @NotNull
        public final Builder setTopText(@NotNull String topText) {
            Intrinsics.checkNotNullParameter(topText, "topText");
            this.topText = topText;
            return this;
        }

        public Builder(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        @NotNull
        public String toString() {
            return "Builder(context=" + this.context + ")";
        }

        @Override
        public int hashCode() {
            Context builderContext = this.context;
            return builderContext != null ? builderContext.hashCode() : 0;
        }

        /**
         * Equality and hashCode use only the context, so two builders for the same context count
         * as equal even if their titles, texts or listeners differ.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof Builder) {
                    Builder otherBuilder = (Builder)other;
                    if (Intrinsics.areEqual(this.context, otherBuilder.context)) {
                        return true;
                    }
                }

                return false;
            }
        }
    }
}
