/*
 * Row model for a draft player list, where each instance is either a player row wrapping a
 * DraftPlayer or a non-player row carrying a Section or TeamButtons. The layout type and the int
 * type tell these rows apart. Position, owner and captain queries read straight through to the
 * wrapped player, so they only work on rows built with the (DraftPlayer, int) constructor. The
 * other constructors leave the player null. Player action, section and real position are plain
 * mutable slots that list code sets and reads back.
 */
package com.tordavio.fantasy.ui.draft.matchup.viewmodel;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.component.TeamButtons;

public class DraftPlayerModel implements PlayerModel {

    /**
     * Layout type given to player rows. It is also the int default, so any constructor that does
     * not set _layoutType ends up with this value.
     */
    public static final int PLAYER_TYPE = 0;

    private static final long serialVersionUID = 1025076557647495932L;

    private DraftPlayer _player;
    private int _layoutType;
    private int _playerAction;
    private int _type;
    private Section _section;
    private TeamButtons _teamButtons;
    private Integer _realPosition;

    public DraftPlayerModel(DraftPlayer player, int type) {
        _player = player;
        _layoutType = PLAYER_TYPE;
        _type = type;
    }

    @Override
    public int getLayoutType() {
        return _layoutType;
    }

    @Override
    public void setPlayerAction(int playerAction) {
        _playerAction = playerAction;
    }

    @Override
    public int getPlayerAction() {
        return _playerAction;
    }

    @Override
    public void setPlayer(BasePlayer player, PositionType position) {
        // Rows of this kind are not re-pointed in place: both this method and resetPlayer always
        // throw.
        throw new RuntimeException();
    }

    @Override
    public void resetPlayer(PositionType oldPos, PositionType newPos, int type) {
        throw new RuntimeException();
    }

    @Override
    public int getEmptyPosition() {
        // Draft rows report no empty slot, which matches isEmpty always returning false.
        return 0;
    }

    @Override
    public PositionType getPosition() {
        return _player.getPosition();
    }

    public boolean hasOwner() {
        // A null owner and an empty owner string both count as having no owner.
        return _player.getOwner() != null && !_player.getOwner().equals("");
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getHeaderType() {
        // -1 marks the row as not being a header.
        return -1;
    }

    @Override
    public Section getSection() {
        return _section;
    }

    public void setSection(Section section) {
        this._section = section;
    }

    @Override
    public void setRealPosition(Integer realPosition) {
        this._realPosition = realPosition;
    }

    @Override
    public int getRealPosition() {
        // This unboxes _realPosition, so setRealPosition must have run first or the read throws
        // NullPointerException.
        return _realPosition;
    }

    @Override
    public boolean isCaptain() {
        return _player.isCaptain();
    }

    @Override
    public boolean isSubCaptain() {
        return _player.isSubCaptain();
    }

    @Override
    public TeamButtons getTeamButtons() {
        return _teamButtons;
    }

    @Override
    public DraftPlayer getPlayer() {
        return _player;
    }

    public int getType() {
        return _type;
    }

    public void setType(int type) {
        _type = type;
    }

    /**
     * This leaves _player and _layoutType unset, so the row gets layout type PLAYER_TYPE but has
     * no player. getPosition, hasOwner and the captain checks throw on such a row.
     */
    public DraftPlayerModel(Section section, int type) {
        _section = section;
        _type = type;
    }

    /**
     * Section row with the given layout type; its type field stays 0.
     */
    public DraftPlayerModel(int layoutType, Section section) {
        _layoutType = layoutType;
        _section = section;
    }

    /**
     * Row that carries the team buttons instead of a player or a section.
     */
    public DraftPlayerModel(int layoutType, TeamButtons teamButtons) {
        _layoutType = layoutType;
        _teamButtons = teamButtons;
    }
}
