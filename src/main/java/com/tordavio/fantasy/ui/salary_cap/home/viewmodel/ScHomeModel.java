/*
 * Home-screen row model that extends HomeModel with four nullable salary-cap payloads: a user
 * team, a team, a leaderboard and a player. Each constructor after the basic one takes a row type
 * plus one kind of payload, rejects a null payload, and sets the type through setType. It then
 * fills either its own field or a HomeModel slot through the superclass setters for section, ad
 * loader, news and performers. Fields not given to a constructor stay null until a setter fills
 * them, so readers must check for null.
 */
package com.tordavio.fantasy.ui.salary_cap.home.viewmodel;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.competitions.ScUserTeam;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.common.viewmodel.HomeModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.component.DfpAdController;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ScHomeModel extends HomeModel {
    /**
     * Set by the two constructors taking a ScUserTeam, or by setScUserTeam.
     */
    @Nullable
    private ScUserTeam scUserTeam;
    @Nullable
    private ScTeam team;
    @Nullable
    private LeaderBoard leaderBoard;
    @Nullable
    private ScPlayer player;

    /**
     * Leaves all four fields null; every other constructor starts here.
     */
    public ScHomeModel(int type) {
        super(type);
    }

    @Nullable
    public final LeaderBoard getLeaderBoard() {
        return this.leaderBoard;
    }

    @Nullable
    public final ScPlayer getPlayer() {
        return this.player;
    }

    @Nullable
    public final ScUserTeam getScUserTeam() {
        return this.scUserTeam;
    }

    @Nullable
    public final ScTeam getTeam() {
        return this.team;
    }

    public final void setLeaderBoard(@Nullable LeaderBoard leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    public final void setPlayer(@Nullable ScPlayer player) {
        this.player = player;
    }

    public final void setScUserTeam(@Nullable ScUserTeam scUserTeam) {
        this.scUserTeam = scUserTeam;
    }

    public final void setTeam(@Nullable ScTeam team) {
        this.team = team;
    }

    /**
     * Only the user team and team are checked; either performer list may be null and is passed to
     * HomeModel as given.
     */
    public ScHomeModel(int type, @NotNull ScUserTeam scUserTeam, @NotNull ScTeam team, @Nullable List<? extends BasePlayer> topPerformers, @Nullable List<? extends BasePlayer> bottomPerformers) {
        this(type);
        // checkNotNullParameter throws NullPointerException naming the parameter when it is null,
        // before any field is written.
        Intrinsics.checkNotNullParameter(scUserTeam, "scUserTeam");
        Intrinsics.checkNotNullParameter(team, "team");
        this.scUserTeam = scUserTeam;
        this.setType(type);
        this.team = team;
        super.setTopPerformers(topPerformers);
        super.setBottomPerformers(bottomPerformers);
    }

    public ScHomeModel(int type, @NotNull LeaderBoard leaderBoard) {
        this(type);
        Intrinsics.checkNotNullParameter(leaderBoard, "leaderBoard");
        this.setType(type);
        this.leaderBoard = leaderBoard;
    }

    public ScHomeModel(int type, @NotNull Section section) {
        this(type);
        Intrinsics.checkNotNullParameter(section, "section");
        this.setType(type);
        super.setSection(section);
    }

    /**
     * Stores the argument in scUserTeam, leaving team null despite the parameter name.
     */
    public ScHomeModel(int type, @NotNull ScUserTeam team) {
        this(type);
        Intrinsics.checkNotNullParameter(team, "team");
        this.setType(type);
        this.scUserTeam = team;
    }

    /**
     * The ad loader is held by HomeModel, not by a field of this class.
     */
    public ScHomeModel(int type, @NotNull DfpAdController adLoader) {
        this(type);
        Intrinsics.checkNotNullParameter(adLoader, "adLoader");
        this.setType(type);
        super.setAdLoader(adLoader);
    }

    public ScHomeModel(int type, @NotNull ScPlayer player) {
        this(type);
        Intrinsics.checkNotNullParameter(player, "player");
        this.setType(type);
        this.player = player;
    }

    /**
     * News likewise goes to HomeModel through setNews.
     */
    public ScHomeModel(int type, @NotNull News news) {
        this(type);
        Intrinsics.checkNotNullParameter(news, "news");
        this.setType(type);
        super.setNews(news);
    }
}
