/*
 * A header row showing the user's own team on a leaderboard. bindTeam fills the inflated row with
 * team image, badge, name, username, points, rank, trend arrow and podium laurel, then applies
 * gold or plain styling depending on whether the user is highlighted. Child views come from
 * findCachedView, which memoizes findViewById lookups in a map, so the many repeated lookups in
 * bindTeam cost one map read after the first. When discarded rounds are shown, an arrow toggles an
 * expandable rounds panel by rotating between 90 and 270 degrees. Taps anywhere on the row go to a
 * caller-supplied LeaderboardClickCallback.
 */
package com.tordavio.fantasy.ui.salary_cap.scoreboards.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardTeamModel;
import com.tordavio.fantasy.ui.component.DrawableUtils;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.tordavio.fantasy.utils.ViewAnimations;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContextColors;
import unnamed.ImageLoader;
import unnamed.StringProvider;

public final class HeaderMyTeamLeaderboards extends LinearLayout {
  /**
   * Keyed by view id, created lazily and never cleared, so it keeps references to children for the
   * life of this view.
   */
  private HashMap viewCache;

  /**
   * Returns the user's badge URL, or null when the model, its team, the team's user or the URL
   * itself is missing. bindTeam uses a null result to hide the badge view.
   */
  private final String getTeamBadgeUrl(ScoreboardModel model) {
    String badgeUrl;
    if (model != null && model.getTeam() != null) {
      ScoreboardTeamModel team = model.getTeam();
      if (team.getUser() != null) {
        ScoreboardTeamModel badgeTeam = model.getTeam();
        if (badgeTeam.getUser().getBadgeUrl() != null) {
          badgeTeam = model.getTeam();
          badgeUrl = badgeTeam.getUser().getBadgeUrl();
          return badgeUrl;
        }
      }
    }

    badgeUrl = null;
    return badgeUrl;
  }

  /**
   * Expects a model whose team and team user are non-null: name, username and the highlighted flag
   * are read without checks, unlike the guarded badge lookup. unlockedTeams holds team ids whose
   * video overlay stays hidden, and manager supplies localized labels by key.
   */
  public final void bindTeam(@NotNull ScoreboardModel model, boolean showDiscardedRounds, boolean showVideoImage, @NotNull StringProvider manager, @NotNull List<String> unlockedTeams, @NotNull HeaderMyTeamLeaderboards.LeaderboardClickCallback listener) {
    CircleImageView teamImageView = (CircleImageView)this.findCachedView(R.id.leaderboardTeamImageView);
    Context context = teamImageView.getContext();
    int teamImageId = R.id.leaderboardTeamImageView;
    ScoreboardTeamModel team = model.getTeam();
    // Both the team image and the badge pass through DisplayUtils.resolveDensityUrl before
    // loading. The team image goes through ImageLoader with the team id and the TEAM type.
    String url = DisplayUtils.resolveDensityUrl(context, team.getImageUrl());
    String badgeUrl = this.getTeamBadgeUrl(model);
    ImageLoader.ImageLoaderInstance imageLoader = ImageLoader.instance;
    CircleImageView teamImage = (CircleImageView)this.findCachedView(teamImageId);
    team = model.getTeam();
    imageLoader.load(url, teamImage, team.getId(), ImageLoader.ImageType.TEAM);
    ImageView laurelImageView;
    // Positions 1, 2 and 3 get gold, silver and bronze laurels; any other value, including 0 or a
    // negative one, hides the laurel. For example, position 2 sets ic_laurel_silver and makes it
    // visible. Each branch sets visibility explicitly, so an earlier bind cannot leave a stale
    // laurel shown.
    switch(model.getPosition()) {
      case 1:
        laurelImageView = (ImageView)this.findCachedView(R.id.leaderboardLaurelImageView);
        laurelImageView.setImageDrawable(ContextColors.getDrawable(this.getContext(), R.drawable.ic_laurel_gold));
        laurelImageView = (ImageView)this.findCachedView(R.id.leaderboardLaurelImageView);
        laurelImageView.setVisibility(View.VISIBLE);
        break;
      case 2:
        laurelImageView = (ImageView)this.findCachedView(R.id.leaderboardLaurelImageView);
        laurelImageView.setImageDrawable(ContextColors.getDrawable(this.getContext(), R.drawable.ic_laurel_silver));
        laurelImageView = (ImageView)this.findCachedView(R.id.leaderboardLaurelImageView);
        laurelImageView.setVisibility(View.VISIBLE);
        break;
      case 3:
        laurelImageView = (ImageView)this.findCachedView(R.id.leaderboardLaurelImageView);
        laurelImageView.setImageDrawable(ContextColors.getDrawable(this.getContext(), R.drawable.ic_laurel_bronze));
        laurelImageView = (ImageView)this.findCachedView(R.id.leaderboardLaurelImageView);
        laurelImageView.setVisibility(View.VISIBLE);
        break;
      default:
        laurelImageView = (ImageView)this.findCachedView(R.id.leaderboardLaurelImageView);
        laurelImageView.setVisibility(View.GONE);
    }

    // The badge fill is the premium colour for highlighted users and the normal team-row colour
    // otherwise. It is passed to DrawableUtils.createStrokeDrawable with black as the first
    // colour.
    if (badgeUrl != null) {
      ScoreboardTeamModel badgeTeam = model.getTeam();
      int badgeBackgroundColor = badgeTeam.getUser().getHighlighted() ? R.color.bg_badge_premium_scoreboards : R.color.bg_leaderboards_team;
      ImageView badgeImageView = (ImageView)this.findCachedView(R.id.leaderboardBadgeImageView);
      Picasso.get().load(DisplayUtils.resolveDensityUrl(badgeImageView.getContext(), badgeUrl)).into(badgeImageView);
      badgeImageView.setBackground(DrawableUtils.createStrokeDrawable(ContextColors.getColor(badgeImageView.getContext(), R.color.full_black), ContextColors.getColor(badgeImageView.getContext(), badgeBackgroundColor)));
      badgeImageView.setVisibility(View.VISIBLE);
    } else {
      ImageView badgeImageView = (ImageView)this.findCachedView(R.id.leaderboardBadgeImageView);
      badgeImageView.setVisibility(View.GONE);
    }

    TextView textView = (TextView)this.findCachedView(R.id.leaderboardTeamNameTextView);
    team = model.getTeam();
    textView.setText(team.getName());
    textView = (TextView)this.findCachedView(R.id.leaderboardTeamUsernameTextView);
    team = model.getTeam();
    textView.setText(team.getUser().getUsername());
    textView = (TextView)this.findCachedView(R.id.leaderboardTeamPointsTextView);
    textView.setText(model.getPointsDisplay());
    textView = (TextView)this.findCachedView(R.id.leaderboardTeamPointsLabelTextView);
    // The points and rank labels are looked up by key on every bind rather than taken from the
    // layout.
    textView.setText(manager.getString("league_leader_boards_points_label"));
    textView = (TextView)this.findCachedView(R.id.leaderboardTeamPositionTextView);
    textView.setText(String.valueOf(model.getPosition()));
    textView = (TextView)this.findCachedView(R.id.leaderboardTeamPositionLabelTextView);
    textView.setText(manager.getString("league_leader_boards_rank_label"));
    ((ImageView)this.findCachedView(R.id.leaderboardDirectionTrendImageView)).setImageResource(this.getPositionTrendIcon(model.getPositionTrend()));
    FrameLayout videoImageLayout;
    // The video overlay shows only when showVideoImage is true and the team id is not in
    // unlockedTeams. Otherwise it is INVISIBLE, which keeps its space in the row, unlike the GONE
    // used for the laurel and badge.
    if (showVideoImage) {
      ScoreboardTeamModel videoTeam = model.getTeam();
      if (!unlockedTeams.contains(videoTeam.getId())) {
        videoImageLayout = (FrameLayout)this.findCachedView(R.id.videoImageLayout);
        videoImageLayout.setVisibility(View.VISIBLE);
      } else {
        videoImageLayout = (FrameLayout)this.findCachedView(R.id.videoImageLayout);
        videoImageLayout.setVisibility(View.INVISIBLE);
      }
    } else {
      videoImageLayout = (FrameLayout)this.findCachedView(R.id.videoImageLayout);
      videoImageLayout.setVisibility(View.INVISIBLE);
    }

    FrameLayout arrowImageLayout;
    // The rounds panel is bound before the arrow becomes visible. Each bind installs a new click
    // listener that replaces the old one and captures this call's model and manager.
    if (showDiscardedRounds) {
      DiscardedRoundsExpandableLayout discardedRoundsLayout = (DiscardedRoundsExpandableLayout)this.findCachedView(R.id.discardedRoundsLayout);
      discardedRoundsLayout.bindModel(model, manager);
      arrowImageLayout = (FrameLayout)this.findCachedView(R.id.leaderboardArrowImageLayout);
      arrowImageLayout.setVisibility(View.VISIBLE);
      ((FrameLayout)this.findCachedView(R.id.leaderboardArrowImageLayout)).setOnClickListener(new OnClickListener() {
        @Override
        public final void onClick(View it) {
          ImageView arrowImageView = (ImageView)HeaderMyTeamLeaderboards.this.findCachedView(R.id.leaderboardArrowImageView);
          // Exactly 270 degrees counts as collapsed: the tap animates to 90, refreshes the rounds
          // from the captured model, then expands. Any other angle, including 0 or a value
          // mid-animation, animates to 270 and collapses. So if the arrow starts at 0, the first
          // tap collapses.
          if (arrowImageView.getRotation() == (float)270) {
            ViewAnimations.rotate((ImageView)HeaderMyTeamLeaderboards.this.findCachedView(R.id.leaderboardArrowImageView), ((ImageView)HeaderMyTeamLeaderboards.this.findCachedView(R.id.leaderboardArrowImageView)).getRotation(), (float)90).start();
            ((DiscardedRoundsExpandableLayout)HeaderMyTeamLeaderboards.this.findCachedView(R.id.discardedRoundsLayout)).updateRounds(model, manager);
            ((DiscardedRoundsExpandableLayout)HeaderMyTeamLeaderboards.this.findCachedView(R.id.discardedRoundsLayout)).expand();
          } else {
            ViewAnimations.rotate((ImageView)HeaderMyTeamLeaderboards.this.findCachedView(R.id.leaderboardArrowImageView), ((ImageView)HeaderMyTeamLeaderboards.this.findCachedView(R.id.leaderboardArrowImageView)).getRotation(), (float)270).start();
            ((DiscardedRoundsExpandableLayout)HeaderMyTeamLeaderboards.this.findCachedView(R.id.discardedRoundsLayout)).collapse();
          }

        }
      });
    } else {
      // The arrow layout is removed from layout; the rounds panel is neither bound nor collapsed
      // in this branch.
      arrowImageLayout = (FrameLayout)this.findCachedView(R.id.leaderboardArrowImageLayout);
      arrowImageLayout.setVisibility(View.GONE);
    }

    ((RelativeLayout)this.findCachedView(R.id.leaderboardLayout)).setOnClickListener(new HeaderMyTeamLeaderboardsClickListener(listener));
    // The divider is hidden on every bind, though both styling branches below still set its
    // colour.
    View divider = this.findCachedView(R.id.horizontalDivider);
    divider.setVisibility(View.GONE);
    team = model.getTeam();
    ImageView iconImageView;
    // Highlighted users get the gold gradient background and golden_premium on the rank label,
    // profile icon, username, points label, left divider, arrow and divider. Others get a flat
    // bg_leaderboards_team background, primary_light text and icon, and team_item_list_divider
    // lines and arrow. Both branches set the same views, so a rebind fully replaces the earlier
    // style.
    if (team.getUser().getHighlighted()) {
      ((RelativeLayout)this.findCachedView(R.id.leaderboardLayout)).setBackground(ContextColors.getDrawable(this.getContext(), R.drawable.gradient_my_team_gold_premium));
      ((TextView)this.findCachedView(R.id.leaderboardTeamPositionLabelTextView)).setTextColor(ContextColors.getColor(this.getContext(), R.color.golden_premium));
      iconImageView = (ImageView)this.findCachedView(R.id.leaderboardProfileImageView);
      Drawable drawable = ContextColors.getDrawable(this.getContext(), R.drawable.ic_profile);
      DrawableUtils.tintDrawable(this.getContext(), drawable, R.color.golden_premium);
      iconImageView.setImageDrawable(drawable);
      ((TextView)this.findCachedView(R.id.leaderboardTeamUsernameTextView)).setTextColor(ContextColors.getColor(this.getContext(), R.color.golden_premium));
      ((TextView)this.findCachedView(R.id.leaderboardTeamPointsLabelTextView)).setTextColor(ContextColors.getColor(this.getContext(), R.color.golden_premium));
      this.findCachedView(R.id.leaderboardLeftDividerImage).setBackgroundColor(ContextColors.getColor(this.getContext(), R.color.golden_premium));
      iconImageView = (ImageView)this.findCachedView(R.id.leaderboardArrowImageView);
      drawable = ContextColors.getDrawable(this.getContext(), R.drawable.ic_arrow_white);
      DrawableUtils.tintDrawable(this.getContext(), drawable, R.color.golden_premium);
      iconImageView.setImageDrawable(drawable);
      this.findCachedView(R.id.horizontalDivider).setBackgroundColor(ContextColors.getColor(this.getContext(), R.color.golden_premium));
    } else {
      ((RelativeLayout)this.findCachedView(R.id.leaderboardLayout)).setBackgroundColor(ContextColors.getColor(this.getContext(), R.color.bg_leaderboards_team));
      ((TextView)this.findCachedView(R.id.leaderboardTeamPositionLabelTextView)).setTextColor(ContextColors.getColor(this.getContext(), R.color.primary_light));
      iconImageView = (ImageView)this.findCachedView(R.id.leaderboardProfileImageView);
      Drawable drawable = ContextColors.getDrawable(this.getContext(), R.drawable.ic_profile);
      DrawableUtils.tintDrawable(this.getContext(), drawable, R.color.primary_light);
      iconImageView.setImageDrawable(drawable);
      ((TextView)this.findCachedView(R.id.leaderboardTeamUsernameTextView)).setTextColor(ContextColors.getColor(this.getContext(), R.color.primary_light));
      ((TextView)this.findCachedView(R.id.leaderboardTeamPointsLabelTextView)).setTextColor(ContextColors.getColor(this.getContext(), R.color.primary_light));
      this.findCachedView(R.id.leaderboardLeftDividerImage).setBackgroundColor(ContextColors.getColor(this.getContext(), R.color.team_item_list_divider));
      iconImageView = (ImageView)this.findCachedView(R.id.leaderboardArrowImageView);
      drawable = ContextColors.getDrawable(this.getContext(), R.drawable.ic_arrow_white);
      DrawableUtils.tintDrawable(this.getContext(), drawable, R.color.team_item_list_divider);
      iconImageView.setImageDrawable(drawable);
      this.findCachedView(R.id.horizontalDivider).setBackgroundColor(ContextColors.getColor(this.getContext(), R.color.team_item_list_divider));
    }
  }

  /**
   * Maps only the sign of the trend. For example, +3 and +1 both give ic_ladder_up, -2 gives
   * ic_ladder_down, and 0 gives ic_ladder_equal.
   */
  private final int getPositionTrendIcon(int positionTrend) {
    int icon;
    if (positionTrend > 0) {
      icon = R.drawable.ic_ladder_up;
    } else if (positionTrend < 0) {
      icon = R.drawable.ic_ladder_down;
    } else {
      icon = R.drawable.ic_ladder_equal;
    }

    return icon;
  }

  // Looks a child view up by id once and caches it for later calls.
  public View findCachedView(int id) {
    // The map is allocated on the first lookup rather than in the constructor.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    // A null from findViewById is stored as well. Because get then returns null again, the lookup
    // is repeated on every later call for that id instead of being cached.
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * Supplied to bindTeam and invoked with no arguments when the whole row is tapped, through
   * HeaderMyTeamLeaderboardsClickListener.
   */
  public interface LeaderboardClickCallback {
    void onClick();
  }

  public HeaderMyTeamLeaderboards(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The inflated layout_leaderboard_team_item is added as a child, so every id passed to
    // findCachedView must exist in that layout.
    this.addView(LayoutInflater.from(context).inflate(R.layout.layout_leaderboard_team_item, this, false));
  }

  // Applies the Kotlin default arguments selected by the bit mask.
  public HeaderMyTeamLeaderboards(Context context, AttributeSet attrs, int defStyle, int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 2 replaces attrs with null, and bit 4 replaces defStyle with 0. For example, mask 4 from
    // the two-argument constructor keeps attrs and uses defStyle 0.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
  }

  public HeaderMyTeamLeaderboards(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }
}
