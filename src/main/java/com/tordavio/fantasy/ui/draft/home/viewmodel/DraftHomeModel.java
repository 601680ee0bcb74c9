/*
 * Every constructor chains to this(type) and then sets only the data its row needs, either in the
 * three fields here or through HomeModel's setters for section, news, ad loader and performers.
 * The type number goes to HomeModel unchanged, and nothing here checks that it matches the
 * constructor used, so the caller must pair them. Getters return null for whatever a row's
 * constructor left unset.
 */
package com.tordavio.fantasy.ui.draft.home.viewmodel;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.ui.common.viewmodel.HomeModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.component.DfpAdController;

import java.util.List;

/**
 * A row of the draft home list. Each constructor fills only what its row type shows (the team
 * card, a section header, a player, a news item, an ad), and the rest stays null.
 */
public final class DraftHomeModel extends HomeModel {

    /**
     * Set by the team-card and user-team constructors; null in every other row.
     */
    private DraftUserTeam draftUserTeam;
    private DraftTeam team;
    /**
     * Set only by the player constructor.
     */
    private DraftPlayer player;

    public DraftHomeModel(int type) {
        super(type);
    }

    /**
     * The team card: the user's team in its league, the team's round data and its starters and
     * substitutes.
     */
    public DraftHomeModel(int type, DraftUserTeam draftUserTeam, DraftTeam team, List<? extends BasePlayer> squad,
                          List<? extends BasePlayer> reserves) {
        this(type);
        this.draftUserTeam = draftUserTeam;
        this.team = team;
        // Starters are stored as HomeModel's top performers and substitutes as its bottom
        // performers, so readers of the card fetch them through those slots.
        setTopPerformers(squad);
        setBottomPerformers(reserves);
    }

    /**
     * A row about the user's team alone, as the loader shown before the draft.
     */
    public DraftHomeModel(int type, DraftUserTeam draftUserTeam) {
        this(type);
        this.draftUserTeam = draftUserTeam;
    }

    public DraftHomeModel(int type, Section section) {
        this(type);
        setSection(section);
    }

    public DraftHomeModel(int type, DraftPlayer player) {
        this(type);
        this.player = player;
    }

    public DraftHomeModel(int type, News news) {
        this(type);
        setNews(news);
    }

    public DraftHomeModel(int type, DfpAdController adLoader) {
        this(type);
        setAdLoader(adLoader);
    }

    public DraftUserTeam getDraftUserTeam() {
        return draftUserTeam;
    }

    public DraftTeam getTeam() {
        return team;
    }

    public DraftPlayer getPlayer() {
        return player;
    }
}
