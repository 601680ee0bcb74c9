package com.tordavio.fantasy.domain.models.logger;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Builder-style helpers that create a default instance, let the caller fill it in through the
 * block, then return that same instance.
 */
public final class LogRequestKt {
    @NotNull
    public static final LogRequest logRequest(@NotNull Function1<? super LogRequest, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The trailing arguments select the default-parameter constructor, so every field starts
        // at its default.
        LogRequest logRequest = new LogRequest(null, 1, null);
        block.invoke(logRequest);
        return logRequest;
    }

    @NotNull
    public static final LogRequest.Log log(@NotNull Function1<? super LogRequest.Log, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The mask 255 marks all eight parameters as defaulted, so the nulls passed here are
        // placeholders.
        LogRequest.Log log = new LogRequest.Log(null, null, null, null, null, null, null, null, 255, null);
        block.invoke(log);
        return log;
    }
}
