/*
 * Saves the team's settings on a background executor and reports back on the main thread. Callers
 * should check isInputValid first, because updateTeam trims the name and acronym without a null
 * check.
 */
package unnamed;

import com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsView;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * The team's settings: name, acronym and badge photo, sent to the server in one update.
 */
public class ScTeamSettingsPresenter extends BasePresenter2 {

    private final Executor executor;
    private final SalaryCapTeamManager teamManager;
    private final StringProvider strings;

    public ScTeamSettingsPresenter(Executor executor, SalaryCapTeamManager teamManager, StringProvider strings) {
        this.executor = executor;
        this.teamManager = teamManager;
        this.strings = strings;
    }

    private void onView(Consumer<ScTeamSettingsView> action) {
        // Runs on the main thread; if the view is gone or is another kind of view, the action is
        // dropped.
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof ScTeamSettingsView) {
                action.accept((ScTeamSettingsView) view);
            }
            return null;
        }));
    }

    /**
     * A team needs a name and an acronym.
     */
    public boolean isInputValid(String name, String acronym) {
        // Whitespace-only values fail, so a name of "  " gives false.
        return name != null && !name.trim().isEmpty() && acronym != null && !acronym.trim().isEmpty();
    }

    /**
     * Sends the new name and acronym, and the photo when one was picked (a null path keeps the
     * current one).
     */
    public void updateTeam(String teamKey, String name, String acronym, String imagePath) {
        setLoading(true);
        executor.execute(() -> {
            // Trimmed values are sent, so " Lions " goes as "Lions".
            ApiResult result = teamManager.updateTeamSettings(teamKey, name.trim(), acronym.trim(), imagePath);
            setLoading(false);
            if (!result.isSuccess()) {
                onView(v -> v.onSaveError(result.getError()));
                return;
            }
            // Success shows a confirmation text, while an error goes to onSaveError.
            onView(v -> v.showMessage(strings.getString("sc_team_settings_success_message_label")));
        });
    }
}
