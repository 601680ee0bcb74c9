/*
 * Describes one row of a home screen list. The constructor takes only the row type, one of the
 * constants 1 to 11, and every other field starts null; callers fill the ones a row uses through
 * the setters, and nothing here ties a field to a type or checks the value. The performer lists
 * are stored with a wildcard element type and handed back as List<BasePlayer>.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.ui.component.DfpAdController;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class HomeModel {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int TEAM_CARD_TYPE = 1;
    public static final int EXCLUSIVE_LEAGUES_TYPE = 2;
    public static final int HEADER_SECTION_TYPE = 3;
    public static final int SC_TEAM_TYPE = 4;
    public static final int PRE_DRAFT_TYPE = 5;
    public static final int PLAYER_STATUS = 6;
    public static final int PLAYER_STATUS_PREMIUM_ALERT = 7;
    public static final int AD_BANNER_TYPE = 8;
    public static final int NEWS_TYPE = 9;
    public static final int NEWS_HIGHLIGHTED_TYPE = 10;
    public static final int BOTTOM_SECTION_TYPE = 11;
    @Nullable
    private List<? extends BasePlayer> topPerformers;
    @Nullable
    private List<? extends BasePlayer> bottomPerformers;
    @Nullable
    private News news;
    @Nullable
    private Section section;
    @Nullable
    private DfpAdController adLoader;
    private int type;

    @Nullable
    public final List<BasePlayer> getTopPerformers() {
        // The cast is unchecked and returns the stored list itself, so adding to it is only sound
        // with elements of the type the list was built for; the same holds for
        // getBottomPerformers.
        return (List<BasePlayer>) this.topPerformers;
    }

    public final void setTopPerformers(@Nullable List<? extends BasePlayer> topPerformers) {
        this.topPerformers = topPerformers;
    }

    @Nullable
    public final List<BasePlayer> getBottomPerformers() {
        return (List<BasePlayer>) this.bottomPerformers;
    }

    public final void setBottomPerformers(@Nullable List<? extends BasePlayer> bottomPerformers) {
        this.bottomPerformers = bottomPerformers;
    }

    @Nullable
    public final News getNews() {
        return this.news;
    }

    public final void setNews(@Nullable News news) {
        this.news = news;
    }

    @Nullable
    public final Section getSection() {
        return this.section;
    }

    public final void setSection(@Nullable Section section) {
        this.section = section;
    }

    @Nullable
    public final DfpAdController getAdLoader() {
        return this.adLoader;
    }

    public final void setAdLoader(@Nullable DfpAdController adLoader) {
        this.adLoader = adLoader;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Lists, news, section and adLoader stay null until their setters run.
     */
    public HomeModel(int type) {
        this.type = type;
    }

    /**
     * Has no members; the marker argument of the public constructor only separates it from the
     * private constructor it calls.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
