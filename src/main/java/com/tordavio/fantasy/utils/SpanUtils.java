package com.tordavio.fantasy.utils;

import android.text.SpannableString;

import org.jetbrains.annotations.NotNull;

import unnamed.g61;
import unnamed.nb1;
import unnamed.v91;
import unnamed.z81;

public final class SpanUtils {

    /**
     * If targetText is absent the lookup gives -1, and setSpan receives an invalid range and
     * throws.
     */
    public static final void applySpan(@NotNull SpannableString $this$spanWith, @NotNull String targetText,
            @NotNull z81<? super SpanConfig, g61> apply) {
        v91.g($this$spanWith, "$this$spanWith");
        v91.g(targetText, "target");
        v91.g(apply, "apply");
        SpanConfig spanConfig = new SpanConfig();
        apply.b(spanConfig);
        int position = nb1.y($this$spanWith, targetText, 0, false, 6, null);
        int lastPosition = position + targetText.length();
        $this$spanWith.setSpan(spanConfig.getSpan(), position, lastPosition, spanConfig.getFlags());
    }

    @NotNull
    public static final SpannableString bold(@NotNull SpannableString $this$bold, @NotNull String targetText) {
        v91.g($this$bold, "spannedText");
        v91.g(targetText, "targetText");
        applySpan($this$bold, targetText, BoldSpanApplier.INSTANCE);
        return $this$bold;
    }

    /**
     * An empty source string returns "" instead of the original; each target is bolded at its
     * first occurrence only.
     */
    @NotNull
    public static final CharSequence boldAll(@NotNull SpannableString $this$bold, @NotNull CharSequence... targetText) {
        v91.g($this$bold, "spannedText");
        v91.g(targetText, "text");
        CharSequence text = $this$bold.toString();
        v91.f(text, "spannedText.toString()");
        if (text.length() == 0) return "";
        if (!(targetText.length == 0)) {
            for (CharSequence item : targetText)
                SpanUtils.applySpan($this$bold, item.toString(), BoldSpanApplierCopy.INSTANCE);
            return $this$bold;
        } else {
            return $this$bold;
        }
    }
}
