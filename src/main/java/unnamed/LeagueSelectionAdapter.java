/*
 * Binds each available league to a card row of a RecyclerView: onCreateViewHolder inflates the row
 * layout, the holder looks up its five child views once, and onBindViewHolder fills them from the
 * league at that position. The row background is the competition's partner card image, loaded
 * through Picasso. The league's classic and draft availability decide whether the card is enabled
 * or dimmed with a label from the StringProvider, and which badges show. A tap on the card hands
 * the league to the OnLeagueClickListener given at construction, and setLeagues can swap the list
 * later.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.CompetitionSettings;
import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LeagueSelectionAdapter extends RecyclerView.Adapter<LeagueSelectionAdapter.LeagueViewHolder> {
	@NotNull
	private List<? extends AvailableLeagueModel> leagues;
	@NotNull
	private OnLeagueClickListener listener;
	@NotNull
	private StringProvider manager;

	@Override
	public void onBindViewHolder(@NotNull LeagueViewHolder holder, final int position) {
		View itemView = holder.itemView;
		Context context = itemView.getContext();
		// Competition settings may be absent; the partner settings, and so the card URL, are then
		// null.
		CompetitionSettings competitionSettings = this.leagues.get(position).getCompetition().getCompetitionSettings();
		PartnerSettings partnerSettings;
		if (competitionSettings != null) {
			partnerSettings = competitionSettings.getPartnerSettings();
		} else {
			partnerSettings = null;
		}

		// The card URL is resolved per screen type from the partner's competition card under the
		// key card_background_mobiles; a null or empty result counts as no image.
		String cardUrl = partnerSettings != null ? DisplayUtils.resolveScreenTypeUrl(context,
				partnerSettings.getCompetitionCard(), "card_background_mobiles") : null;
		boolean isEmpty;
		if (cardUrl != null && cardUrl.length() != 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}

		// With no card URL the whole binding is skipped: no image, enabled state, badges or click
		// listener are set for this row.
		if (!isEmpty) {
			RequestCreator request = Picasso.get().load(cardUrl);
			// The placeholder shows until Picasso finishes loading the card into the image view.
			request.placeholder(R.drawable.competition_placeholder);
			request.into(holder.getLeagueImage());
			// A league offered neither as classic (isScAvailable) nor as draft is shown as coming
			// soon: card disabled, image at 20% opacity, and the localized available-soon label
			// made visible.
			if (!this.leagues.get(position).isScAvailable() && !this.leagues.get(position).isDraftAvailable()) {
				CardView leagueCard = holder.getLeagueCard();
				if (leagueCard != null) {
					leagueCard.setEnabled(false);
				}

				ImageView leagueImage = holder.getLeagueImage();
				if (leagueImage != null) {
					leagueImage.setAlpha(0.2F);
				}

				TextView availableSoonText = holder.getAvailableSoonText();
				if (availableSoonText != null) {
					availableSoonText.setVisibility(View.VISIBLE);
				}

				TextView availableSoonLabel = holder.getAvailableSoonText();
				if (availableSoonLabel != null) {
					availableSoonLabel.setText(this.manager.getString("leagues_chooser_available_soon_label"));
				}
			} else {
				// An available league gets full opacity and a hidden label again, since a recycled
				// holder may still carry the dimmed state of an earlier row.
				CardView leagueCard = holder.getLeagueCard();
				if (leagueCard != null) {
					leagueCard.setEnabled(true);
				}

				ImageView leagueImage = holder.getLeagueImage();
				if (leagueImage != null) {
					leagueImage.setAlpha(1.0F);
				}

				TextView availableSoonText = holder.getAvailableSoonText();
				if (availableSoonText != null) {
					availableSoonText.setVisibility(View.GONE);
				}
			}

			ImageView badge = holder.getDraftBadge();
			if (badge != null) {
				// 0 and 8 are View.VISIBLE and View.GONE, so each badge shows only for a mode the
				// league supports.
				badge.setVisibility(this.leagues.get(position).isDraftAvailable() ? 0 : 8);
			}

			badge = holder.getClassicBadge();
			if (badge != null) {
				byte visibility;
				if (this.leagues.get(position).isScAvailable()) {
					visibility = 0;
				} else {
					visibility = 8;
				}

				badge.setVisibility(visibility);
			}

			CardView card = holder.getLeagueCard();
			if (card != null) {
				// The listener keeps the position it was bound with and reads the league from the
				// current list when the card is tapped.
				card.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						LeagueSelectionAdapter.this.getListener()
								.onLeagueSelected(LeagueSelectionAdapter.this.getLeagues()
										.get(position));
					}
				});
			}
		}

	}

	@Override
	@NotNull
	public LeagueViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_league_selection_item,
				viewGroup, false);
		return new LeagueViewHolder(view);
	}

	@Override
	public int getItemCount() {
		// The count follows whatever list setLeagues or the constructor last supplied.
		return this.leagues.size();
	}

	@NotNull
	public final List<AvailableLeagueModel> getLeagues() {
		// Unchecked cast of the wildcard list so callers get it typed as AvailableLeagueModel.
		return (List<AvailableLeagueModel>)this.leagues;
	}

	public final void setLeagues(@NotNull List<? extends AvailableLeagueModel> leagues) {
		this.leagues = leagues;
	}

	@NotNull
	public final OnLeagueClickListener getListener() {
		return this.listener;
	}

	public LeagueSelectionAdapter(@NotNull List<? extends AvailableLeagueModel> leagues,
			@NotNull StringProvider manager, @NotNull OnLeagueClickListener listener) {
		super();
		this.leagues = leagues;
		this.manager = manager;
		this.listener = listener;
	}

	public interface OnLeagueClickListener {
		void onLeagueSelected(@NotNull AvailableLeagueModel league);
	}

	public static final class LeagueViewHolder extends RecyclerView.ViewHolder {
		@Nullable
		private CardView leagueCard;
		@Nullable
		private TextView availableSoonText;
		@Nullable
		private ImageView classicBadge;
		@Nullable
		private ImageView draftBadge;
		@Nullable
		private ImageView leagueImage;

		@Nullable
		public final CardView getLeagueCard() {
			return this.leagueCard;
		}

		@Nullable
		public final TextView getAvailableSoonText() {
			return this.availableSoonText;
		}

		@Nullable
		public final ImageView getClassicBadge() {
			return this.classicBadge;
		}

		@Nullable
		public final ImageView getDraftBadge() {
			return this.draftBadge;
		}

		@Nullable
		public final ImageView getLeagueImage() {
			return this.leagueImage;
		}

		/**
		 * Child views are looked up once per holder; any may be null, which is why each use in
		 * onBindViewHolder checks for it.
		 */
		public LeagueViewHolder(@NotNull View itemView) {
			super(itemView);
			this.leagueImage = (ImageView)itemView.findViewById(R.id.leagueImageView);
			this.leagueCard = (CardView)itemView.findViewById(R.id.availableLeagueCard);
			this.availableSoonText = (TextView)itemView.findViewById(R.id.availableSoonTextView);
			this.classicBadge = (ImageView)itemView.findViewById(R.id.classicBadgeImageView);
			this.draftBadge = (ImageView)itemView.findViewById(R.id.draftBadgeImageView);
		}
	}
}
