/*
 * Builds ScHomeModel lists for a salary cap home screen and pushes them to a
 * SalaryCapHomePresenter. loadCompetition is the entry point: on one executor task it fetches the
 * team, then the home data, then exclusive leagues, then news, and each result is turned into
 * models and presented in that order. competitionId is shared state, written by loadCompetition
 * and read by showTeams. detachView clears most collaborators, and later !! accesses then throw
 * the NullPointerException that loadCompetition catches.
 */
package unnamed

import com.tordavio.fantasy.domain.models.News
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam
import com.tordavio.fantasy.ui.common.viewmodel.Section
import com.tordavio.fantasy.ui.salary_cap.home.viewmodel.ScHomeModel
import java.util.concurrent.Executor

class HomeScPresenter(private var view: SalaryCapHomePresenter?,
                      private var executor: Executor?,
                      private var stringProvider: StringProvider?,
                      private var teamsProcess: SalaryCapTeamManager?,
                      private var leaguesProcess: LeaguesProcess?,
                      private var scTeamProcess: ScHomeRepository?, private var newsProcess: NewsRepository?, private var session: AppPreferences?) {

    /**
     * Null until loadCompetition runs; showTeams sends it to fetchScHome as a string.
     */
    private var competitionId: Int? = null



    /**
     * Returns null for null or empty news, so showNews presents nothing. Otherwise the list is a
     * type 3 header, at most three items and a type 11 footer; five news items give 1 + 3 + 1 = 5
     * models.
     */
    private fun buildNewsModels(news: List<News>?): ArrayList<ScHomeModel>? {
        val newsModels = ArrayList<ScHomeModel>()

        if (news != null && !news.isEmpty()) {
            val newsTitle = stringProvider!!.getString("related_news_header_label")
            val readMoreText = stringProvider!!.getString("related_news_read_more_label")
            val sectionTitle = Section(newsTitle, readMoreText, 9)
            newsModels.add(ScHomeModel(3, sectionTitle))
            var i = 0

            // Only the first three news items are shown
            for (new in news) {
                // i counts the items already added, so the loop stops once indices 0 to 2 are in.
                if (i > 2) {
                    break
                }

                // Highlighted items take type 10 and the rest take type 9.
                if (new.highlighted) {
                    newsModels.add(ScHomeModel(10, new))
                } else {
                    newsModels.add(ScHomeModel(9, new))
                }

                i++
            }

            val goToNews = stringProvider!!.getString("related_news_read_more_label")
            val moreSection = Section(goToNews, 9)
            newsModels.add(ScHomeModel(11, moreSection))
            return newsModels
        }

        return null
    }

    /**
     * Appends to scModels and adds nothing for null or empty players. A user whose premium value
     * is non-null gets a header plus one type 6 model per player. Any other user gets one type 7
     * model that carries no player data.
     */
    private fun addPlayerModels(players: List<ScPlayer>?, scModels: ArrayList<ScHomeModel>) {
        if (players != null && !players.isEmpty()) {

            if (session!!.getUser().premium != null) {
                val reserveHeader = stringProvider!!.getString("home_player_status_header_label")

                scModels.add(ScHomeModel(3, Section(reserveHeader)))

                for (player in players) {
                    scModels.add(ScHomeModel(6, player))
                }
            } else {
                scModels.add(ScHomeModel(7))
            }
        }
    }

    /**
     * Failures go to the view. A successful result with no news presents nothing.
     */
    private fun showNews(result: NewsResult) {
        if (result.status != ApiResult.SUCCESS) {
            view!!.showError(result.error)
            return
        }

        val models = buildNewsModels(result.data.news)

        if (models != null) {
            view!!.presentNews(models)
        }
    }

    /**
     * Failures are dropped silently. The view is called only when at least one leaderboard exists.
     */
    private fun showLeagues(result: LeaguesResult) {
        if (result.status != ApiResult.SUCCESS) {
            return
        }

        val models = ArrayList<ScHomeModel>()

        if (result.leaderBoards != null && !result.leaderBoards!!.isEmpty()) {
            val header = stringProvider!!.getString("exclusive_league_section_header")
            val section = Section(header, "Lobby", 2)
            models.add(ScHomeModel(3, section))

            for (leaderBoard in result.leaderBoards!!) {
                models.add(ScHomeModel(2, leaderBoard))

                if (leaderBoard.teams != null && !leaderBoard.teams!!.isEmpty()) {
                    for (exclusiveTeam in leaderBoard.teams!!) {
                        // Each team gets a link back to its leaderboard and the exclusive flag,
                        // then is listed right after that leaderboard.
                        exclusiveTeam.setLeaderBoard(leaderBoard)
                        exclusiveTeam.isExclusiveTeamLeague = true
                        models.add(ScHomeModel(4, exclusiveTeam))
                    }
                }
            }

            val moreSection = Section("GO TO LOBBY", 2)

            models.add(ScHomeModel(11, moreSection))

            view?.presentModels(models)
        }
    }

    private fun showTeams(result: TeamLoadResult, team: ScUserTeam) {
        if (view == null) {
            return
        }

        // Any status other than FAILURE continues as long as scData is present. The second fetch
        // blocks the same executor thread.
        if (result.status != ApiResult.FAILURE && result.scData != null) {
            val scResult = scTeamProcess!!.fetchScHome(result.teams, competitionId.toString())

            showScTeam(scResult, team, result.scData)
        } else {
            view!!.setLoading(false)
            view!!.showError(result.error)
        }
    }

    private fun showScTeam(result: ScHomeResult, team: ScUserTeam, scTeam: ScTeam) {
        // Loading is cleared before the status check, so it ends on success and on error.
        view!!.setLoading(false)

        if (result.status == ApiResult.SUCCESS) {
            val homeModels = ArrayList<ScHomeModel>()

            val myTeamModel = ScHomeModel(1, team, scTeam, result.starters, result.substitutes)

            homeModels.add(myTeamModel)

            addPlayerModels(result.reserves, homeModels)

            view!!.presentHomeModels(homeModels)
        } else {
            view!!.showError(result.error)
        }
    }

    fun attachView(view: BaseView) {
        // Throws if called after detachView, because view is then null.
        this.view!!.attachView(view)
    }

    fun detachView() {
        view?.detachView()
        view = null
        leaguesProcess = null
        scTeamProcess = null
        newsProcess = null
        stringProvider = null
        session = null
        executor = null
    }

    fun getSession(): AppPreferences? {
        return session
    }

    /**
     * competitionId and the loading state are set on the caller's thread. The fetches run one
     * after another, so leagues and news wait for both team fetches. A NullPointerException at any
     * step, for example after detachView clears fields, stops the remaining steps and is only
     * printed.
     */
    fun loadCompetition(scUserTeam: ScUserTeam) {
        competitionId = scUserTeam.competitionId

        view!!.setLoading(true)

        executor!!.execute {
            try {
                val teamResult = teamsProcess!!.fetchTeam(scUserTeam.id, null, false)
                showTeams(teamResult, scUserTeam)

                val leaguesResult = leaguesProcess!!.getExclusiveLeagues(scUserTeam.competitionId.toString())
                showLeagues(leaguesResult)

                val newsResult = newsProcess!!.fetchNews(scUserTeam.competitionId, 1, News.Type.ARTICLE)

                showNews(newsResult)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

}
