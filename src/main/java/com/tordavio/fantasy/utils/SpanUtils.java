/*
 * Adds spans to the first occurrence of given text within a SpannableString and changes that
 * SpannableString in place. applySpan creates a SpanConfig, lets the passed function fill it, then
 * puts its span and flags on the match. bold and boldAll call applySpan with the bold appliers.
 */
package com.tordavio.fantasy.utils;

import android.text.SpannableString;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SpanUtils {

    public static final void applySpan(@NotNull SpannableString $this$spanWith, @NotNull String targetText,
            @NotNull Function1<? super SpanConfig, Unit> apply) {
        Intrinsics.checkNotNullParameter($this$spanWith, "$this$spanWith");
        Intrinsics.checkNotNullParameter(targetText, "target");
        Intrinsics.checkNotNullParameter(apply, "apply");
        SpanConfig spanConfig = new SpanConfig();
        apply.invoke(spanConfig);
        // Case-sensitive search from index 0 that finds only the first match; "Total 10 pts" with
        // "10" gives 6 to 8. The target must be present, because a miss gives position -1.
        int position = StringsKt.indexOf($this$spanWith, targetText, 0, false);
        int lastPosition = position + targetText.length();
        $this$spanWith.setSpan(spanConfig.getSpan(), position, lastPosition, spanConfig.getFlags());
    }

    @NotNull
    public static final SpannableString bold(@NotNull SpannableString $this$bold, @NotNull String targetText) {
        Intrinsics.checkNotNullParameter($this$bold, "spannedText");
        Intrinsics.checkNotNullParameter(targetText, "targetText");
        // Returns the same instance it was given, now carrying the span.
        applySpan($this$bold, targetText, BoldSpanApplier.INSTANCE);
        return $this$bold;
    }

    @NotNull
    public static final CharSequence boldAll(@NotNull SpannableString $this$bold, @NotNull CharSequence... targetText) {
        Intrinsics.checkNotNullParameter($this$bold, "spannedText");
        Intrinsics.checkNotNullParameter(targetText, "text");
        CharSequence text = $this$bold.toString();
        Intrinsics.checkNotNullExpressionValue(text, "spannedText.toString()");
        // Empty text returns a new empty String instead of the SpannableString.
        if (text.length() == 0) return "";
        if (!(targetText.length == 0)) {
            for (CharSequence item : targetText)
                SpanUtils.applySpan($this$bold, item.toString(), BoldSpanApplierCopy.INSTANCE);
            return $this$bold;
        } else {
            // With no targets the text is returned unchanged.
            return $this$bold;
        }
    }
}
