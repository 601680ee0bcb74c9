/*
 * Kotlin-style builder helper that creates a default LogEntry and lets the caller's block fill it
 * in.
 */
package com.tordavio.fantasy.domain.models;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LogEntryKt {


    /**
     * Throws when block is null, then returns the same entry the block changed.
     */
    @NotNull
    public static final LogEntry logEntry(@NotNull Function1<? super LogEntry, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The no-argument constructor takes the defaults for all ten parameters.
        LogEntry entry = new LogEntry();
        block.invoke(entry);
        return entry;
    }
}
