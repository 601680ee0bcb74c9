/*
 * Drives the draft home screen: it runs league, team and news fetches on the executor, turns each
 * result into a list of DraftHomeModel items and hands that list to the view. Team loading runs as
 * a chain in one task: getDraftTeam feeds handleTeamResult, which passes the players to
 * processPlayers and then to handlePlayersResult and addPlayerModels. The news fetch feeds
 * handleNewsResult and buildNewsModels. The collaborators are nullable and detachView clears them,
 * and each executor task uses !! and catches NullPointerException, so a task that outlives the
 * view ends with a printed stack trace. The handlers run inside the executor task that fetched
 * their data.
 */
package unnamed

import com.tordavio.fantasy.domain.models.News
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam
import com.tordavio.fantasy.domain.models.draft.DraftPlayer
import com.tordavio.fantasy.ui.common.viewmodel.Section
import com.tordavio.fantasy.ui.draft.home.viewmodel.DraftHomeModel

class DraftHomePresenter(
    private var view: DraftHomeView?,
    private var executor: BackgroundExecutor?,
    private var strings: StringProvider?,
    app: DraftApiService?,
    leagueProcess: DraftLeagueProcess?,
    teamProcess: DraftTeamProcess?,
    playersProcess: DraftHomeInteractor?,
    newsProcess: NewsRepository?,
    storage: DraftStorage?,
    preferences: AppPreferences
) {

    private var teamProcess: DraftTeamProcess? = teamProcess

    private var playersProcess: DraftHomeInteractor? = playersProcess

    private var newsProcess: NewsRepository? = newsProcess

    private var leagueProcess: DraftLeagueProcess? = leagueProcess

    var preferences: AppPreferences = preferences
        private set

    fun attachView(baseView: BaseView) {
        view?.setPresenter(baseView)
    }

    /**
     * The view gets onDetached before its reference is cleared. The app and storage arguments are
     * never stored, so they need no clearing.
     */
    fun detachView() {
        view?.onDetached()
        view = null
        teamProcess = null
        newsProcess = null
        playersProcess = null
        leagueProcess = null
        strings = null
        executor = null
    }

    fun fetchLeagueSummary(leagueId: String) {
        view?.showLoading(true)
        executor?.execute {
            // The summary is passed straight to handleLeagueResult inside the same task, and that
            // handler hides the loader.
            try { leagueProcess!!.getLeagueSummary(leagueId).run(this::handleLeagueResult) }
            catch (e: NullPointerException) { e.printStackTrace() }
        }
    }

    /**
     * Fetch the [DraftUserTeam]'s data to set up the screen.
     */
    fun loadTeamData(draftUserTeam: DraftUserTeam) {
        view?.showLoading(true)
        executor?.execute {
            try {
                // The news fetch starts only after the team chain returns. An exception anywhere
                // in that chain also skips the news.
                teamProcess!!.getDraftTeam(draftUserTeam.teamId).run { handleTeamResult(this, draftUserTeam) }
                newsProcess!!.fetchNews(draftUserTeam.competitionId, 1, News.Type.ARTICLE).run(this::handleNewsResult)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Show a loader for the team and fetch its news.
     */
    fun loadTeamNews(draftUserTeam: DraftUserTeam) {
        val list = ArrayList<DraftHomeModel>()
        // The list shown here holds one item, which replaces whatever the view listed before the
        // news arrives.
        list.add(DraftHomeModel(5, draftUserTeam))
        view?.showModels(list)

        executor?.execute {
            try { newsProcess!!.fetchNews(draftUserTeam.competitionId, 1, News.Type.ARTICLE).run(this::handleNewsResult) }
            catch (e: NullPointerException) { e.printStackTrace() }
        }
    }

    /**
     * Handle [team]'s data members and create the adapter model list to show the whole team onscreen.
     */
    private fun handleTeamResult(result: DraftTeamResult, team: DraftUserTeam) {
        // A code of 2 or a missing team stops the chain here. Any other code goes on to player
        // processing.
        if (result.code == 2 || result.team == null) {
            view?.showLoading(false)
            view?.showError(result.message)
            return
        }

        // The second argument to processPlayers is always null here.
        playersProcess!!.processPlayers(result.players, null).run { handlePlayersResult(this, team) }
    }

    /**
     * Handle the fetched result and forward the list to the view, or execute the failure routine (message).
     */
    private fun handlePlayersResult(result: DraftHomeSuccessResult?, team: DraftUserTeam) {
        // The loader is hidden before the code is checked, so it also goes away on failure.
        view?.showLoading(false)
        // Only code 1 builds models. Every other code shows the result's message.
        if (result!!.code == 1) {
            val list = ArrayList<DraftHomeModel>()
            list.add(DraftHomeModel(1, team, result.team, result.squad, result.reserves))

            addPlayerModels(result.draftPlayers, list)

            view?.showModels(list)
            return
        }

        view?.showError(result.message)
    }

    /**
     * Take care of the view model structuring.
     * Some special items are attached to the list if the user **isn't** premium.
     */
    private fun addPlayerModels(players: MutableList<DraftPlayer>?, models: ArrayList<DraftHomeModel>) {
        // Null or empty players add nothing. Otherwise, with premium set, 3 players append a
        // header plus 3 rows, 4 models in all. With premium null, one type-7 model is appended.
        if (!players.isNullOrEmpty()) {
            if (preferences.getUser().premium != null) {
                val section = Section(strings!!.getString("home_player_status_header_label"))
                models.add(DraftHomeModel(3, section))
                for(draftPlayer in players) {
                    models.add(DraftHomeModel(6, draftPlayer))
                }
                return
            }

            models.add(DraftHomeModel(7))
        }
    }

    /**
     * Handle the fetched result and forward the list to the view, or execute the failure routine (message).
     */
    private fun handleNewsResult(result: NewsResult) {
        if (result.code != 1) {
            // view!! throws once the view is detached. The catch in the calling task handles it.
            view!!.showError(result.message)
            return
        }

        val data = result.results
        val list = buildNewsModels(data.news)

        // A null list (no news) leaves the view as it was. The cast holds because buildNewsModels
        // builds an ArrayList.
        if (list != null) { view!!.showNewsModels(list as ArrayList<DraftHomeModel>) }
    }

    /**
     * Take care of the view model structuring.
     */
    private fun buildNewsModels(newsList: MutableList<News>?): List<DraftHomeModel>? {
        val list = ArrayList<DraftHomeModel>()
        if (!newsList.isNullOrEmpty()) {
            val section: Section = Section(
                strings!!.getString("related_news_header_label"),
                strings!!.getString("related_news_read_more_label"),
                9
            )
            list.add(DraftHomeModel(3, section))
            // Indices 0 to 2 pass, so at most three news items are kept. For example, 5 news give
            // a header, 3 items and the action, 5 models in all.
            for ((i,news) in newsList.withIndex()) {
                if (i > 2) { break }
                // Highlighted news become type 10, and all other news become type 9.
                if (news.highlighted) {
                    list.add(DraftHomeModel(10, news))
                    continue
                }

                list.add(DraftHomeModel(9, news))
            }

            val action: Section = Section(
                strings!!.getString("related_news_read_more_label"),
                9
            )
            list.add(DraftHomeModel(11, action))
            return list
        }
        return null
    }

    private fun handleLeagueResult(result: DraftLeagueResult) {
        view?.showLoading(false)
        // The invite message is checked here. Token and name are asserted non-null below and throw
        // if absent.
        if (result.code == 2 || result.data == null || result.data.inviteMessage == null) {
            view?.showError(result.message)
            return
        }

        view?.showInvite(result.data.token!!, result.data.name!!, result.data.inviteMessage!!)
    }
}
