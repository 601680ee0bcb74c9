/*
 * Checked exception; ErrorHandler copies its message unchanged into the RfError it records.
 */
package com.tordavio.fantasy.data.api.exceptions;

public class NetworkTimeOutException extends Exception {

    public NetworkTimeOutException(String message) {
        super(message);
    }
}
