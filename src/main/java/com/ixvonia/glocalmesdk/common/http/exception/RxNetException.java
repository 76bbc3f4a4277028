package com.ixvonia.glocalmesdk.common.http.exception;

/**
 * A failure on the way to a server answer (network, HTTP status, unreadable or missing
 * response), with a code such as "1001" that goes to UCCallback.onError as errcode.
 */
public class RxNetException extends RuntimeException {
    private final String code;

    public RxNetException(Throwable cause, String code) {
        // The message becomes cause.toString(), or null when cause is null; code is not part of
        // it.
        super(cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
