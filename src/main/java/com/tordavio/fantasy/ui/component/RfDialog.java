/*
 * Builds and shows a custom dialog from a mutable builder. Callers chain setters on
 * RfDialog.Builder, where each setter stores one value and returns the same builder, then call
 * show(), which constructs an RfDialog from that builder and displays it. The constructor inflates
 * one fixed layout and, for each builder property that is non-null, applies it to the matching
 * view, so anything left unset keeps the layout's default. The two click listeners are read from
 * the builder when a button is pressed, so the dialog keeps using the builder for as long as it
 * exists.
 */
package com.tordavio.fantasy.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ResourceIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContextColors;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is configured once, in its constructor; there are no setters on the dialog, so
 * changing what it shows means building a new one.
 */
public final class RfDialog extends Dialog {

    // ==============================================================================================
    // Initialization
    // ==============================================================================================

    public RfDialog(@NotNull Builder builder) {
        // The builder's context becomes the dialog's context, which the inflater and the
        // ContextColors calls below then use.
        super(builder.getContext());

        // The layout is inflated with no parent and set as content before any lookup, because
        // every findViewById call in this constructor searches this content view and would find
        // nothing without it.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_rf_dialog, null));

        // A fully transparent ARGB 0 drawable replaces the window's default background, so only
        // the layout's own drawing is visible; getWindow may return null, hence the guard.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x0));
        }

        // With false, back presses and touches outside the dialog do not close it, so it closes
        // only by code, such as a listener calling dismiss on the DialogInterface it receives.
        setCancelable(builder.isCancelable());

        final String title = builder.getTitle();
        // Each block below follows one pattern: a null builder value means unset and the view
        // keeps its layout default, and the Intrinsics check throws if the id is not present in
        // the inflated layout.
        if (title != null) {
            TextView dialogTitleTextView = (TextView) findViewById(ResourceIds.dialogTitle);
            Intrinsics.checkNotNullExpressionValue(dialogTitleTextView, "dialogTitleTextView");
            dialogTitleTextView.setText(title);
        }

        final String message = builder.getMessage();
        if (message != null) {
            TextView dialogMessageTextView = (TextView) findViewById(ResourceIds.dialogMessage);
            Intrinsics.checkNotNullExpressionValue(dialogMessageTextView, "dialogMessageTextView");
            dialogMessageTextView.setText(message);
        }

        // The stored int is resolved through ContextColors.getColor with the dialog's context, and
        // the one result colors both the title and the message, overriding their layout colors.
        final Number textColor = builder.getTextColor();
        if (textColor != null) {
            int color = ContextColors.getColor(getContext(), textColor.intValue());
            ((TextView) findViewById(ResourceIds.dialogTitle)).setTextColor(color);
            ((TextView) findViewById(ResourceIds.dialogMessage)).setTextColor(color);
        }

        // Only the positive button's text is replaced; its visibility is never changed here,
        // unlike the negative button, so it appears exactly as the layout declares it.
        final String positiveText = builder.getPositiveText();
        if (positiveText != null) {
            Button positiveButton = (Button) findViewById(ResourceIds.positiveButton);
            Intrinsics.checkNotNullExpressionValue(positiveButton, "positiveButton");
            positiveButton.setText(positiveText);
        }

        // The negative action is a TextView that is made visible only when text is given; with a
        // negative listener but no setNegativeText call, it keeps whatever visibility the layout
        // gives it.
        final String negativeText = builder.getNegativeText();
        if (negativeText != null) {
            TextView negativeButton = (TextView) findViewById(ResourceIds.negativeButton);
            Intrinsics.checkNotNullExpressionValue(negativeButton, "negativeButton");
            negativeButton.setText(negativeText);

            negativeButton = (TextView) findViewById(ResourceIds.negativeButton);
            Intrinsics.checkNotNullExpressionValue(negativeButton, "negativeButton");
            negativeButton.setVisibility(View.VISIBLE);
        }

        // The ribbon text and its ConstraintLayout Group are set together, and switching the Group
        // to visible shows every view the Group references at once.
        final String ribbonText = builder.getRibbonText();
        if (ribbonText != null) {
            TextView ribbonTextView = (TextView) findViewById(ResourceIds.ribbonTextView);
            Intrinsics.checkNotNullExpressionValue(ribbonTextView, "ribbonTextView");
            ribbonTextView.setText(ribbonText);

            Group ribbonGroup = (Group) findViewById(ResourceIds.ribbonGroup);
            Intrinsics.checkNotNullExpressionValue(ribbonGroup, "ribbonGroup");
            ribbonGroup.setVisibility(View.VISIBLE);
        }

        // Image properties hold drawable resource ids passed straight to setImageResource, and
        // here and in the two image blocks below each view is made visible only when its image is
        // set.
        final Number teamShareImage = builder.getTeamShareImage();
        if (teamShareImage != null) {
            ((ImageView) findViewById(ResourceIds.teamShareImageView)).setImageResource(teamShareImage.intValue());

            ImageView teamShareImageView = (ImageView) findViewById(ResourceIds.teamShareImageView);
            Intrinsics.checkNotNullExpressionValue(teamShareImageView, "teamShareImageView");
            teamShareImageView.setVisibility(View.VISIBLE);
        }

        final Number teamLockedImage = builder.getTeamLockedImage();
        if (teamLockedImage != null) {
            ((ImageView) findViewById(ResourceIds.teamLockedImage)).setImageResource(teamLockedImage.intValue());

            ImageView teamLockedImageView = (ImageView) findViewById(ResourceIds.teamLockedImage);
            Intrinsics.checkNotNullExpressionValue(teamLockedImageView, "teamLockedImage");
            teamLockedImageView.setVisibility(View.VISIBLE);
        }

        // The background color goes on the title's parent view, not on the window, so it fills
        // whatever container holds the title; the int is resolved through ContextColors.getColor
        // like the text color.
        final Number backgroundColorRes = builder.getBackgroundColorRes();
        if (backgroundColorRes != null) {
            ((View) findViewById(ResourceIds.dialogTitle).getParent())
                    .setBackgroundColor(ContextColors.getColor(getContext(), backgroundColorRes.intValue()));
        }

        final Number backgroundImage = builder.getBackgroundImage();
        if (backgroundImage != null) {
            ((ImageView) findViewById(ResourceIds.backgroundImageView)).setImageResource(backgroundImage.intValue());

            ImageView backgroundImageView = (ImageView) findViewById(ResourceIds.backgroundImageView);
            Intrinsics.checkNotNullExpressionValue(backgroundImageView, "backgroundImageView");
            backgroundImageView.setVisibility(View.VISIBLE);
        }

        // The listener is read from the builder again at click time rather than captured here, so
        // a listener replaced on the builder later is the one called; the setter refuses null, so
        // the checkNotNull inside cannot fail once this branch runs.
        if (builder.getPositiveListener() != null) {
            ((Button) findViewById(ResourceIds.positiveButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogInterface.OnClickListener listener = builder.getPositiveListener();
                    Intrinsics.checkNotNull(listener);
                    // The which argument is the layout id R.id.positiveButton, not a
                    // DialogInterface BUTTON constant, so a listener that compares which must
                    // compare it with that id; nothing here dismisses the dialog, so the listener
                    // must close it if needed.
                    listener.onClick(RfDialog.this, R.id.positiveButton);
                }
            });
        }

        if (builder.getNegativeListener() != null) {
            ((TextView) findViewById(ResourceIds.negativeButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogInterface.OnClickListener listener = builder.getNegativeListener();
                    Intrinsics.checkNotNull(listener);
                    // As with the positive button, which is the layout id R.id.negativeButton and
                    // dismissal is left to the listener.
                    listener.onClick(RfDialog.this, R.id.negativeButton);
                }
            });
        }
    }

    // ==============================================================================================
    // Nested
    // ==============================================================================================

    public static final class Builder {

        // ==========================================================================================
        // Properties
        // ==========================================================================================

        @NotNull
        private final Context context;
        /**
         * Every optional property is a nullable reference so that null means unset; the dialog
         * constructor skips each null one.
         */
        @Nullable
        private String title;
        @Nullable
        private String message;
        /**
         * Boxing the int lets a value of 0 be stored as a real setting, distinct from unset.
         */
        @Nullable
        private Integer textColor;
        @Nullable
        private String positiveText;
        @Nullable
        private String negativeText;
        @Nullable
        private String ribbonText;
        @Nullable
        private Integer teamShareImage;
        @Nullable
        private Integer teamLockedImage;
        @Nullable
        private Integer backgroundImage;
        @Nullable
        private Integer backgroundColorRes;
        @Nullable
        private OnClickListener positiveListener;
        @Nullable
        private OnClickListener negativeListener;
        // Never set by the builder, so dialogs built here are not cancelable
        private boolean cancelable;

        // ==========================================================================================
        // Initialization
        // ==========================================================================================

        public Builder(@NotNull Context context) {
            // Only the context is required; all other properties are optional, may be set in any
            // order, and a later call to the same setter replaces the earlier value.
            Intrinsics.checkNotNullParameter(context, "context");

            this.context = context;
        }

        // ==========================================================================================
        // Methods
        // ==========================================================================================

        @NotNull
        public final Builder setTitle(@NotNull String title) {
            // Null is rejected here and in the other String and listener setters, which is what
            // lets the dialog read null as unset.
            Intrinsics.checkNotNullParameter(title, "title");

            this.title = title;
            return this;
        }

        @NotNull
        public final Builder setMessage(@NotNull String message) {
            Intrinsics.checkNotNullParameter(message, "message");

            this.message = message;
            return this;
        }

        @NotNull
        public final Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        @NotNull
        public final Builder setPositiveText(@NotNull String positiveActionText) {
            Intrinsics.checkNotNullParameter(positiveActionText, "positiveActionText");

            this.positiveText = positiveActionText;
            return this;
        }

        @NotNull
        public final Builder setNegativeText(@NotNull String negativeActionText) {
            Intrinsics.checkNotNullParameter(negativeActionText, "negativeActionText");

            this.negativeText = negativeActionText;
            return this;
        }

        @NotNull
        public final Builder setRibbonText(@NotNull String ribbonText) {
            Intrinsics.checkNotNullParameter(ribbonText, "ribbonText");

            this.ribbonText = ribbonText;
            return this;
        }

        @NotNull
        public final Builder setTeamShareImage(int image) {
            this.teamShareImage = image;
            return this;
        }

        @NotNull
        public final Builder setTeamLockedImage(int image) {
            this.teamLockedImage = image;
            return this;
        }

        @NotNull
        public final Builder setBackgroundColorRes(int color) {
            this.backgroundColorRes = color;
            return this;
        }

        @NotNull
        public final Builder setBackgroundImage(int image) {
            this.backgroundImage = image;
            return this;
        }

        @NotNull
        public final Builder setPositiveListener(@NotNull OnClickListener positiveListener) {
            Intrinsics.checkNotNullParameter(positiveListener, "positiveListener");

            this.positiveListener = positiveListener;
            return this;
        }

        @NotNull
        public final Builder setNegativeListener(@NotNull OnClickListener negativeListener) {
            Intrinsics.checkNotNullParameter(negativeListener, "negativeListener");

            this.negativeListener = negativeListener;
            return this;
        }

        public final void show() {
            // Each call builds a fresh RfDialog from the builder's current state, so calling show
            // twice shows two dialogs; the dialog is not returned, so the only handle to it is the
            // DialogInterface passed to the listeners.
            new RfDialog(this).show();
        }

        @NotNull
        public final Context getContext() {
            return this.context;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        @Nullable
        public final String getPositiveText() {
            return this.positiveText;
        }

        @Nullable
        public final String getNegativeText() {
            return this.negativeText;
        }

        @Nullable
        public final String getRibbonText() {
            return this.ribbonText;
        }

        @Nullable
        public final Integer getTextColor() {
            return textColor;
        }

        @Nullable
        public final Integer getTeamShareImage() {
            return this.teamShareImage;
        }

        @Nullable
        public final Integer getTeamLockedImage() {
            return this.teamLockedImage;
        }

        @Nullable
        public final Integer getBackgroundColorRes() {
            return this.backgroundColorRes;
        }

        @Nullable
        public final Integer getBackgroundImage() {
            return this.backgroundImage;
        }

        @Nullable
        public final OnClickListener getPositiveListener() {
            return this.positiveListener;
        }

        @Nullable
        public final OnClickListener getNegativeListener() {
            return this.negativeListener;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // Equality uses only the context, so two builders with the same context but different
            // titles or listeners compare equal; this matters before builders are used as map keys
            // or set members.
            if (this != o) {
                if (o instanceof Builder) {
                    Builder other = (Builder) o;
                    if (Intrinsics.areEqual(this.context, other.context)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Context currentContext = this.context;
            // Hashes the context alone, consistent with equals.
            return currentContext != null ? currentContext.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            // Prints only the context, matching the single field that equals compares.
            return "Builder(context=" + this.context + ")";
        }
    }
}
