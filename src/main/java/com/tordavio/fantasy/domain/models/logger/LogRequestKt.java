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
        // The no-argument constructor Kotlin generates starts every field at its default.
        LogRequest logRequest = new LogRequest();
        block.invoke(logRequest);
        return logRequest;
    }

    @NotNull
    public static final LogRequest.Log log(@NotNull Function1<? super LogRequest.Log, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // All eight parameters have defaults, so Kotlin generates a no-argument constructor.
        LogRequest.Log log = new LogRequest.Log();
        block.invoke(log);
        return log;
    }
}
