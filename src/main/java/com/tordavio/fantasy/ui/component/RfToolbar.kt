/*
 * Provides a toolbar whose visible content is a custom inflated layout rather than the built-in
 * title views. Each public method sets text, color, alpha or visibility on child views found
 * through findCachedView, which remembers lookups by id in a lazily created map. The subtitle
 * builders fill localized templates from a StringProvider, highlight the inserted values and join
 * the pieces with separator strings into one TextView. setTitle resets the subtitle, image and
 * logo to GONE, so subtitle or image setters must run after it for their views to stay visible.
 */
package com.tordavio.fantasy.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.tordavio.fantasy.R
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.domain.models.PartnerSettings
import com.tordavio.fantasy.utils.highlight
import com.tordavio.fantasy.utils.resolveDensityUrl
import com.tordavio.fantasy.utils.setSpan
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.HashMap
import java.util.Locale

import unnamed.StringProvider

class RfToolbar constructor(
    context: Context,
    attributeSet: AttributeSet?
) : Toolbar(context, attributeSet) {

    /**
     * Maps view ids to the view found for them; created on first lookup and never cleared.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // The layout is inflated without a parent, so its root layout_ attributes are not applied
        // and addView gives it the toolbar's default layout params.
        addView(View.inflate(context, R.layout.layout_custom_toolbar, null))
    }

    /**
     * Sets vector navigation icon of the toolbar without throwing exception.
     *
     * @param resourceId The resource Id of the vector.
     *
     */
    fun setNavigationIconSafely(resourceId: Int) {
        // Any Exception from setting the icon is printed and swallowed instead of reaching the
        // caller.
        try {
            setNavigationIcon(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes toolbar colors according to Partner Settings.
     *
     * @param partnerSettings The Partners Settings object with Colors.
     *
     */
    fun applyPartnerColors(partnerSettings: PartnerSettings? = null) {
        // Color.parseColor throws IllegalArgumentException on a malformed color string; since the
        // background is set first, a bad text color leaves the background changed but the texts
        // unchanged.
        if (partnerSettings != null) {
            this.setBackgroundColor(Color.parseColor(partnerSettings.partnerColor))
            (findCachedView(ResourceIds.toolbarTitle) as TextView).setTextColor(Color.parseColor(partnerSettings.partnerTextColor))
            (findCachedView(ResourceIds.toolbarSubtitle) as TextView).setTextColor(Color.parseColor(partnerSettings.partnerTextColor))
        } else {
            // Without partner settings the toolbar falls back to the accent background with white
            // title and subtitle.
            this.setBackgroundColor(resources.getColor(R.color.accent))
            (findCachedView(ResourceIds.toolbarTitle) as TextView).setTextColor(resources.getColor(R.color.full_white))
            (findCachedView(ResourceIds.toolbarSubtitle) as TextView).setTextColor(resources.getColor(R.color.full_white))
        }
    }

    /**
     * Hides player position and subtitles.
     *
     */
    fun hidePositionAndSubtitle() {
        // The casts throw if either view is missing, because findCachedView returns null in that
        // case.
        findCachedView(ResourceIds.toolbarSubtitle).let {
            (it as TextView).visibility = View.GONE
        }
        findCachedView(ResourceIds.positionPlayer).let {
            (it as TextView).visibility = View.GONE
        }
    }

    /**
     * Sets draft subtitle with information.
     *
     * @param points Points amount.
     * @param position Position shown in the position label.
     * @param draftAvgPositionValue Overall position total.
     * @param victories Player victories.
     * @param draws Player draws.
     * @param defeats Player defeats.
     *
     */
    fun setDraftSubtitle(
        points: Int,
        position: String,
        draftAvgPositionValue: Int,
        victories: String,
        draws: String,
        defeats: String,
        isEliminated: Boolean,
        manager: StringProvider
    ) {
        val subtitle = StringBuilder()
        // An eliminated player gets only the eliminated label, padded with spaces on both sides,
        // uppercased in the default locale and styled by SubtitleStyle; the score arguments are
        // ignored.
        if (isEliminated) {
            subtitle.append(resources.getString(R.string.space_separator))
                .append(
                    manager.getString("toolbar_subtitle_draft_eliminated_label").uppercase(Locale.getDefault())
                )
                .append(resources.getString(R.string.space_separator))

            val subtitleSpan = SpannableString(subtitle.toString()).apply {
                // The span is set on the text equal to the whole string, so it covers the entire
                // padded label.
                setSpan(subtitle.toString(), SubtitleStyle)
            }

            (findCachedView(ResourceIds.toolbarSubtitle) as TextView).text =
                TextUtils.concat(subtitleSpan, resources.getString(R.string.space_separator))
        } else {
            val pointsInt = points

            val avgPositionInt = draftAvgPositionValue

            // The template is formatted with the Int first and only then uppercased; digits are
            // unaffected, so the highlight below still finds the same text.
            val pointsFinalString = buildString {
                append(
                    String.format(
                        manager.getString("android_toolbar_subtitle_draft_points_label"),
                        pointsInt
                    ).uppercase(Locale.getDefault())
                )
            }
            val pointsSpan = SpannableString(pointsFinalString)
                .apply {
                    highlight(pointsInt.toString())
                }

            // The position is formatted into its own label first, and that label is then nested
            // into the overall template with the average value, so only the inner position part
            // gets highlighted.
            val avgPositionString = manager
                .getString("android_toolbar_subtitle_draft_position_label")
                .format(
                    position
                )
            val avgPositionFinalString = manager
                .getString("android_toolbar_subtitle_draft_overall_position_label")
                .format(
                    avgPositionString,
                    avgPositionInt
                )
            val avgPositionSpan = SpannableString(avgPositionFinalString).apply {
                highlight(avgPositionString)
            }

            // Victories, draws and defeats are formatted and highlighted the same way, each on its
            // own, without uppercasing.
            val stringVictoriesFinalString = buildString {
                append(
                    String.format(
                        manager.getString("android_toolbar_subtitle_draft_victories_label"),
                        victories
                    )
                )
            }

            val scoreVictoriesSpan = SpannableString(stringVictoriesFinalString).apply {
                highlight(victories)
            }

            val stringDrawsFinalString = buildString {
                append(
                    String.format(
                        manager.getString("android_toolbar_subtitle_draft_draws_label"),
                        draws
                    )
                )
            }
            val scoreDrawsSpan = SpannableString(stringDrawsFinalString).apply {
                highlight(draws)
            }

            val stringDefeatsFinalString = buildString {
                append(
                    String.format(
                        manager.getString("android_toolbar_subtitle_draft_defeats_label"),
                        defeats
                    )
                )
            }
            val scoreDefeatsSpan = SpannableString(stringDefeatsFinalString).apply {
                highlight(defeats)
            }


            (findCachedView(ResourceIds.toolbarSubtitle) as TextView).text = TextUtils.concat(
                pointsSpan,
                resources.getString(R.string.unicode_circle_with_space_item_separator),
                avgPositionSpan,
                resources.getString(R.string.unicode_circle_with_space_item_separator),
                scoreVictoriesSpan,
                resources.getString(R.string.space_separator),
                scoreDrawsSpan,
                resources.getString(R.string.space_separator),
                scoreDefeatsSpan
            )
        }

        (findCachedView(ResourceIds.toolbarSubtitle) as TextView).visibility = View.VISIBLE
    }

    /**
     * Loads toolbar image.
     *
     * @param imageUrl The image url.
     * @param context Context used to resolve the image url.
     *
     */
    fun loadToolbarImage(imageUrl: String?, context: Context?) {
        // A null url or context leaves the image view untouched.
        if (imageUrl != null && context != null) {
            try {
                // Picasso loads asynchronously, so the try only catches exceptions thrown while
                // building the request, and the view is made visible before the image has actually
                // arrived.
                Picasso.get()
                    .load(context.resolveDensityUrl(imageUrl))
                    .priority(Picasso.Priority.HIGH)
                    .into((findCachedView(ResourceIds.toolbarImage) as CircleImageView))

                (findCachedView(ResourceIds.toolbarImage) as CircleImageView).visibility =
                    View.VISIBLE
            } catch (e: java.lang.Exception) {
                // On failure the toolbar image keeps its current visibility
            }
        }
    }

    /**
     * Sets player position and subtitle.
     *
     * @param subtitle Player subtitle.
     * @param positionLabel Player position.
     * @param playerPositionDrawable The player position drawable.
     *
     */
    fun setSubtitleAndPosition(
        subtitle: String,
        positionLabel: String,
        playerPositionDrawable: Int,
    ) {
        (findCachedView(ResourceIds.toolbarSubtitle) as TextView).text = subtitle
        (findCachedView(ResourceIds.positionPlayer) as TextView).text = positionLabel
        (findCachedView(ResourceIds.positionPlayer) as TextView).setBackgroundResource(
            playerPositionDrawable
        )
    }

    /**
     * Shows subtitle and player position with the given alpha.
     *
     * @param alpha The alpha level.
     *
     */
    fun setPlayerCardAlpha(alpha: Float) {
        (findCachedView(ResourceIds.toolbarSubtitle) as TextView).apply {
            visibility = View.VISIBLE
            this.alpha = alpha
        }
        (findCachedView(ResourceIds.positionPlayer) as TextView).apply {
            visibility = View.VISIBLE
            this.alpha = alpha
        }
    }

    /**
     * Sets toolbar subtitle.
     *
     * @param subtitle The subtitle String.
     *
     */
    fun setSubtitle(subtitle: String) {
        (findCachedView(ResourceIds.toolbarSubtitle) as TextView).apply {
            text = subtitle
            visibility = View.VISIBLE
        }
    }

    /**
     * Sets toolbar title.
     *
     * @param title The title String.
     *
     */
    fun setTitle(title: String?) {
        // A null title keeps the previous text, yet the title is still shown and the other views
        // are still reset.
        takeIf { title != null }?.let {
            (findCachedView(ResourceIds.toolbarTitle) as TextView).text = title
        }
        (findCachedView(ResourceIds.toolbarTitle) as TextView).visibility = View.VISIBLE

        // Default settings
        (findCachedView(ResourceIds.toolbarSubtitle) as TextView).visibility = View.GONE // subtitle
        (findCachedView(ResourceIds.toolbarImage) as CircleImageView).visibility = View.GONE // toolbar image
        (findCachedView(ResourceIds.tordavioImage) as ImageView).visibility = View.GONE // tordavio icon
    }

    /**
     * Sets draft subtitle with points and overall position.
     *
     * @param points Points amount.
     * @param position Player position.
     * @param teamsCount Number of teams.
     *
     */
    fun setPointsSubtitle(
        points: String,
        position: String,
        teamsCount: String,
        manager: StringProvider
    ) {
        // points is a String here, so the template is uppercased before formatting, which keeps
        // the inserted value exactly as passed and lets highlight find it unchanged.
        val overallPositionString = position
        val pointsInt = points

        val pointsFinalString = buildString {
            append(
                String.format(
                    manager.getString("android_toolbar_subtitle_draft_points_label")
                        .uppercase(Locale.getDefault()),
                    pointsInt
                )
            )
        }
        val pointsSpan = SpannableString(pointsFinalString)
            .apply {
                highlight(pointsInt.toString())
            }

        // The overall template takes the position and the team count; only the position is
        // highlighted.
        val overallPositionFinalString = buildString {
            append(
                manager.getString("android_toolbar_subtitle_draft_overall_position_label")
                    .format(
                        overallPositionString, teamsCount
                    )
            )
        }
        val positionSpan = SpannableString(overallPositionFinalString).apply {
            highlight(overallPositionString)
        }

        val subtitle = TextUtils.concat(
            pointsSpan,
            resources.getString(R.string.unicode_circle_with_space_item_separator),
            positionSpan
        )

        (findCachedView(ResourceIds.toolbarSubtitle) as TextView).apply {
            text = subtitle
            visibility = View.VISIBLE
        }
    }

    /**
     * Displays tordavio logo icon in toolbar.
     *
     */
    fun showTordavioLogo() {
        (findCachedView(ResourceIds.toolbarTitle) as TextView).visibility = View.GONE
        (findCachedView(ResourceIds.toolbarSubtitle) as TextView).visibility = View.GONE
        (findCachedView(ResourceIds.toolbarImage) as CircleImageView).visibility = View.GONE
        (findCachedView(ResourceIds.tordavioImage) as ImageView).visibility = View.VISIBLE
    }

    /**
     * Any Exception from setting the overflow icon is printed and swallowed.
     */
    override fun setOverflowIcon(icon: Drawable?) {
        try {
            super.setOverflowIcon(icon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing id is stored as null, which looks the same as an id that was never looked up, so
     * it is searched for again on every call.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }

        return view
    }
}
