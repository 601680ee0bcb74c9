/*
 * Runs a player lookup on an executor, reading from DraftApiService or BaseScRepository, and
 * reports loading, the player or an error to a PlayerPresenter. detach() drops every reference,
 * after which handleResult ignores late results.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;

import java.util.concurrent.Executor;

/**
 * Loads data for a player
 */
public class PlayerDataLoader {

    private Executor executor;
    private PlayerPresenter view;
    private BaseScRepository remoteSource;
    private DraftApiService localSource;

    public PlayerDataLoader(PlayerPresenter view, Executor executor,
                            BaseScRepository remoteSource, StringProvider stringProvider, DraftApiService localSource){
        this.view = view;
        this.executor = executor;
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    private void handleResult(PlayerResult result){
        // Runs on the executor's thread and may come after detach(); a null view makes it a no-op.
        if(view == null)
            return;

        view.setLoading(false);
        // code 1 carries a loaded player, anything else an error
        if(result.getCode() == 1)
            view.showPlayer(result.getPlayer());
        else
            view.showError(result.getError());
    }

    /**
     * Must be called before detach(), which nulls the presenter this forwards to.
     */
    public void setFilter(BaseView view){ this.view.bindView(view);
    }

    public void detach() {
        remoteSource = null;
        localSource = null;
        executor = null;

        if(view != null) {
            // The presenter is released once here, then cleared so a second detach() skips it.
            view.release();
            view = null;
        }
    }

    public void loadPlayerDetails(final BasePlayer player, final String seasonId, final boolean fromDraft){
        // Loading is shown on the calling thread before the lookup is queued; handleResult clears
        // it on the executor's thread.
        view.setLoading(true);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A source nulled by detach() throws NullPointerException here, which the
                    // catch prints and swallows, so no result reaches the view.
                    handleResult(fromDraft
                            ? localSource.fetchPlayer(player)
                            : remoteSource.fetchPlayer(player));
                } catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        });
    }
}
