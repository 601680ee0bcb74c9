/*
 * Inflates a player-status legend, fills in its title, six status rows (each an icon and a
 * translated label) and its action-button text, then configures and builds a tooltip anchored to
 * anchorView. The close button and the tooltip are linked through a MutableRef. The close listener
 * is attached while the ref is still empty, and the ref is filled only once build() returns. The
 * action button only forwards its click to the optional TooltipActionListener. All work happens in
 * init, so nothing more has to be called after construction.
 */
package com.tordavio.fantasy.ui.component

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tordavio.fantasy.R
import unnamed.MutableRef
import unnamed.StringProvider

/**
 * Builds, configures and shows a tooltip anchored below anchorView when constructed; the close
 * button dismisses it.
 */
class PlayerStatusTooltip(
    anchorView: View,
    translationManager: StringProvider,
    actionListener: TooltipActionListener?
) {

    /**
     * Callback for the action button. The constructor accepts null here, and in that case button
     * clicks do nothing.
     */
    interface TooltipActionListener {
        fun onButtonClick()
    }

    init {
        // The close listener needs the tooltip, but the tooltip is built only at the end of init.
        // This holder is therefore handed out empty and filled at the last step.
        val tooltipRef = MutableRef<TooltipBuilder.Tooltip?>().apply { value = null }

        // Inflated with no parent, so any layout_ attributes on the layout's root are not applied;
        // the size comes from the builder's setWidth instead.
        val container = LayoutInflater.from(anchorView.context)
            .inflate(R.layout.layout_tooltip_player_status, null)

        // The !! calls throw at construction if the layout lacks any of these ids.
        container.findViewById<TextView>(R.id.titleTextView)!!.text =
            translationManager.getString("tooltip_unlock_premium_player_status_text_label")

        container.findViewById<ImageView>(R.id.closeTooltipImageView)!!.apply {
            setImageResource(R.drawable.ic_close_green)
            setOnClickListener(CloseTooltipClickListener(tooltipRef))
        }

        // Every status row reuses the same child ids (iconImageView, statusTextView). Running the
        // lookups on the wrapper limits them to that one row; a lookup on container would return
        // the first match.
        container.findViewById<View>(R.id.inDoubtWrapper)!!.run {
            findViewById<ImageView>(R.id.iconImageView)!!
                .setImageResource(R.drawable.icon_status_hp_doubt)
            findViewById<TextView>(R.id.statusTextView)!!.text =
                translationManager.getString("player_status_in_doubt_label")
        }

        container.findViewById<View>(R.id.injuredWrapper)!!.run {
            findViewById<ImageView>(R.id.iconImageView)!!
                .setImageResource(R.drawable.icon_status_hp_injured)
            findViewById<TextView>(R.id.statusTextView)!!.text =
                translationManager.getString("player_status_injured_label")
        }

        container.findViewById<View>(R.id.unavailableWrapper)!!.run {
            findViewById<ImageView>(R.id.iconImageView)!!
                .setImageResource(R.drawable.icon_status_notsigned)
            findViewById<TextView>(R.id.statusTextView)!!.text =
                translationManager.getString("player_status_unavailable_label")
        }

        container.findViewById<View>(R.id.borderlineWrapper)!!.run {
            findViewById<ImageView>(R.id.iconImageView)!!
                .setImageResource(R.drawable.icon_status_disc_borderline)
            findViewById<TextView>(R.id.statusTextView)!!.text =
                translationManager.getString("player_status_borderline_label")
        }

        container.findViewById<View>(R.id.bannedWrapper)!!.run {
            findViewById<ImageView>(R.id.iconImageView)!!
                .setImageResource(R.drawable.icon_status_disc_banned)
            findViewById<TextView>(R.id.statusTextView)!!.text =
                translationManager.getString("player_status_banned_label")
        }

        container.findViewById<View>(R.id.covid19Wrapper)!!.run {
            findViewById<ImageView>(R.id.iconImageView)!!
                .setImageResource(R.drawable.icon_status_covid)
            findViewById<TextView>(R.id.statusTextView)!!.text =
                translationManager.getString("player_status_covid19_label")
        }

        container.findViewById<TextView>(R.id.buttonTextView)!!.text =
            translationManager.getString("tooltip_unlock_premium_player_status_button_text_label")

        // The action button does not dismiss the tooltip; it only notifies the listener.
        container.findViewById<View>(R.id.buttonLayout)!!.setOnClickListener(ActionButtonClickListener(actionListener))

        // Example width: on a screen 1080 px wide, 1080 * 0.8 = 864.0, which toInt() turns into a
        // tooltip 864 px wide.
        val tooltipBuilder = TooltipBuilder.create(anchorView).apply {
            setCancelable(true)
            setAlignment(TooltipBuilder.Alignment.CENTER)
            setDuration(false, 0L)
            setCancelable(false)
            setOutsideTouchable(false)
            setPadding(0, 0, 0, 0)
            setPosition(TooltipBuilder.Position.BOTTOM)
            setShadowVisible(false)
            setBackgroundColor(anchorView.context.resources.getColor(R.color.primary))
            setCustomView(container)
            // The tooltip spans 80% of the screen width
            setWidth((container.context.resources.displayMetrics.widthPixels * 0.8).toInt())
        }

        // From this point on, a tap on the close button reaches the built tooltip.
        tooltipRef.value = tooltipBuilder.build()
    }

    /**
     * Reads the holder at click time rather than at construction, so it sees the tooltip assigned
     * after build(). If the holder is still null, the click does nothing.
     */
    private class CloseTooltipClickListener(
        private val tooltip: MutableRef<TooltipBuilder.Tooltip?>
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            tooltip.value?.dismiss()
        }
    }

    /**
     * Holds the listener, which may be null. The ?. call skips the callback when no listener was
     * given.
     */
    private class ActionButtonClickListener(
        private val listener: TooltipActionListener?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener?.onButtonClick()
        }
    }
}
