/*
 * Same bold configuration as BoldSpanApplier, used by SpanUtils.boldAll for each target: it sets a
 * new bold StyleSpan and the flag value 33 on the SpanConfig it receives.
 */
package com.tordavio.fantasy.utils;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class BoldSpanApplierCopy extends Lambda<Unit> implements Function1<SpanConfig, Unit> {
    public static final BoldSpanApplierCopy INSTANCE = new BoldSpanApplierCopy();

    public final void configureBold(@NotNull SpanConfig $this$configureBold) {
        Intrinsics.checkNotNullParameter($this$configureBold, "$receiver");
        // A fresh StyleSpan is made on each call, so every applied range gets its own span object.
        $this$configureBold.setSpan(new StyleSpan(Typeface.BOLD));
        $this$configureBold.setFlags(33);
    }

    BoldSpanApplierCopy() {
        // Arity 1 matches the single SpanConfig argument of Function1.
        super(1);
    }

    @Override
    public Unit invoke(SpanConfig o) {
        configureBold((SpanConfig) o);
        return Unit.INSTANCE;
    }
}
