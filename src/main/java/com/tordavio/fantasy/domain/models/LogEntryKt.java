package com.tordavio.fantasy.domain.models;

import org.jetbrains.annotations.NotNull;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Builder helper: creates a LogEntry with default arguments, lets the block fill it in, then
 * returns it.
 */
public final class LogEntryKt {


    @NotNull
    public static final LogEntry logEntry(@NotNull Function1<? super LogEntry, Unit> block) {
        // Throws when block is null, before any entry is built.
        Intrinsics.g(block, "block");
        // Mask 1023 (ten bits set) tells the default constructor to use defaults for all ten
        // parameters, so the values given here are ignored.
        LogEntry entry = new LogEntry(0L, null, null, null, null, null, null, null, null, null, 1023, null);
        block.invoke(entry);
        return entry;
    }
}
