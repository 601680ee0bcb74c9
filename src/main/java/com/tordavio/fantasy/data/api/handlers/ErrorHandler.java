package com.tordavio.fantasy.data.api.handlers;

import com.tordavio.fantasy.data.api.exceptions.ApiAuthException;
import com.tordavio.fantasy.data.api.exceptions.ApiException;
import com.tordavio.fantasy.data.api.exceptions.InvalidTacticException;
import com.tordavio.fantasy.data.api.exceptions.NetworkTimeOutException;
import com.tordavio.fantasy.data.api.exceptions.NetworkUnknownHostException;
import com.tordavio.fantasy.data.api.exceptions.ServiceUnavailableException;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;

import unnamed.ApiResult;
import unnamed.StringProvider;

/**
 * Turns errors into {@link RfError}s, each carrying an {@link ErrorAction}.
 *
 */

public class ErrorHandler {

    /**
     * Auth error codes matched exactly, case-sensitively, against ApiAuthException.getCode(); any
     * other code falls to the generic message.
     */
    private static final String AUTH_PROVIDER_ERROR_TYPE = "error_with_provider";
    private static final String AUTH_INVALID_TOKEN_ERROR_TYPE = "invalid_token";
    private static final String AUTH_INVALID_GRANT_ERROR_TYPE = "invalid_grant";
    private static final String AUTH_INVALID_CLIENT_ERROR_TYPE = "invalid_client";
    private static final String AUTH_UNSUPPORTED_GRANT_ERROR_TYPE = "unsupported_grant_type";

    /**
     * API error codes compared against ApiException.getCode().
     */
    public static final int TRANSFERS_LOCKED = 25;
    /**
     * Codes 28 and 35 always become SNACKBAR_INFO, whatever action the caller asked for.
     */
    public static final int EMPTY_POINTS = 28;
    public static final int LAST_ROUND_LOCK = 35;

    /**
     * Insert new {@link RfError}s on the {@link ApiResult} depending on which concrete throwable has been passed and
     * with which action.
     *
     * @param result The {@link ApiResult} to insert the errors.
     * @param throwable The {@link Throwable} to be analyzed.
     * @param stringProvider The {@link StringProvider} to be used for messages.
     * @param action The {@link ErrorAction} defined for this error.
     *
     * @return The same {@link ApiResult}, with the new error(s) if any.
     */
    public static <T extends ApiResult> T parseError(T result, Throwable throwable, StringProvider stringProvider, ErrorAction action) {
        // A wrapped throwable is classified by its cause, a bare one by its own type; only one
        // level of cause is inspected.
        if (throwable.getCause() != null) {
            return processExpectedExceptions(throwable, result, stringProvider, action);
        } else return processRawExceptions(throwable, result, stringProvider, action);
    }

    /**
     * Parse a {@link Throwable} into a {@link RfError} and attach it to a given {@link ApiResult}
     *
     * @param result the {@link ApiResult} in which error is going to be attached
     * @param throwable the {@link Throwable} to be parsed into a {@link RfError}
     * @param stringProvider a {@link StringProvider}
     *
     * @return The same {@link ApiResult}, with an {@link RfError} added.
     */
    public static <T extends ApiResult> T parseError(T result, Throwable throwable, StringProvider stringProvider) {
        // Defaults to showing the error in a dialog.
        return parseError(result, throwable, stringProvider, ErrorAction.DIALOG_DISPLAY);
    }

    /**
     * Precondition: the cause must be an ApiAuthException, or the cast fails. A null code makes
     * the switch throw NullPointerException.
     */
    private static void processAuthExceptions(Throwable throwable,
                                              ApiResult result,
                                              StringProvider
                                                      stringProvider, ErrorAction action) {

        //Read the auth error code
        String code = ((ApiAuthException) throwable.getCause()).getCode();

        //Add a message depending on error type.
        switch (code) {

            case AUTH_PROVIDER_ERROR_TYPE:
                result.addError(new RfError(stringProvider.getString("auth_provider_error_type"), action));
                break;

            case AUTH_INVALID_TOKEN_ERROR_TYPE:
                result.addError(new RfError(stringProvider.getString("auth_invalid_token_error_type"), action));
                break;

            case AUTH_INVALID_GRANT_ERROR_TYPE:
                result.addError(new RfError(stringProvider.getString("auth_invalid_grant_error_type"), action));
                break;

            case AUTH_INVALID_CLIENT_ERROR_TYPE:
                result.addError(new RfError(stringProvider.getString("auth_invalid_client_error_type"), action));
                break;

            case AUTH_UNSUPPORTED_GRANT_ERROR_TYPE:
                result.addError(new RfError(stringProvider.getString("auth_unsupported_grant_error_type"), action));
                break;

            // Unknown codes still add exactly one error, so callers always get a message.
            default:
                result.addError(new RfError(stringProvider.getString("error_api_unexpected"), action));
        }
    }

    private static <T extends ApiResult> T processExpectedExceptions(Throwable throwable,
                                                       T result,
                                                       StringProvider stringProvider, ErrorAction action) {
        // Order matters only if these types are related; the first matching branch wins and only
        // one error is added.
        if (throwable.getCause() instanceof ApiException) {
            String errorMessage = null;

            if (throwable.getCause() != null) {
                errorMessage = throwable.getCause().getMessage();
            }

            // Falls back to the generic text when the server sends no message, so the user never
            // sees a blank error.
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = stringProvider.getString("error_api_unexpected");
            }


            // These codes override the caller's action, e.g. code 35 with DIALOG_DISPLAY still
            // yields SNACKBAR_INFO.
            if (((ApiException) throwable.getCause()).getCode() == EMPTY_POINTS
                    || ((ApiException) throwable.getCause()).getCode() == LAST_ROUND_LOCK) {
                result.addError(new RfError(errorMessage, ErrorAction.SNACKBAR_INFO));
            } else {
                result.addError(new RfError(errorMessage, action));
            }

        } else if (throwable.getCause() instanceof ApiAuthException) {
            processAuthExceptions(throwable, result, stringProvider, action);

        } else if (throwable.getCause() instanceof NetworkTimeOutException) {
            // Unlike the ApiException branch, the message is not checked, so a null or empty
            // message passes through as is.
            result.addError(new RfError(throwable.getCause().getMessage(), action));

        } else if (throwable.getCause() instanceof NetworkUnknownHostException) {
            result.addError(new RfError(throwable.getCause().getMessage(), action));

        } else if (throwable.getCause() instanceof ServiceUnavailableException) {
            result.addError(new RfError(throwable.getCause().getMessage(), action));
        } else {
            // Any other cause, including NetworkErrorException, gets the generic text.
            result.addError(new RfError(stringProvider.getString("error_api_unexpected"), action));
        }
        return result;
    }

    private static <T extends ApiResult> T processRawExceptions(Throwable throwable,
                                                  T result,
                                                  StringProvider stringProvider, ErrorAction action) {
        // Only InvalidTacticException is recognised without a cause; every other bare throwable
        // gets the generic text.
        if (throwable instanceof InvalidTacticException) {
            result.addError(new RfError(stringProvider.getString("error_invalid_tactic"), action));
        } else {
            result.addError(new RfError(stringProvider.getString("error_api_unexpected"), action));
        }
        return result;
    }
}
