/*
 * Kotlin function object that fills a SpanConfig with a new bold StyleSpan and the flag value 33.
 * SpanUtils.bold passes it to applySpan, which then puts those settings on the matched text.
 */
package com.tordavio.fantasy.utils;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class BoldSpanApplier extends Lambda<Unit> implements Function1<SpanConfig, Unit> {
    public static final BoldSpanApplier INSTANCE = new BoldSpanApplier();

    public final void configureBold(@NotNull SpanConfig $this$configureBold) {
        Intrinsics.checkNotNullParameter($this$configureBold, "$receiver");
        $this$configureBold.setSpan(new StyleSpan(Typeface.BOLD));
        $this$configureBold.setFlags(33);
    }

    BoldSpanApplier() {
        // Arity 1 matches the single SpanConfig argument of Function1.
        super(1);
    }

    @Override
    public Unit invoke(SpanConfig o) {
        // Mutates the config in place; the Unit result carries no data.
        configureBold((SpanConfig) o);
        return Unit.INSTANCE;
    }

}
