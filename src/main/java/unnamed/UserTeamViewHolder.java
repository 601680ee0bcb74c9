/*
 * Binds one salary-cap user team into a RecyclerView row. The constructor keeps the row binding,
 * the string and theme providers and the adapter listener, and makes the holder the click listener
 * of the row root, so any tap reports the holder's position. bind casts the item to ScUserTeam and
 * keeps it. It then styles the row as selected or unselected by comparing ids, shows the lock
 * state, and fills the name, competition, gameweek, points and position texts. Finally it loads
 * the team image, the competition icon and the icon's partner-colored ring.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.PointsDisplay;
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam;
import com.tordavio.fantasy.domain.models.competitions.UserTeam;
import com.tordavio.fantasy.domain.models.enums.SalaryCapState;
import com.tordavio.fantasy.ui.component.DrawableUtils;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class UserTeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Generated row binding; its root is the holder's item view.
     */
    private final ItemScUserTeamBinding binding;
    /**
     * Team from the latest bind. It is null until bind first runs, and the checks in bind turn a
     * null into an UninitializedPropertyAccessException.
     */
    private ScUserTeam scUserTeam;

    private final StringProvider transManager;

    /**
     * Used in bind to look up the competition by id for the partner color of the icon ring.
     */
    private final ThemeProvider competitionManager;

    private final UserTeamsAdapter.UserTeamsAdapterListener listener;

    /**
     * Reports any tap on the row through onPositionLongClicked with getPosition; the view argument
     * is unused and may be null.
     */
    @Override
    public void onClick(@Nullable View view) {
        this.listener.onPositionLongClicked(getPosition());
    }

    public UserTeamViewHolder(@NotNull ItemScUserTeamBinding itemBinding, @NotNull StringProvider transManager, @NotNull ThemeProvider competitionManager, @NotNull UserTeamsAdapter.UserTeamsAdapterListener listener) {
        // super must receive the root first, so the argument null checks follow it.
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(transManager, "transManager");
        Intrinsics.checkNotNullParameter(competitionManager, "competitionManager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = itemBinding;
        this.transManager = transManager;
        this.competitionManager = competitionManager;
        this.listener = listener;
        itemBinding.getRoot().setOnClickListener(this);
    }

    /**
     * item must be an ScUserTeam, or the cast throws ClassCastException. The row counts as
     * selected when selectedTeam equals the team id, compared null-safely.
     */
    public final void bind(@NotNull UserTeam item, @NotNull String selectedTeam) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(selectedTeam, "selectedTeam");
        this.scUserTeam = (ScUserTeam) item;
        ScUserTeam scUserTeamNew = this.scUserTeam;
        if (scUserTeamNew == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scUserTeam");
            throw null;
        }
        // Both branches set the same views: background, selection marker, and every text color and
        // icon tint. A recycled holder therefore keeps no styling from its previous team.
        if (Intrinsics.areEqual(selectedTeam, scUserTeamNew.getId())) {
            this.binding.backgroundView.setColors(R.color.drawer_background_item_selected, R.color.primary);
            View selectionView = this.binding.selectionView;
            Intrinsics.checkNotNullExpressionValue(selectionView, "itemBinding.selectionView");
            selectionView.setVisibility(View.VISIBLE);
            TextView nameTextView = this.binding.nameTextView;
            nameTextView.setTextColor(ContextColors.getColor(nameTextView.getContext(), R.color.drawer_team_name_selected));
            TextView competitionTextView = this.binding.competitionTextView;
            competitionTextView.setTextColor(ContextColors.getColor(competitionTextView.getContext(), R.color.drawer_team_competition_selected));
            ImageView gameweekIconView = this.binding.gameweekImageView;
            // MULTIPLY tints the icon by multiplying its pixels with the color.
            gameweekIconView.setColorFilter(ContextColors.getColor(gameweekIconView.getContext(), R.color.drawer_team_gameweek_selected), PorterDuff.Mode.MULTIPLY);
            TextView gameweekTextView = this.binding.gameweekTextView;
            gameweekTextView.setTextColor(ContextColors.getColor(gameweekTextView.getContext(), R.color.drawer_team_gameweek_selected));
            ImageView podiumIconView = this.binding.podiumImageView;
            podiumIconView.setColorFilter(ContextColors.getColor(podiumIconView.getContext(), R.color.drawer_podium_selected), PorterDuff.Mode.MULTIPLY);
            TextView positionTextView = this.binding.positionTextView;
            positionTextView.setTextColor(ContextColors.getColor(positionTextView.getContext(), R.color.drawer_team_position_selected));
            TextView pointsTextView = this.binding.pointsTextView;
            pointsTextView.setTextColor(ContextColors.getColor(pointsTextView.getContext(), R.color.drawer_team_points_selected));
        } else {
            View selectionView2 = this.binding.selectionView;
            Intrinsics.checkNotNullExpressionValue(selectionView2, "itemBinding.selectionView");
            // INVISIBLE hides the marker but keeps its space, so the row layout does not shift
            // between states.
            selectionView2.setVisibility(View.INVISIBLE);
            this.binding.backgroundView.setColors(R.color.drawer_background_item_unselected, R.color.drawer_background_sc_team_unselected);
            TextView nameTextView = this.binding.nameTextView;
            nameTextView.setTextColor(ContextColors.getColor(nameTextView.getContext(), R.color.drawer_team_name_unselected));
            TextView competitionTextView2 = this.binding.competitionTextView;
            competitionTextView2.setTextColor(ContextColors.getColor(competitionTextView2.getContext(), R.color.drawer_team_competition_unselected));
            ImageView gameweekIconView2 = this.binding.gameweekImageView;
            gameweekIconView2.setColorFilter(ContextColors.getColor(gameweekIconView2.getContext(), R.color.drawer_team_gameweek_unselected), PorterDuff.Mode.MULTIPLY);
            TextView gameweekTextView2 = this.binding.gameweekTextView;
            gameweekTextView2.setTextColor(ContextColors.getColor(gameweekTextView2.getContext(), R.color.drawer_team_gameweek_unselected));
            ImageView podiumIconView2 = this.binding.podiumImageView;
            podiumIconView2.setColorFilter(ContextColors.getColor(podiumIconView2.getContext(), R.color.drawer_podium_unselected), PorterDuff.Mode.MULTIPLY);
            TextView positionTextView2 = this.binding.positionTextView;
            positionTextView2.setTextColor(ContextColors.getColor(positionTextView2.getContext(), R.color.drawer_team_position_unselected));
            TextView pointsTextView2 = this.binding.pointsTextView;
            pointsTextView2.setTextColor(ContextColors.getColor(pointsTextView2.getContext(), R.color.drawer_team_points_unselected));
        }
        ScUserTeam scUserTeamNew2 = this.scUserTeam;
        if (scUserTeamNew2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scUserTeam");
            throw null;
        }
        // The lock icon shows only for LOCKED teams; otherwise GONE removes it along with its
        // space.
        if (scUserTeamNew2.getState() == SalaryCapState.LOCKED) {
            ImageView teamLockImageView = this.binding.teamLockImageView;
            Intrinsics.checkNotNullExpressionValue(teamLockImageView, "itemBinding.teamLockImageView");
            teamLockImageView.setVisibility(View.VISIBLE);
        } else {
            ImageView teamLockImageView2 = this.binding.teamLockImageView;
            Intrinsics.checkNotNullExpressionValue(teamLockImageView2, "itemBinding.teamLockImageView");
            teamLockImageView2.setVisibility(View.GONE);
        }
        TextView nameTextView2 = this.binding.nameTextView;
        Intrinsics.checkNotNullExpressionValue(nameTextView2, "itemBinding.nameTextView");
        nameTextView2.setText(item.getTeamName());
        TextView competitionTextView3 = this.binding.competitionTextView;
        Intrinsics.checkNotNullExpressionValue(competitionTextView3, "itemBinding.competitionTextView");
        competitionTextView3.setText(item.getCompetitionName());
        TextView gameweekTextView3 = this.binding.gameweekTextView;
        Intrinsics.checkNotNullExpressionValue(gameweekTextView3, "itemBinding.gameweekTextView");
        UnitValue unitValue = UnitValue.INSTANCE;
        String gameweekLabel = this.transManager.getString("android_sc_home_current_round_gameweek_label");
        Intrinsics.checkNotNullExpressionValue(gameweekLabel, "transManager.getString(T…ENT_ROUND_GAMEWEEK_LABEL)");
        // The translated label is a format string with one argument, e.g. a label "GW %s" and
        // gameweek 5 give "GW 5". A label without a specifier ignores the number.
        String gameweekText = String.format(gameweekLabel, Arrays.copyOf(new Object[]{item.getGameweekNumber()}, 1));
        Intrinsics.checkNotNullExpressionValue(gameweekText, "java.lang.String.format(format, *args)");
        gameweekTextView3.setText(gameweekText);
        TextView pointsTextView3 = this.binding.pointsTextView;
        Intrinsics.checkNotNullExpressionValue(pointsTextView3, "itemBinding.pointsTextView");
        String pointsLabel = this.transManager.getString("android_generic_points_label");
        Intrinsics.checkNotNullExpressionValue(pointsLabel, "transManager.getString(T…OID_GENERIC_POINTS_LABEL)");
        Object[] formatArgs = new Object[1];
        // The total points of the team's PointsDisplay fill the points label in the same way.
        PointsDisplay pointsDisplay = scUserTeamNew2.getPointsDisplay();
        Intrinsics.checkNotNullExpressionValue(pointsDisplay, "item.pointsDisplay");
        formatArgs[0] = pointsDisplay.getTotalPoints();
        String pointsText = String.format(pointsLabel, Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkNotNullExpressionValue(pointsText, "java.lang.String.format(format, *args)");
        pointsTextView3.setText(pointsText);
        TextView positionTextView3 = this.binding.positionTextView;
        Intrinsics.checkNotNullExpressionValue(positionTextView3, "itemBinding.positionTextView");
        positionTextView3.setText(scUserTeamNew2.getTeamPosition());
        ImageLoader.ImageLoaderInstance imageLoader = ImageLoader.instance;
        String teamImageUrl = item.getTeamImageUrl();
        // A null team image URL throws a NullPointerException here, after the texts are already
        // set.
        Intrinsics.checkNotNull(teamImageUrl);
        CircleImageView circleImageView = this.binding.teamImageView;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "itemBinding.teamImageView");
        // Passes the team id along with the URL and target view, tagged as a TEAM image.
        imageLoader.loadImage(teamImageUrl, circleImageView, scUserTeamNew2.getId(), ImageLoader.ImageType.TEAM);
        ImageView imageView = this.binding.competitionImageView;
        // The icon URL is first resolved for the view's display density. fit scales the image to
        // the view's size, so Picasso waits until the view is measured, and into starts the
        // asynchronous load.
        RequestCreator requestCreator = Picasso.get().load(DisplayUtils.resolveDensityUrl(imageView.getContext(), item.getCompetitionIcon()));
        requestCreator.fit();
        requestCreator.into(imageView);
        ThemeProvider themeProvider = this.competitionManager;
        UserTeam userTeam = this.scUserTeam;
        if (userTeam != null) {
            // The ring combines the competition's partner color, parsed by Color.parseColor, with
            // a fixed drawer circle color. parseColor throws IllegalArgumentException for an
            // unparseable string, and the competition is looked up by its id converted to a
            // string.
            imageView.setBackground(DrawableUtils.createStrokeDrawable(Color.parseColor(themeProvider.getCompetition(String.valueOf(userTeam.getCompetitionId())).getPartnerColor()), ContextColors.getColor(imageView.getContext(), R.color.drawer_competition_image_circle)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scUserTeam");
            throw null;
        }
    }
}
