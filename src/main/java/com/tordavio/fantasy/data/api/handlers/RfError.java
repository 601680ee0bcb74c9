package com.tordavio.fantasy.data.api.handlers;

import com.tordavio.fantasy.domain.models.enums.ErrorAction;

import java.io.Serializable;

/**
 * An {@link Serializable} class which represents an error with a certain {@link ErrorAction}.
 */

public class RfError implements Serializable
{
    /**
     * Set only in the constructor, so an error cannot change once it is built.
     */
    private String _message;
    private ErrorAction _action;

    /**
     * Creates an error.
     * @param message The message to relate to the {@link RfError}
     * @param action The {@link ErrorAction} to execute.
     */
    public RfError(String message, ErrorAction action)
    {
        _message = message;
        _action = action;
    }

    /**
     * Returns the {@link ErrorAction} object relative to this instance.
     * @return The {@link ErrorAction} object..
     */
    public ErrorAction action()
    {
        return _action;
    }

    /**
     * Returns the message of this {@link RfError}.
     * @return The message as {@link String}.
     */
    public String message()
    {
        return _message;
    }
}
