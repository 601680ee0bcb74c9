/*
 * Bundles a rules action kind, a label, an Android click listener and an active flag. The single
 * constructor sets all four through the public setters, and each can be changed afterwards.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import android.view.View;

import com.tordavio.fantasy.domain.models.enums.RulesActionType;

public class RulesAction {

    private boolean _active;
    private String _label;
    private View.OnClickListener _listener;
    private RulesActionType _type;

    /**
     * status is stored as the active flag read by isActive; the listener reference is kept as is,
     * so getListener returns the same object.
     */
    public RulesAction(RulesActionType type, String label, View.OnClickListener listener, boolean status) {

        this.setType(type);
        this.setLabel(label);
        this.setListener(listener);
        this.setActive(status);
    }

    public String getLabel() {
        return _label;
    }

    public View.OnClickListener getListener() {
        return _listener;
    }

    public RulesActionType getType() {
        return _type;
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

    public void setType(RulesActionType type) {
        this._type = type;
    }
}
