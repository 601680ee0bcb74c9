/*
 * Kotlin extension forms of SpanUtils and DisplayUtils helpers; each passes its receiver as the
 * first argument and returns the helper's result unchanged.
 */
package com.tordavio.fantasy.utils

import android.content.Context
import android.text.SpannableString

/** Bolds the first occurrence of [target]. */
fun SpannableString.highlight(target: String): SpannableString = SpanUtils.bold(this, target)

/** Applies the span that [style] configures to the first occurrence of [target]. */
fun SpannableString.setSpan(target: String, style: (SpanConfig) -> Unit) = SpanUtils.applySpan(this, target, style)

fun Context.resolveDensityUrl(url: String): String = DisplayUtils.resolveDensityUrl(this, url)
