/*
 * Fills one list row for a user's draft league: the league image and name, then a layout chosen by
 * DraftState for the state badge, info text, detail text, clock icon and action button. In
 * PRE_DRAFT the button carries a countdown label, and when under two hours remain a Runnable
 * posted on a Handler rewrites that label every 500 ms until the time-until map comes back empty.
 * handler and countdownRunnable hold that countdown, and bindUserTeam clears it first so a reused
 * row stops ticking for its old team. Button taps go to the optional ScreenActions listener.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.enums.DraftState;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.utils.DateTimeUtils;
import com.tordavio.fantasy.utils.DisplayUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DraftTeamViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    private final DraftTeamBinding binding;
    @NotNull
    private final StringProvider manager;
    @Nullable
    private final ScreenActions listener;
    /**
     * Non-null only while a countdown is live; the tick re-posts itself only when it finds this
     * set, so nulling it ends the loop.
     */
    private Handler handler;
    private Runnable countdownRunnable;

    public DraftTeamViewHolder(@NotNull DraftTeamBinding binding, @NotNull StringProvider manager, @Nullable ScreenActions listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.manager = manager;
        this.listener = listener;
    }

    public final void bindUserTeam(@NotNull DraftUserTeam userTeam) {
        ImageLoader.Companion.load(DisplayUtils.resolveDensityUrl(binding.getRoot().getContext(), userTeam.getLeagueImageUrl()), binding.leagueImageView, userTeam.getLeagueId(), ImageLoader.ImageType.LEAGUE);
        binding.leagueNameTextView.setText(userTeam.getLeagueName());

        // Runs before the state check, so a countdown from an earlier bind of this reused holder
        // cannot keep writing into the button, even when the new state is not PRE_DRAFT or is
        // null.
        stopCountdown();
        DraftState state = userTeam.getState();
        // With no state only the image and name change; the other views keep whatever text and
        // visibility the previous bind left.
        if (state == null) return;
        // Every branch sets the visibility of all five state views, so nothing shown for a
        // previous team lingers when the holder is reused.
        switch (state) {
            case LOCKED:
                binding.stateTextView.setText(manager.getString("draft_team_state_locked_draft"));
                binding.stateTextView.setTextColor(ContextColors.getColor(binding.stateTextView.getContext(), R.color.primary));
                binding.stateTextView.setBackground(ContextColors.getDrawable(binding.stateTextView.getContext(), R.drawable.shape_state_locked));
                binding.stateTextView.setVisibility(View.VISIBLE);
                binding.infoTextView.setText(manager.getString("draft_team_state_locked_text_label"));
                binding.infoTextView.setVisibility(View.VISIBLE);
                binding.detailTextView.setVisibility(View.GONE);
                binding.clockImageView.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);
                break;
            case UNCOMPLETED:
                // The label gets the team count and the constant 10, e.g. 4 registered teams
                // formats with 4 and 10.
                String format = String.format(manager.getString("android_draft_team_state_pre_draft_team_registered_label"), userTeam.getTeamsCount(), 10);
                binding.detailTextView.setText(format);
                binding.detailTextView.setTextColor(ContextColors.getColor(binding.detailTextView.getContext(), R.color.light_blue));
                binding.detailTextView.setVisibility(View.VISIBLE);

                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setupButton(manager.getString("draft_team_state_uncompleted_invite_more_friends_label"), null, new RfButton.OnClickAction() {
                    @Override
                    public void onClick() {
                        // requireNonNull throws a NullPointerException at tap time if the team
                        // carries no league id.
                        if (listener != null)
                            listener.showMessage(Objects.requireNonNull(userTeam.getLeagueId()));
                    }
                });

                binding.clockImageView.setVisibility(View.GONE);
                binding.stateTextView.setVisibility(View.GONE);
                binding.infoTextView.setVisibility(View.GONE);

                break;
            case PRE_DRAFT:
            {
                // A PRE_DRAFT team without a draft date throws here during binding, before any
                // view in this branch changes.
                Date dateObj = DateTimeUtils.getInstance().parseDateTime(Objects.requireNonNull(userTeam.getDraftDate()));
                HashMap<String, Integer> map = DateTimeUtils.getInstance().getTimeUntil(dateObj);
                // With an empty map the label is not set here and keeps its previous text.
                // Example: days 0, hours 1 writes the label and starts ticking; days 0, hours 5
                // writes it once until the next bind.
                if (!map.isEmpty()) {
                    binding.actionButton.setupButton(buildCountdownText(map, userTeam.getDraftDate()), null, null);
                    // Less than two hours left: keep the countdown ticking.
                    if (map.get("days") == 0 && map.get("hours") <= 1)
                        startCountdown(userTeam.getDraftDate());
                }

                String txt = String.format(manager.getString("android_draft_team_state_pre_draft_schedule_label"), DateTimeUtils.getInstance().formatSlashDateTime(userTeam.getDraftDate()));
                binding.detailTextView.setText(txt);
                binding.detailTextView.setTextColor(ContextColors.getColor(binding.detailTextView.getContext(), R.color.light_blue));
                binding.detailTextView.setVisibility(View.VISIBLE);

                binding.clockImageView.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                // The button only displays the countdown: it is disabled, and its label was set
                // with a null click action.
                binding.actionButton.setEnabled(false);
                binding.stateTextView.setVisibility(View.GONE);
                binding.infoTextView.setVisibility(View.GONE);

                break;
            }
            case DRAFT_RUNNING:
                binding.stateTextView.setText(manager.getString("leagues_draft_running_label"));
                binding.stateTextView.setTextColor(ContextColors.getColor(binding.stateTextView.getContext(), R.color.full_black));
                binding.stateTextView.setBackground(ContextColors.getDrawable(binding.stateTextView.getContext(), R.drawable.shape_state_drafting));
                binding.stateTextView.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setupButtonWithOnClick(manager.getString("draft_team_state_drafting_go_to_draft"), null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (listener != null)
                            listener.refresh();

                        return Unit.INSTANCE;
                    }
                });

                binding.clockImageView.setVisibility(View.GONE);
                binding.detailTextView.setVisibility(View.GONE);
                binding.infoTextView.setVisibility(View.GONE);

                break;
            case CLOSED:
                binding.stateTextView.setText(manager.getString("draft_team_state_closed_label"));
                binding.stateTextView.setTextColor(ContextColors.getColor(binding.stateTextView.getContext(), R.color.red_out));
                binding.stateTextView.setBackground(ContextColors.getDrawable(binding.stateTextView.getContext(), R.drawable.shape_state_closed));
                binding.stateTextView.setVisibility(View.VISIBLE);
                binding.infoTextView.setText(manager.getString("draft_team_state_closed_text_label"));
                binding.infoTextView.setVisibility(View.VISIBLE);

                binding.detailTextView.setVisibility(View.GONE);
                binding.clockImageView.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Cancels any running countdown, then builds a tick that recomputes the time left, rewrites
     * the label and re-posts itself 500 ms later. The first tick runs synchronously; new Handler()
     * binds to the calling thread's Looper, so later ticks run on that same thread.
     */
    private void startCountdown(final String startingDate) {
        stopCountdown();

        countdownRunnable = new Runnable() {
            public void run() {
                try {
                    Date dateObj = DateTimeUtils.getInstance().parseDateTime(startingDate);
                    HashMap<String, Integer> map = DateTimeUtils.getInstance().getTimeUntil(dateObj);
                    // An empty map means the draft has started: the countdown ends there.
                    if (map.isEmpty()) {
                        // stopCountdown nulls handler, so the finally block below sees null and
                        // does not re-post; the loop ends here.
                        stopCountdown();
                        return;
                    }
                    binding.actionButton.setupButton(buildCountdownText(map, startingDate), null, null);
                } finally {
                    if (handler != null)
                        handler.postDelayed(countdownRunnable, 500);
                }
            }
        };
        // Must be assigned before the first run, because the finally block re-posts only when
        // handler is non-null.
        handler = new Handler();
        if (countdownRunnable != null)
            countdownRunnable.run();
    }

    /**
     * With no countdown running, handler is already null and only the assignment happens. Removing
     * callbacks drops a pending tick; nulling handler also keeps a tick that is mid-run from
     * re-posting.
     */
    private void stopCountdown() {
        if (handler != null)
            handler.removeCallbacks(countdownRunnable);
        handler = null;
    }

    /**
     * Chooses the label by the size of the time left. The map must hold all four keys, since a
     * missing one unboxes null and throws. Examples: days 3 gives the starts-in label with 3 plus
     * the day plural suffix; hours 1 gives 1 plus the hour singular suffix; minutes 25 gives 25
     * minutes; minutes 7, seconds 42 gives the minutes-seconds label with 7 and 42.
     */
    private String buildCountdownText(HashMap<String, Integer> map, String draftDate) {
        int days = map.get("days");
        int hours = map.get("hours");
        int minutes = map.get("minutes");
        int seconds = map.get("seconds");
        // From seven days out the label shows a day-month date instead of a count, e.g. days 9
        // formats the draft date itself.
        if (days >= 7) {
            String dateText = DateTimeUtils.getInstance().formatDayMonthSafe(draftDate);
            return String.format(manager.getString("android_draft_team_state_pre_draft_starts_in_label"), dateText);
        }
        else if (days > 1) {
            String txt = String.format(manager.getString("android_draft_team_state_pre_draft_starts_in_label"), days);
            return txt + " " + manager.getString("date_day_plural_suffix");
        }
        else if (days == 1) {
            String txt = String.format(manager.getString("android_draft_team_state_pre_draft_starts_in_label"), days);
            return txt + " " + manager.getString("date_day_singular_suffix");
        }
        else if (hours > 1) {
            String txt = String.format(manager.getString("android_draft_team_state_pre_draft_starts_in_label"), hours);
            return txt + " " + manager.getString("date_hour_plural_suffix");
        }
        else if (hours == 1) {
            String txt = String.format(manager.getString("android_draft_team_state_pre_draft_starts_in_label"), hours);
            return txt + " " + manager.getString("date_hour_singular_suffix");
        }
        else if (minutes >= 10) {
            String txt = String.format(manager.getString("android_draft_team_state_pre_draft_starts_in_label"), minutes);
            return txt + " " + manager.getString("date_minute_plural_suffix");
        }
        else if (minutes < 10) {
            return String.format(manager.getString("android_pre_draft_ends_in_minutes_seconds_label"), minutes, seconds);
        }
        else return "";
    }
}
