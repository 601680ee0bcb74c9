/*
 * Bundles the texts for a dialog (a title, a message and one button label) with the
 * ConfirmListener to pass along. It only stores them and never calls the listener itself.
 */
package com.tordavio.fantasy.domain.models;

import unnamed.AlertDialogs.ConfirmListener;

public class RootDialog {

    private String _title;
    private String _message;
    private String _buttonMessage;
    private ConfirmListener _listener;

    /**
     * Each argument goes through its setter. None are checked, so null texts or a null listener
     * are stored as given.
     */
    public RootDialog(String title, String message, String buttonMessage, ConfirmListener listener){
        setTitle(title);
        setMessage(message);
        setButtonMessage(buttonMessage);
        setListener(listener);
    }

    public String getButtonMessage() {
        return _buttonMessage;
    }

    public ConfirmListener getListener() {
        return _listener;
    }

    public String getMessage() {
        return _message;
    }

    public String getTitle() {
        return _title;
    }

    public void setButtonMessage(String buttonMessage) {
        this._buttonMessage = buttonMessage;
    }

    public void setListener(ConfirmListener listener) {
        this._listener = listener;
    }

    public void setMessage(String message) {
        this._message = message;
    }

    public void setTitle(String title) {
        this._title = title;
    }
}
