package com.tordavio.fantasy.utils;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import org.jetbrains.annotations.NotNull;

import unnamed.g61;
import unnamed.v91;
import unnamed.w91;
import unnamed.z81;

/**
 * Supplies a bold StyleSpan with flags 33, SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
 * is not bolded.
 */
final class BoldSpanApplier extends w91 implements z81<SpanConfig, g61> {
    public static final BoldSpanApplier INSTANCE = new BoldSpanApplier();

    public final void configureBold(@NotNull SpanConfig $this$configureBold) {
        v91.g($this$configureBold, "$receiver");
        $this$configureBold.setSpan(new StyleSpan(Typeface.BOLD));
        $this$configureBold.setFlags(33);
    }

    BoldSpanApplier() {
        super(1);
    }

    @Override
    public Object b(Object o) {
        configureBold((SpanConfig) o);
        return g61.a;
    }

}
