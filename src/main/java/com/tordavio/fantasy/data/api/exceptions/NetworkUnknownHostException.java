/*
 * Checked exception; ErrorHandler copies its message unchanged into the RfError it records.
 */
package com.tordavio.fantasy.data.api.exceptions;

public class NetworkUnknownHostException extends Exception {

    public NetworkUnknownHostException(String message) {
        super(message);
    }
}
