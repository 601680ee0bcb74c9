/*
 * Holds typed references to the child views of the sc_team_exclusive_league layout. inflate
 * creates the layout and passes it to bind. bind looks up each required child id in turn and
 * either builds the binding or throws an error that names the first missing id. Callers then read
 * the public view fields and use getRoot for the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.BackgroundScTeamView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScTeamExclusiveLeagueBinding {
  private final ConstraintLayout rootView;

  public final CircleImageView competitionImageView;

  public final ImageView exclusiveLeagueTeamImage;

  public final TextView exclusiveLeagueTeamText;

  public final TextView pointsTextView;

  public final TextView positionTextView;

  public final CircleImageView teamImageView;

  public final TextView teamNameTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null.
   */
  private ScTeamExclusiveLeagueBinding(ConstraintLayout rootView,
      CircleImageView competitionImageView, ImageView exclusiveLeagueTeamImage,
      TextView exclusiveLeagueTeamText, TextView pointsTextView,
      TextView positionTextView, CircleImageView teamImageView,
      TextView teamNameTextView, BackgroundScTeamView teamView) {
    this.rootView = rootView;
    this.competitionImageView = competitionImageView;
    this.exclusiveLeagueTeamImage = exclusiveLeagueTeamImage;
    this.exclusiveLeagueTeamText = exclusiveLeagueTeamText;
    this.pointsTextView = pointsTextView;
    this.positionTextView = positionTextView;
    this.teamImageView = teamImageView;
    this.teamNameTextView = teamNameTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScTeamExclusiveLeagueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand below attaches it at most
    // once; passing parent still lets the root take its layout params, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_team_exclusive_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScTeamExclusiveLeagueBinding bind(View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, for the error message.
    int id;
    missingId: {
      id = R.id.competitionImageView;
      CircleImageView competitionImageView = (CircleImageView) rootView.findViewById(id);
      if (competitionImageView == null) {
        break missingId;
      }

      id = R.id.exclusiveLeagueTeamImage;
      ImageView exclusiveLeagueTeamImage = (ImageView) rootView.findViewById(id);
      if (exclusiveLeagueTeamImage == null) {
        break missingId;
      }

      id = R.id.exclusiveLeagueTeamText;
      TextView exclusiveLeagueTeamText = (TextView) rootView.findViewById(id);
      if (exclusiveLeagueTeamText == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TextView pointsTextView = (TextView) rootView.findViewById(id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = (TextView) rootView.findViewById(id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.teamImageView;
      CircleImageView teamImageView = (CircleImageView) rootView.findViewById(id);
      if (teamImageView == null) {
        break missingId;
      }

      id = R.id.teamNameTextView;
      TextView teamNameTextView = (TextView) rootView.findViewById(id);
      if (teamNameTextView == null) {
        break missingId;
      }

      // teamView is checked like the other views, so a layout without it makes bind throw.
      id = R.id.teamView;
      BackgroundScTeamView teamView = (BackgroundScTeamView) rootView.findViewById(id);
      if (teamView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ScTeamExclusiveLeagueBinding((ConstraintLayout) rootView, competitionImageView,
          exclusiveLeagueTeamImage, exclusiveLeagueTeamText, pointsTextView, positionTextView,
          teamImageView, teamNameTextView, teamView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
