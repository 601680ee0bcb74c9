package com.tordavio.fantasy.data.api.exceptions;

/**
 * An {@link Exception} class which is thrown when a user attempts to use an invalid
 * tactic.
 */

public class InvalidTacticException extends Exception {
}
