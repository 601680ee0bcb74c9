/*
 * Adapts an optional RfButton.OnClickAction to ClickHandler for setupButton. onDebouncedClick
 * skips the call when no action was given, so a null action leaves the button with nothing to run.
 */
package com.tordavio.fantasy.ui.component;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import unnamed.ClickHandler;

public final class RfButtonNullableClickListener extends ClickHandler {

    final RfButton.OnClickAction onClickAction;

    @Override
    public void onDebouncedClick(@Nullable View view) {

        if (onClickAction != null) {
            onClickAction.onClick();
        }

    }

    RfButtonNullableClickListener(RfButton.OnClickAction onClickAction) {
        super();
        this.onClickAction = onClickAction;
    }
}
