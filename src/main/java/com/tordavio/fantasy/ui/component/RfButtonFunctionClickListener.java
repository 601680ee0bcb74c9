/*
 * Adapts a Kotlin Function0 to ClickHandler for setupButtonWithOnClick. onDebouncedClick invokes
 * the function without a null check, so onClick must not be null.
 */
package com.tordavio.fantasy.ui.component;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import unnamed.ClickHandler;
import kotlin.jvm.functions.Function0;

public final class RfButtonFunctionClickListener extends ClickHandler {
    final Function0 onClick;

    @Override
    public void onDebouncedClick(@Nullable View view) {
        onClick.invoke();
    }

    RfButtonFunctionClickListener(Function0 onClick) {
        super();
        this.onClick = onClick;
    }
}
