/*
 * Bundles a player action kind, its label, an Android click listener, an active flag and a warning
 * text. The two constructors differ only in the warning: the four-argument one sets it to an empty
 * string, and the five-argument one stores the given text. Every field stays writable through
 * public setters after construction, and the listener is kept as the same object that was passed
 * in.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import android.view.View;

import com.tordavio.fantasy.domain.models.enums.PlayerActionType;

public class PlayerAction {

    private boolean _active;
    private String _label;
    private View.OnClickListener _listener;
    private PlayerActionType _type;
    private String _warning;

    /**
     * status becomes the active flag read by isActive; warning is set to "", so getWarning is
     * non-null for actions built here.
     */
    public PlayerAction(PlayerActionType type, String label, View.OnClickListener listener, boolean status) {
        this.setType(type);
        this.setLabel(label);
        this.setListener(listener);
        this.setActive(status);
        this.setWarning("");
    }

    /**
     * warning is stored as passed, so passing null here makes getWarning return null.
     */
    public PlayerAction(PlayerActionType type, String label, String warning, View.OnClickListener listener, boolean status) {
        this.setType(type);
        this.setLabel(label);
        this.setListener(listener);
        this.setActive(status);
        this.setWarning(warning);
    }

    public String getLabel() {
        return _label;
    }

    public View.OnClickListener getListener() {
        return _listener;
    }

    public PlayerActionType getType() {
        return _type;
    }

    public String getWarning() {
        return _warning;
    }

    public boolean isActive() {
        return _active;
    }

    public void setActive(boolean _active) {
        this._active = _active;
    }

    public void setLabel(String label) {
        this._label = label;
    }

    public void setListener(View.OnClickListener listener) {
        this._listener = listener;
    }

    public void setType(PlayerActionType type) {
        this._type = type;
    }

    public void setWarning(String warning) {
        _warning = warning;
    }
}
