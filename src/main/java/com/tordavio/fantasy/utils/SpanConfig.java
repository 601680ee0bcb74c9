/*
 * Mutable holder that a Function1 fills with a span object and flags; SpanUtils.applySpan then
 * reads both to set the span.
 */
package com.tordavio.fantasy.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SpanConfig {
    /**
     * Stays 0 when the filler never sets it.
     */
    private int flags;

    public Object span;

    public final int getFlags() {
        return this.flags;
    }

    @NotNull
    public final Object getSpan() {
        Object result = this.span;
        if (result == null) {
            // Reading before setSpan throws UninitializedPropertyAccessException naming "what";
            // the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("what");
            throw null;
        }
        return result;
    }

    public final void setFlags(int value) {
        this.flags = value;
    }

    public final void setSpan(@NotNull Object value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.span = value;
    }

}
