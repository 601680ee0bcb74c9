/*
 * Holds one row of a leaderboard list in a serializable object. Each constructor fills only one
 * payload (a league, a section or an ad controller) and leaves the other two null. The type field
 * tells a caller which getter holds the payload.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoardSection;
import com.tordavio.fantasy.ui.component.DfpAdController;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An item of the leaderboard list: a league, a section header or an ad banner, as told by its type.
 */
public final class LeaderBoardItem implements Serializable {

    @Nullable
    private LeaderBoard leaderBoard;

    @Nullable
    private DfpAdController adLoader;

    @Nullable
    private LeaderBoardSection section;

    @Nullable
    private LeaderBoardItemType type;

    /**
     * Used for league rows. The type is stored as given, so the caller picks which league kind
     * this row is.
     */
    public LeaderBoardItem (@NotNull LeaderBoard leaderBoard, @NotNull LeaderBoardItemType type) {
        this.leaderBoard = leaderBoard;
        this.type = type;
    }

    public LeaderBoardItem (@NotNull LeaderBoardSection section) {
        this.section = section;
        // Section rows always get SECTION_TYPE. The league and ad constructors take the type from
        // the caller instead.
        type = LeaderBoardItemType.SECTION_TYPE;
    }

    public LeaderBoardItem (@NotNull DfpAdController adLoader, @NotNull LeaderBoardItemType type) {
        this.adLoader = adLoader;
        this.type = type;
    }

    @Nullable
    public LeaderBoard getLeaderBoard() {
        return leaderBoard;
    }

    @Nullable
    public DfpAdController getAdLoader() {
        return adLoader;
    }

    @Nullable
    public LeaderBoardSection getSection() {
        return section;
    }

    @Nullable
    public LeaderBoardItemType getType() {
        return type;
    }

    /**
     * Only the league can be replaced after construction, since no other field has a setter.
     */
    public void setLeaderBoard(@Nullable LeaderBoard leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    /**
     * Each constant carries a fixed integer code, 1 to 5 in declaration order, and getCode returns
     * it. For example, AD_BANNER_TYPE gives 5.
     */
    public enum LeaderBoardItemType {
        SPONSORED_LEAGUE_TYPE(1),
        PUBLIC_LEAGUE_TYPE(2),
        PRIVATE_LEAGUE_TYPE(3),
        SECTION_TYPE(4),
        AD_BANNER_TYPE(5);

        private final int code;

        LeaderBoardItemType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
