/*
 * Checked exception with only the default constructor, so it carries no message.
 */
package com.tordavio.fantasy.data.api.exceptions;

public class NetworkErrorException extends Exception {
}
