/*
 * Checked exception; ErrorHandler copies its message unchanged into the RfError it records.
 */
package com.tordavio.fantasy.data.api.exceptions;

public class ServiceUnavailableException extends Exception {
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
