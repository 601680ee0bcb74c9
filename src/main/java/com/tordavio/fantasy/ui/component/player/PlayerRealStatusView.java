/*
 * Shows up to four real-world status icons for a player: unavailability, health, discipline and
 * play probability. In unknown mode it shows a single unknown icon instead. Each icon can carry a
 * text label from the string provider. The constructor inflates the layout into this view, and
 * bindStatus then either picks unknown mode or binds each group through its own helper. Each
 * helper finds its icon and text by id, hides both for a null status, and otherwise sets the icon
 * and, when labels are on, the text.
 */
package com.tordavio.fantasy.ui.component.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.PlayerRealStatus;

import unnamed.StringProvider;

public class PlayerRealStatusView extends LinearLayout {

    public PlayerRealStatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this view lets the helpers' findViewById calls search
        // its children directly.
        layoutInflater.inflate(R.layout.layout_real_player_status, this, true);

        // In the layout editor preview, passes one sample status for each of the four groups, with
        // a null string provider.
        if (isInEditMode()) {
            bindUnavailable(null, PlayerRealStatus.Unavailable.NOT_REGISTERED, true);
            bindHealth(null, PlayerRealStatus.Health.IN_DOUBT, true);
            bindDiscipline(null, PlayerRealStatus.Discipline.BORDERLINE, true);
            bindPlayProbability(null, PlayerRealStatus.PlayProbability.MID, true);
        }
    }

    /**
     * BANNED and BORDERLINE each set their own icon and label key. Any other value hides the icon
     * but leaves the text view's visibility as it was. The string provider must be non-null
     * whenever withLabel is true.
     */
    private void bindDiscipline(StringProvider language, PlayerRealStatus.Discipline discipline, boolean withLabel) {
        ImageView disciplineView = findViewById(R.id.layout_player_item_real_status_discipline);
        TextView disciplineText = findViewById(R.id.status_discipline_text_view);
        // The null case is handled before the switch, because switching on a null enum throws.
        if (discipline == null) {
            disciplineView.setVisibility(GONE);
            disciplineText.setVisibility(GONE);

        } else {
            switch (discipline) {
                case BANNED:
                    disciplineView.setImageResource(R.drawable.icon_status_disc_banned);
                    disciplineView.setVisibility(VISIBLE);
                    if (withLabel) {
                        disciplineText.setText(language.getString("player_status_banned_label"));
                        disciplineText.setVisibility(VISIBLE);
                    }
                    break;
                case BORDERLINE:
                    disciplineView.setImageResource(R.drawable.icon_status_disc_borderline);
                    disciplineView.setVisibility(VISIBLE);
                    if (withLabel) {
                        disciplineText.setText(language.getString("player_status_borderline_label"));
                        disciplineText.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    disciplineView.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * INJURED, IN_DOUBT and COVID19 each set their own icon and label key. Any other value hides
     * both the icon and the text.
     */
    private void bindHealth(StringProvider language, PlayerRealStatus.Health health, boolean withLabel) {
        ImageView healthView = findViewById(R.id.layout_player_item_real_status_health);
        TextView healthText = findViewById(R.id.status_health_text_view);
        if (health == null) {
            healthView.setVisibility(GONE);
            healthText.setVisibility(GONE);

        } else {

            switch (health) {
                case INJURED:
                    healthView.setImageResource(R.drawable.icon_status_hp_injured);
                    healthView.setVisibility(VISIBLE);
                    if (withLabel) {
                        healthText.setText(language.getString("player_status_injured_label"));
                        healthText.setVisibility(VISIBLE);
                    }
                    break;
                case IN_DOUBT:
                    healthView.setImageResource(R.drawable.icon_status_hp_doubt);
                    healthView.setVisibility(VISIBLE);
                    if (withLabel) {
                        healthText.setText(language.getString("player_status_in_doubt_label"));
                        healthText.setVisibility(VISIBLE);
                    }
                    break;
                case COVID19:
                    healthView.setImageResource(R.drawable.icon_status_covid);
                    healthView.setVisibility(VISIBLE);
                    if (withLabel) {
                        healthText.setText(language.getString("player_status_covid19_label"));
                        healthText.setVisibility(VISIBLE);
                    }
                    break;

                default:
                    healthView.setVisibility(GONE);
                    healthText.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * HIGH and MID each set their own icon and label key. Any other value hides both views.
     */
    private void bindPlayProbability(StringProvider language, PlayerRealStatus.PlayProbability playProbability, boolean withLabel) {
        ImageView playProbabilityView = findViewById(R.id.layout_player_item_real_status_play_probability);
        TextView playProbabilityText = findViewById(R.id.status_play_probability_text_view);
        if (playProbability == null) {
            playProbabilityView.setVisibility(GONE);
            playProbabilityText.setVisibility(GONE);

        } else {

            switch (playProbability) {
                case HIGH:
                    playProbabilityView.setImageResource(R.drawable.icon_status_chance_high);
                    playProbabilityView.setVisibility(VISIBLE);
                    if (withLabel) {
                        playProbabilityText.setText(language.getString("player_status_chance_high_label"));
                        playProbabilityText.setVisibility(VISIBLE);
                    }
                    break;
                case MID:
                    playProbabilityView.setImageResource(R.drawable.icon_status_chance_mid);
                    playProbabilityView.setVisibility(VISIBLE);
                    if (withLabel) {
                        playProbabilityText.setText(language.getString("player_status_chance_mid_label"));
                        playProbabilityText.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    playProbabilityView.setVisibility(GONE);
                    playProbabilityText.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Every non-null value shows the same not-signed icon and the same unavailable label, so the
     * specific enum value does not change what is drawn.
     */
    private void bindUnavailable(StringProvider language, PlayerRealStatus.Unavailable unavailable, boolean withLabel) {
        ImageView unavailableCardView = findViewById(R.id.layout_player_item_real_status_unavailable);
        TextView unavailableCardText = findViewById(R.id.status_unavailable_text_view);
        if (unavailable == null) {
            unavailableCardView.setVisibility(GONE);
            unavailableCardText.setVisibility(GONE);

        } else {
            unavailableCardView.setImageResource(R.drawable.icon_status_notsigned);
            unavailableCardView.setVisibility(VISIBLE);
            if (withLabel) {
                unavailableCardText.setText(language.getString("player_status_unavailable_label"));
                unavailableCardText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Shows the unknown icon and, when labels are on, its text. It never hides them and does not
     * touch the other four groups.
     */
    private void bindUnknown(StringProvider language, boolean withLabel) {
        ImageView unknownCardView = findViewById(R.id.layout_player_item_real_status_unknown);
        TextView unknownCardText = findViewById(R.id.status_unknown_text_view);
        unknownCardView.setImageResource(R.drawable.icon_status_unknown);
        unknownCardView.setVisibility(VISIBLE);
        if (withLabel) {
            unknownCardText.setText(language.getString("player_status_unknown_label"));
            unknownCardText.setVisibility(VISIBLE);
        }
    }

    /**
     * With the unknown flag set, only the unknown icon is bound, and the four groups keep their
     * earlier state. Otherwise the four groups are bound in order, and the unknown icon keeps
     * whatever visibility the layout or an earlier call gave it. When withLabel is false, text
     * views are only ever hidden, never shown. The field view passes false and the card header
     * passes true.
     */
    public void bindStatus(StringProvider labelProvider,
                           PlayerRealStatus.Health health,
                           PlayerRealStatus.Discipline discipline,
                           PlayerRealStatus.PlayProbability playProbability,
                           PlayerRealStatus.Unavailable unavailable,
                           boolean isStatusEnabledForUnknown,
                           boolean withLabel) {

        if (isStatusEnabledForUnknown) {
            bindUnknown(labelProvider, withLabel);
        } else {
            bindUnavailable(labelProvider, unavailable, withLabel);
            bindHealth(labelProvider, health, withLabel);
            bindDiscipline(labelProvider, discipline, withLabel);
            bindPlayProbability(labelProvider, playProbability, withLabel);
        }
    }


}
