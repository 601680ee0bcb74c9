/*
 * Renders one row of a draft-league team list and forwards taps on the row to a listener. bind
 * first styles the row as selected or unselected by comparing selectedTeam with the team's id. It
 * then fills the league image and name, the competition icon and name, and the gameweek label, and
 * finally chooses a status area from the team's DraftState. Each of the five handled states shows
 * a state label through showStateLabel, fills or hides the info line, and hides the game group and
 * invalid-lineup layout. A null or unlisted state falls to bindUserTeamStatus, which picks between
 * the eliminated, invalid-lineup and valid-lineup layouts, the last two using bindGameScores.
 * Checked path by path, every outcome sets the visibility of the state label, both info views, the
 * game group and the invalid-lineup layout, so a recycled row keeps nothing from its previous
 * binding.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.competitions.UserTeam;
import com.tordavio.fantasy.domain.models.draft.DraftGame;
import com.tordavio.fantasy.domain.models.draft.DraftLeagueTeam;
import com.tordavio.fantasy.domain.models.draft.DraftMatchUpTeam;
import com.tordavio.fantasy.domain.models.enums.DraftState;
import com.tordavio.fantasy.ui.component.DrawableUtils;
import com.tordavio.fantasy.utils.DateTimeUtils;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View holder for one draft team row; it is also the click listener for its own root view.
 */
public final class DraftTeamViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Generated view binding whose views are read and restyled on every bind.
     */
    private final ItemDraftUserTeamBinding itemBinding;

    /**
     * Looked up by competition id in bind to get the partner color for the competition icon's
     * ring.
     */
    private final ThemeProvider competitionManager;

    /**
     * Receives the adapter position when the row is tapped.
     */
    private final UserTeamsAdapter.UserTeamsAdapterListener listener;

    /**
     * Fails fast on null arguments, then registers this holder as the root's click listener so
     * onClick can report its position.
     */
    public DraftTeamViewHolder2(@NotNull ItemDraftUserTeamBinding itemBinding, @NotNull ThemeProvider competitionManager, @NotNull UserTeamsAdapter.UserTeamsAdapterListener listener) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(competitionManager, "competitionManager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemBinding = itemBinding;
        this.competitionManager = competitionManager;
        this.listener = listener;
        itemBinding.getRoot().setOnClickListener(this);
    }

    /**
     * Status area for a team whose state is null or matched no case in bind: eliminated teams get
     * a red label and no game; otherwise the invalid-lineup banner is shown or hidden and the
     * match-up is drawn by bindGameScores.
     */
    private final void bindUserTeamStatus(DraftUserTeam team, StringProvider stringProvider) {
        Boolean bool = team.getTeamEliminated();
        // teamEliminated must be set; a null value throws here before any view is changed.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            String str = stringProvider.translate("leagues_draft_team_eliminated_label");
            Intrinsics.checkNotNullExpressionValue(str, "manager.getString(Transl\u2026FT_TEAM_ELIMINATED_LABEL)");
            // Eliminated reuses the closed state's red background and text color.
            showStateLabel(str, R.drawable.draft_closed_rounded_bg, R.color.red_out);
            LinearLayout binding = this.itemBinding.invalid11Layout;
            Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.invalid11Layout");
            // An eliminated team shows neither the invalid-lineup banner nor a game.
            binding.setVisibility(View.GONE);
            Group group = this.itemBinding.gameGroup;
            Intrinsics.checkNotNullExpressionValue(group, "itemBinding.gameGroup");
            group.setVisibility(View.GONE);
        } else {
            DraftLeagueTeam draftLeagueTeam2 = team.getTeam();
            // The nested team and its validLineup flag must both be non-null for a team that is
            // not eliminated.
            Intrinsics.checkNotNull(draftLeagueTeam2);
            Boolean validLineup = draftLeagueTeam2.getValidLineup();
            Intrinsics.checkNotNull(validLineup);
            // An invalid lineup shows the banner in place of the state label, but the game scores
            // are still drawn below it.
            if (!validLineup.booleanValue()) {
                LinearLayout binding2 = this.itemBinding.invalid11Layout;
                Intrinsics.checkNotNullExpressionValue(binding2, "itemBinding.invalid11Layout");
                binding2.setVisibility(View.VISIBLE);
                TextView binding3 = this.itemBinding.invalid11TextVIew;
                Intrinsics.checkNotNullExpressionValue(binding3, "itemBinding.invalid11TextVIew");
                binding3.setText(stringProvider.translate("drawer_draft_invalid_11_label"));
                TextView binding8 = this.itemBinding.stateTextView;
                Intrinsics.checkNotNullExpressionValue(binding8, "itemBinding.stateTextView");
                // The banner takes the state label's place, so the label is hidden; a recycled row
                // may still show it from an earlier state.
                binding8.setVisibility(View.GONE);
                bindGameScores(team.getGame(), stringProvider);
            } else {
                LinearLayout binding4 = this.itemBinding.invalid11Layout;
                Intrinsics.checkNotNullExpressionValue(binding4, "itemBinding.invalid11Layout");
                // With a valid lineup both the banner and the state label are hidden, leaving only
                // the game scores.
                binding4.setVisibility(View.GONE);
                TextView binding5 = this.itemBinding.stateTextView;
                Intrinsics.checkNotNullExpressionValue(binding5, "itemBinding.stateTextView");
                binding5.setVisibility(View.GONE);
                bindGameScores(team.getGame(), stringProvider);
            }
        }
        // None of the status outcomes uses the info line, so both its text and its icon are
        // hidden.
        TextView binding6 = this.itemBinding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(binding6, "itemBinding.infoTextView");
        binding6.setVisibility(View.GONE);
        ImageView binding7 = this.itemBinding.infoImageView;
        Intrinsics.checkNotNullExpressionValue(binding7, "itemBinding.infoImageView");
        binding7.setVisibility(View.GONE);
    }

    /**
     * CLOSED state: red label on the closed background, no info line.
     */
    private final void bindClosedState(StringProvider stringProvider) {
        String str = stringProvider.translate("leagues_state_closed_label");
        Intrinsics.checkNotNullExpressionValue(str, "manager.getString(Transl\u2026AGUES_STATE_CLOSED_LABEL)");
        showStateLabel(str, R.drawable.draft_closed_rounded_bg, R.color.red_out);
        TextView binding = this.itemBinding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.infoTextView");
        binding.setVisibility(View.GONE);
        ImageView binding2 = this.itemBinding.infoImageView;
        Intrinsics.checkNotNullExpressionValue(binding2, "itemBinding.infoImageView");
        binding2.setVisibility(View.GONE);
    }

    /**
     * DRAFT_RUNNING state: black label on the running background, no info line.
     */
    private final void bindDraftRunningState(StringProvider stringProvider) {
        String str = stringProvider.translate("leagues_draft_running_label");
        Intrinsics.checkNotNullExpressionValue(str, "manager.getString(Transl\u2026GUES_DRAFT_RUNNING_LABEL)");
        showStateLabel(str, R.drawable.draft_running_rounded_bg, R.color.full_black);
        TextView binding = this.itemBinding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.infoTextView");
        binding.setVisibility(View.GONE);
        ImageView binding2 = this.itemBinding.infoImageView;
        Intrinsics.checkNotNullExpressionValue(binding2, "itemBinding.infoImageView");
        binding2.setVisibility(View.GONE);
    }

    /**
     * Fills the home and away names and scores and shows the game group; a null game hides the
     * group instead and sets no text.
     */
    private final void bindGameScores(DraftGame game, StringProvider stringProvider) {
        if (game == null) {
            Group binding = this.itemBinding.gameGroup;
            Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.gameGroup");
            binding.setVisibility(View.GONE);
            return;
        }
        TextView binding = this.itemBinding.homeTeamNameTextView;
        Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.homeTeamNameTextView");
        DraftMatchUpTeam homeTeam = game.getHomeTeam();
        // The home team must be present; the away team is checked further down, so a game missing
        // either side throws rather than showing half a match-up.
        Intrinsics.checkNotNull(homeTeam);
        binding.setText(homeTeam.getName());
        TextView binding1 = this.itemBinding.homeTeamPointsTextView;
        Intrinsics.checkNotNullExpressionValue(binding1, "itemBinding.homeTeamPointsTextView");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = stringProvider.translate("android_generic_points_label");
        Intrinsics.checkNotNullExpressionValue(format, "manager.getString(\n     \u2026OID_GENERIC_POINTS_LABEL)");
        Object[] objArr = new Object[1];
        DraftMatchUpTeam draftMatchUpTeam = game.getHomeTeam();
        Intrinsics.checkNotNullExpressionValue(draftMatchUpTeam, "game.homeTeam");
        objArr[0] = draftMatchUpTeam.getScoreDisplay();
        // The translated points template takes the score display as its only argument; for example
        // a template "%s pts" with score "42" gives "42 pts".
        String format2 = String.format(format, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        binding1.setText(format2);
        TextView binding2 = this.itemBinding.versusTextView;
        Intrinsics.checkNotNullExpressionValue(binding2, "itemBinding.versusTextView");
        // The separator is a fixed literal and is not passed through stringProvider.
        binding2.setText("vs");
        TextView binding3 = this.itemBinding.awayTeamNameTextView;
        Intrinsics.checkNotNullExpressionValue(binding3, "itemBinding.awayTeamNameTextView");
        DraftMatchUpTeam draftMatchUpTeam2 = game.getAwayTeam();
        Intrinsics.checkNotNullExpressionValue(draftMatchUpTeam2, "game.awayTeam");
        binding3.setText(draftMatchUpTeam2.getName());
        TextView binding4 = this.itemBinding.awayTeamPointsTextView;
        Intrinsics.checkNotNullExpressionValue(binding4, "itemBinding.awayTeamPointsTextView");
        String format3 = stringProvider.translate("android_generic_points_label");
        Intrinsics.checkNotNullExpressionValue(format3, "manager.getString(\n     \u2026OID_GENERIC_POINTS_LABEL)");
        Object[] objArr2 = new Object[1];
        DraftMatchUpTeam draftMatchUpTeam3 = game.getAwayTeam();
        Intrinsics.checkNotNullExpressionValue(draftMatchUpTeam3, "game.awayTeam");
        objArr2[0] = draftMatchUpTeam3.getScoreDisplay();
        // Same points template and formatting as the home side, applied to the away team's score
        // display.
        String format4 = String.format(format3, Arrays.copyOf(objArr2, 1));
        Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
        binding4.setText(format4);
        // The group is made visible only after all four texts are set, which undoes the GONE left
        // by a null-game or eliminated binding.
        Group binding5 = this.itemBinding.gameGroup;
        Intrinsics.checkNotNullExpressionValue(binding5, "itemBinding.gameGroup");
        binding5.setVisibility(View.VISIBLE);
    }

    /**
     * LOCKED state: white label on the locked background, no info line.
     */
    private final void bindLockedState(StringProvider stringProvider) {
        String str = stringProvider.translate("leagues_state_locked_label");
        Intrinsics.checkNotNullExpressionValue(str, "manager.getString(Transl\u2026AGUES_STATE_LOCKED_LABEL)");
        showStateLabel(str, R.drawable.draft_locked_rounded_bg, R.color.white);
        TextView binding = this.itemBinding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.infoTextView");
        binding.setVisibility(View.GONE);
        ImageView binding2 = this.itemBinding.infoImageView;
        Intrinsics.checkNotNullExpressionValue(binding2, "itemBinding.infoImageView");
        binding2.setVisibility(View.GONE);
    }

    /**
     * PRE_DRAFT state: yellow pre-draft label plus a clock info line giving the draft date.
     */
    private final void bindPreDraftState(DraftUserTeam userTeam, StringProvider stringProvider) {
        String str = stringProvider.translate("drawer_pre_draft_label");
        Intrinsics.checkNotNullExpressionValue(str, "manager.getString(Transl\u2026s.DRAWER_PRE_DRAFT_LABEL)");
        showStateLabel(str, R.drawable.draft_uncompleted_rounded_bg, R.color.brightYellow);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = stringProvider.translate("android_draft_team_state_pre_draft_schedule_label");
        Intrinsics.checkNotNullExpressionValue(format, "manager.getString(Transl\u2026PRE_DRAFT_SCHEDULE_LABEL)");
        // The draft date is formatted by DateTimeUtils' slash date-time format and inserted as the
        // template's single argument.
        String format2 = String.format(format, Arrays.copyOf(new Object[]{DateTimeUtils.getInstance().formatSlashDateTime(userTeam.getDraftDate())}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        showInfo(format2, R.color.light_blue, R.drawable.ic_clock);
    }

    /**
     * UNCOMPLETED state: the same label text and colors as PRE_DRAFT, but the info line shows a
     * team count with the team icon.
     */
    private final void bindUncompletedState(DraftUserTeam userTeam, StringProvider stringProvider) {
        String str = stringProvider.translate("drawer_pre_draft_label");
        Intrinsics.checkNotNullExpressionValue(str, "manager.getString(Transl\u2026s.DRAWER_PRE_DRAFT_LABEL)");
        showStateLabel(str, R.drawable.draft_uncompleted_rounded_bg, R.color.brightYellow);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = stringProvider.translate("android_draft_team_state_pre_draft_team_registered_label");
        Intrinsics.checkNotNullExpressionValue(format, "manager.getString(Transl\u2026FT_TEAM_REGISTERED_LABEL)");
        // Two arguments: the team count and the constant 10; with a template "%s/%s" and a count
        // of 7 the text is "7/10".
        String format2 = String.format(format, Arrays.copyOf(new Object[]{userTeam.getTeamsCount(), 10}, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        showInfo(format2, R.color.light_blue, R.drawable.ic_team_draft_state);
    }

    /**
     * Sets the info text, its color and icon, and makes both the text and the icon visible; this
     * is the only method that shows the info line.
     */
    private final void showInfo(String message, int color, int image) {
        TextView binding = this.itemBinding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.infoTextView");
        binding.setText(message);
        TextView binding2 = this.itemBinding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(binding2, "itemBinding.infoTextView");
        binding2.setVisibility(View.VISIBLE);
        TextView binding3 = this.itemBinding.infoTextView;
        Intrinsics.checkNotNullExpressionValue(binding3, "itemBinding.infoTextView");
        // The color resource is resolved through the view's Resources, whereas showStateLabel uses
        // ContextCompat.
        binding3.setTextColor(binding3.getResources().getColor(color));
        this.itemBinding.infoImageView.setImageResource(image);
        ImageView binding4 = this.itemBinding.infoImageView;
        Intrinsics.checkNotNullExpressionValue(binding4, "itemBinding.infoImageView");
        binding4.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the state label's text, text color and background from resource ids and makes it
     * visible; every state branch and the eliminated case use it.
     */
    private final void showStateLabel(String label, int background, int stateColor) {
        TextView binding = this.itemBinding.stateTextView;
        binding.setText(label);
        binding.setTextColor(ContextCompat.getColor(binding.getContext(), stateColor));
        TextView binding2 = this.itemBinding.stateTextView;
        Intrinsics.checkNotNullExpressionValue(binding2, "itemBinding.stateTextView");
        // binding and binding2 are the same stateTextView, so the drawable is resolved with that
        // view's own context.
        binding.setBackground(ContextCompat.getDrawable(binding2.getContext(), background));
        binding.setVisibility(View.VISIBLE);
    }

    /**
     * Entry point called for each row. Selection styling comes first, then the shared header
     * fields, then exactly one status layout, chosen by the team's state.
     */
    public final void bind(@NotNull UserTeam item, @NotNull String selectedTeam, @NotNull StringProvider stringProvider) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(selectedTeam, "selectedTeam");
        Intrinsics.checkNotNullParameter(stringProvider, "manager");
        // The cast assumes every item in this list is a DraftUserTeam; any other UserTeam throws
        // ClassCastException.
        DraftUserTeam team = (DraftUserTeam) item;
        // areEqual tolerates a null team id; since selectedTeam is non-null, a team without an id
        // is always drawn unselected.
        if (Intrinsics.areEqual(selectedTeam, team.getTeamId())) {
            // Selected rows get the selected background, a visible marker and the selected colors
            // on the name, competition and gameweek views.
            this.itemBinding.teamBackgroundView.setBackground(ContextCompat.getDrawable(this.itemBinding.teamBackgroundView.getContext(), R.drawable.shape_selected_draft_user_team));
            View binding = this.itemBinding.selectionView;
            Intrinsics.checkNotNullExpressionValue(binding, "itemBinding.selectionView");
            binding.setVisibility(View.VISIBLE);
            TextView binding2 = this.itemBinding.nameTextView;
            binding2.setTextColor(ContextCompat.getColor(binding2.getContext(), R.color.drawer_team_name_selected));
            TextView binding3 = this.itemBinding.competitionTextView;
            binding3.setTextColor(ContextCompat.getColor(binding3.getContext(), R.color.drawer_team_competition_selected));
            ImageView binding4 = this.itemBinding.gameweekImageView;
            // MULTIPLY tints the gameweek icon with the selection color without replacing its
            // image.
            binding4.setColorFilter(ContextCompat.getColor(binding4.getContext(), R.color.drawer_team_gameweek_selected), PorterDuff.Mode.MULTIPLY);
            TextView binding5 = this.itemBinding.gameweekTextView;
            binding5.setTextColor(ContextCompat.getColor(binding5.getContext(), R.color.drawer_team_gameweek_selected));
        } else {
            // Unselected rows restyle the same five views with the unselected resources, so no
            // selected styling survives reuse.
            this.itemBinding.teamBackgroundView.setBackground(ContextCompat.getDrawable(this.itemBinding.teamBackgroundView.getContext(), R.drawable.shape_unselected_draft_user_team));
            View binding6 = this.itemBinding.selectionView;
            Intrinsics.checkNotNullExpressionValue(binding6, "itemBinding.selectionView");
            // The marker is hidden but keeps its space, so selected and unselected rows share one
            // layout.
            binding6.setVisibility(View.INVISIBLE);
            TextView binding7 = this.itemBinding.nameTextView;
            binding7.setTextColor(ContextCompat.getColor(binding7.getContext(), R.color.drawer_team_name_unselected));
            TextView binding8 = this.itemBinding.competitionTextView;
            binding8.setTextColor(ContextCompat.getColor(binding8.getContext(), R.color.drawer_team_competition_unselected));
            ImageView binding9 = this.itemBinding.gameweekImageView;
            binding9.setColorFilter(ContextCompat.getColor(binding9.getContext(), R.color.drawer_team_gameweek_unselected), PorterDuff.Mode.MULTIPLY);
            TextView binding10 = this.itemBinding.gameweekTextView;
            binding10.setTextColor(ContextCompat.getColor(binding10.getContext(), R.color.drawer_team_gameweek_unselected));
        }
        ImageLoader.ImageLoaderInstance instance = ImageLoader.instance;
        String leagueImageUrl = team.getLeagueImageUrl();
        // The league image URL must be non-null; the league id and LEAGUE type go to the loader
        // alongside it.
        Intrinsics.checkNotNull(leagueImageUrl);
        CircleImageView binding11 = this.itemBinding.leagueImageView;
        Intrinsics.checkNotNullExpressionValue(binding11, "itemBinding.leagueImageView");
        instance.loadImage(leagueImageUrl, binding11, team.getLeagueId(), ImageLoader.ImageType.LEAGUE);
        TextView binding12 = this.itemBinding.nameTextView;
        Intrinsics.checkNotNullExpressionValue(binding12, "itemBinding.nameTextView");
        binding12.setText(team.getLeagueName());
        ImageView binding13 = this.itemBinding.competitionImageView;
        // The icon URL is resolved for the screen density before Picasso loads it, and fit()
        // scales the image to the view's measured size.
        RequestCreator requestCreator = Picasso.get().load(DisplayUtils.resolveDensityUrl(binding13.getContext(), item.getCompetitionIcon()));
        requestCreator.fit();
        requestCreator.into(binding13);
        // The ring's color comes from the competition's partner color string, looked up by the
        // competition id as text; Color.parseColor throws IllegalArgumentException if that string
        // is not a valid color.
        binding13.setBackground(DrawableUtils.createStrokeDrawable(Color.parseColor(this.competitionManager.getCompetition(String.valueOf(item.getCompetitionId())).getPartnerColor()), ContextCompat.getColor(binding13.getContext(), R.color.drawer_competition_image_circle)));
        TextView binding14 = this.itemBinding.competitionTextView;
        Intrinsics.checkNotNullExpressionValue(binding14, "itemBinding.competitionTextView");
        binding14.setText(item.getCompetitionName());
        TextView binding15 = this.itemBinding.gameweekTextView;
        Intrinsics.checkNotNullExpressionValue(binding15, "itemBinding.gameweekTextView");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = stringProvider.translate("android_sc_home_current_round_gameweek_label");
        Intrinsics.checkNotNullExpressionValue(format, "manager.getString(Transl\u2026ENT_ROUND_GAMEWEEK_LABEL)");
        // The gameweek number is the single argument of the translated round template.
        String format2 = String.format(format, Arrays.copyOf(new Object[]{item.getGameweekNumber()}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        binding15.setText(format2);
        // A null state skips the switch and goes straight to the eliminated and lineup checks.
        DraftState draftState = team.getState();
        if (draftState != null) {
            // Each handled case returns after hiding the game group and invalid-lineup layout, so
            // bindUserTeamStatus runs only for a null state or one that no case matches.
            switch (draftState) {
                // The running draft shows only its label; neither a game nor the lineup banner
                // applies yet.
                case DRAFT_RUNNING:
                    bindDraftRunningState(stringProvider);
                    Group binding16 = this.itemBinding.gameGroup;
                    Intrinsics.checkNotNullExpressionValue(binding16, "itemBinding.gameGroup");
                    binding16.setVisibility(View.GONE);
                    LinearLayout binding17 = this.itemBinding.invalid11Layout;
                    Intrinsics.checkNotNullExpressionValue(binding17, "itemBinding.invalid11Layout");
                    binding17.setVisibility(View.GONE);
                    return;
                // An uncompleted draft shows the team-count info line, with no game and no banner.
                case UNCOMPLETED:
                    bindUncompletedState(team, stringProvider);
                    Group binding18 = this.itemBinding.gameGroup;
                    Intrinsics.checkNotNullExpressionValue(binding18, "itemBinding.gameGroup");
                    binding18.setVisibility(View.GONE);
                    LinearLayout binding19 = this.itemBinding.invalid11Layout;
                    Intrinsics.checkNotNullExpressionValue(binding19, "itemBinding.invalid11Layout");
                    binding19.setVisibility(View.GONE);
                    return;
                // Before the draft only the label and scheduled date show.
                case PRE_DRAFT:
                    bindPreDraftState(team, stringProvider);
                    Group binding20 = this.itemBinding.gameGroup;
                    Intrinsics.checkNotNullExpressionValue(binding20, "itemBinding.gameGroup");
                    binding20.setVisibility(View.GONE);
                    LinearLayout binding21 = this.itemBinding.invalid11Layout;
                    Intrinsics.checkNotNullExpressionValue(binding21, "itemBinding.invalid11Layout");
                    binding21.setVisibility(View.GONE);
                    return;
                // A locked team shows only its label; the game group and banner are hidden like in
                // the other handled states.
                case LOCKED:
                    bindLockedState(stringProvider);
                    Group binding22 = this.itemBinding.gameGroup;
                    Intrinsics.checkNotNullExpressionValue(binding22, "itemBinding.gameGroup");
                    binding22.setVisibility(View.GONE);
                    LinearLayout binding23 = this.itemBinding.invalid11Layout;
                    Intrinsics.checkNotNullExpressionValue(binding23, "itemBinding.invalid11Layout");
                    binding23.setVisibility(View.GONE);
                    return;
                // A closed league shows only its red label.
                case CLOSED:
                    bindClosedState(stringProvider);
                    Group binding24 = this.itemBinding.gameGroup;
                    Intrinsics.checkNotNullExpressionValue(binding24, "itemBinding.gameGroup");
                    binding24.setVisibility(View.GONE);
                    LinearLayout binding25 = this.itemBinding.invalid11Layout;
                    Intrinsics.checkNotNullExpressionValue(binding25, "itemBinding.invalid11Layout");
                    binding25.setVisibility(View.GONE);
                    return;
            }
        }
        // Reached only when the state is null or not handled above; this is the only path that can
        // show game scores.
        bindUserTeamStatus(team, stringProvider);
    }

    /**
     * A plain tap on the row is reported through the listener's onPositionLongClicked callback.
     */
    @Override
    public void onClick(@Nullable View view) {
        // getPosition() gives the holder's current position, so the listener receives the row's
        // index rather than the team object.
        this.listener.onPositionLongClicked(getPosition());
    }
}
