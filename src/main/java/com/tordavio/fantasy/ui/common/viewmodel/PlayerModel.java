/*
 * Contract for one row in a serializable player list: a row either wraps a player slot, with
 * position, captaincy, action and emptiness, or is a layout row such as a section, buttons or
 * header, as getLayoutType reports.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import androidx.annotation.IntDef;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.ui.component.TeamButtons;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PlayerModel extends Serializable {
    int AD_BANNER = 1;
    int PLAYERS = 0;
    int SECTION_TEXT = 2;
    int TOP_BUTTONS = 3;
    int HEADER_PLAYERS = 4;
    /**
     * ADD, PLAYER_OUT and AD_BANNER all equal 1, so an int must be read together with the
     * annotation that types it.
     */
    int ADD = 1;
    int REMOVE = 2;
    int OPTIONS = 0;
    int PLAYER_OUT = 1;
    int PLAYER_IN = 0;

    BasePlayer getPlayer();

    void setPlayer(BasePlayer player, PositionType position);

    void setPlayerAction(@Action int playerAction);

    @Action
    int getPlayerAction();

    @LayoutType
    int getLayoutType();

    Section getSection();

    TeamButtons getTeamButtons();

    boolean isEmpty();

    PositionType getPosition();

    int getEmptyPosition();

    boolean isCaptain();

    boolean isSubCaptain();

    int getRealPosition();

    @HeaderType
    int getHeaderType();

    void resetPlayer(PositionType type, PositionType positionType, int emptyPosition);

    void setRealPosition(Integer realPosition);

    /**
     * SOURCE retention means these annotations only guide lint checks and are gone at runtime, so
     * nothing stops other ints from being passed.
     */
    @IntDef({PLAYERS, AD_BANNER, SECTION_TEXT, TOP_BUTTONS, HEADER_PLAYERS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
    }

    @IntDef({PLAYER_IN, PLAYER_OUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HeaderType {
    }

    @IntDef({ADD, REMOVE, OPTIONS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }
}
