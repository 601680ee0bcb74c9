/*
 * Styles a span with a red-and-white RoundedBackgroundSpan and fixed flags; RfToolbar passes it to
 * setSpan for the eliminated label.
 */
package com.tordavio.fantasy.ui.component

import android.graphics.Color
import com.tordavio.fantasy.utils.RoundedBackgroundSpan
import com.tordavio.fantasy.utils.SpanConfig

object SubtitleStyle : (SpanConfig) -> Unit {


    override fun invoke(config: SpanConfig) = applyStyle(config)

    private fun applyStyle(span: SpanConfig) {
        span.apply {
            setSpan(RoundedBackgroundSpan(Color.RED, Color.WHITE))
        }.also {
            it.setFlags(33)
        }
    }
}
