package com.ixvonia.glocalmesdk.common.http.exception;

/**
 * The server answered with a result code other than success; the message is its description.
 */
public class ServerException extends RuntimeException {
    private final String errCode;

    public ServerException(String errCode, String message) {
        // No cause is recorded, so getCause() is null and the message is the server's description
        // alone.
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
