/*
 * Implements PlayerModel for salary-cap players, with one class standing for every row kind. The
 * two player constructors share a private constructor that sets layout PLAYERS and stores an
 * ScPlayer and a position; the section, buttons, header and layout-only constructors set the
 * layout type and at most one extra value, leaving player and position null. For player rows,
 * resetPlayer empties a slot and setPlayer(BasePlayer, PositionType) fills it again, each updating
 * the position and empty flag together.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.component.TeamButtons;

public class ScPlayerModel implements com.tordavio.fantasy.ui.common.viewmodel.PlayerModel {

    private ScPlayer _player;
    private PositionType _type;
    private int _layoutType;
    private boolean _empty;
    private boolean _captain;
    private boolean _subCaptain;
    private int _playerAction;
    private Section _section;
    private int _emptyPosition;
    private TeamButtons _teamButtons;
    private int _headerType;
    private Integer _realPosition;

    private ScPlayerModel(ScPlayer player, PositionType type, @com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.LayoutType int layoutType) {
        setPlayer(player);
        setType(type);
        setLayoutType(layoutType);
    }

    private void setEmptyPosition(int emptyPosition) {
        this._emptyPosition = emptyPosition;
    }

    public void setEmpty(boolean empty) {
        this._empty = empty;
    }

    public void setCaptain(boolean captain) {
        this._captain = captain;
    }

    private void setSubCaptain(boolean subCaptain) {
        this._subCaptain = subCaptain;
    }

    @Override
    public ScPlayer getPlayer() {
        return _player;
    }

    /**
     * Replaces only the player; position and the empty flag keep their values, unlike the
     * two-argument overload.
     */
    public void setPlayer(ScPlayer player) {
        this._player = player;
    }

    /**
     * Stays 0, which is OPTIONS, until setPlayerAction runs.
     */
    @Override
    public int getPlayerAction() {
        return _playerAction;
    }

    private void setLayoutType(@com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.LayoutType int index) {
        this._layoutType = index;
    }

    private void setHeaderType(@com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.HeaderType int index) {
        this._headerType = index;
    }

    public PositionType getType() {
        return _type;
    }

    public void setType(PositionType type) {
        _type = type;
    }

    @Override
    public int getLayoutType() {
        return _layoutType;
    }

    private void setSection(Section section) {
        this._section = section;
    }

    @Override
    public Section getSection() {
        return _section;
    }

    @Override
    public TeamButtons getTeamButtons() {
        return _teamButtons;
    }

    public void setTeamButtons(TeamButtons teamButtons) {
        this._teamButtons = teamButtons;
    }

    @Override
    public boolean isEmpty() {
        return _empty;
    }

    /**
     * Returns the same field as getType.
     */
    @Override
    public PositionType getPosition() {
        return _type;
    }

    @Override
    public int getEmptyPosition() {
        return _emptyPosition;
    }

    @Override
    public boolean isCaptain() {
        return _captain;
    }

    @Override
    public boolean isSubCaptain() {
        return _subCaptain;
    }

    /**
     * Unboxes an Integer that starts null, so this throws NullPointerException until
     * setRealPosition has stored a value.
     */
    @Override
    public int getRealPosition() {
        return _realPosition;
    }

    /**
     * Rows not built by the header constructor report 0, which is PLAYER_IN.
     */
    @Override
    public int getHeaderType() {
        return _headerType;
    }

    @Override
    public void resetPlayer(PositionType type, PositionType positionType, int emptyPosition) {
        // Clears captaincy before marking the slot empty; the row keeps its ScPlayer object and
        // calls reset on it, so _player must already be set, which only the player constructors or
        // a setter do.
        setSubCaptain(false);
        setCaptain(false);
        setEmpty(true);
        _type = type;
        _player.reset(positionType);
        setEmptyPosition(emptyPosition);
    }

    @Override
    public void setRealPosition(Integer realPosition) {
        this._realPosition = realPosition;
    }

    @Override
    public void setPlayer(BasePlayer player, PositionType position) {
        // Any BasePlayer that is not an ScPlayer throws ClassCastException here; the captain flags
        // stay as they are.
        _player = (ScPlayer) player;
        this._type = position;
        setEmpty(false);
    }

    @Override
    public void setPlayerAction(@com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.Action int playerAction) {
        this._playerAction = playerAction;
    }

    /**
     * Empty player constructor
     */
    public ScPlayerModel(ScPlayer player, PositionType type, boolean empty, int emptyPosition) {
        // Keeps the layout at PLAYERS and both captain flags false; whether the slot counts as
        // empty comes from the argument.
        this(player, type, com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.PLAYERS);
        setEmpty(empty);
        setEmptyPosition(emptyPosition);
    }

    /**
     * Players constructor
     */
    public ScPlayerModel(ScPlayer player, PositionType type, boolean captain, boolean subCaptain) {
        // The empty flag stays false.
        this(player, type, com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.PLAYERS);
        setCaptain(captain);
        setSubCaptain(subCaptain);
    }

    /**
     * Section constructor
     */
    public ScPlayerModel(@com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.LayoutType int layoutType, Section section) {
        // A bare null as the second argument of this or the top buttons constructor does not
        // compile, because both overloads fit; cast it to pick one.
        setLayoutType(layoutType);
        setSection(section);
    }

    /**
     * Top buttons constructor
     */
    public ScPlayerModel(@com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.LayoutType int layoutType, TeamButtons teamButtons) {
        setLayoutType(layoutType);
        setTeamButtons(teamButtons);
    }

    /**
     * Layout type only constructor
     */
    public ScPlayerModel(@com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.LayoutType int layoutType) {
        setLayoutType(layoutType);
    }

    /**
     * Header constructor
     */
    public ScPlayerModel(@com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.LayoutType int layoutType, @com.tordavio.fantasy.ui.common.viewmodel.PlayerModel.HeaderType int headerType) {
        // Both arguments are int, so only the argument count separates this from the layout-only
        // constructor.
        setLayoutType(layoutType);
        setHeaderType(headerType);
    }
}
