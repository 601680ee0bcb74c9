/*
 * Adapts an optional RfButton.OnClickAction to ClickHandler for configureButton. onDebouncedClick
 * calls the action's onClick when an action was given and otherwise does nothing.
 */
package com.tordavio.fantasy.ui.component;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import unnamed.ClickHandler;

public final class RfButtonCallbackClickListener extends ClickHandler {
    final RfButton.OnClickAction onClickAction;

    @Override
    public void onDebouncedClick(@Nullable View view) {
        if (onClickAction != null) {
            onClickAction.onClick();
        }

    }

    RfButtonCallbackClickListener(RfButton.OnClickAction onClickAction) {
        super();
        this.onClickAction = onClickAction;
    }
}
