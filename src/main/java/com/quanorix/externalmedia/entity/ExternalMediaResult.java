package com.quanorix.externalmedia.entity;

import androidx.annotation.NonNull;

/**
 * Class holds information about external media operation result.
 */
public class ExternalMediaResult {

    public String message;
    public ResultCode resultCode;

    /**
     * Class constructor.
     *
     * @param resultCode indicates specific error if operation wasn't successful.
     */
    public ExternalMediaResult(ResultCode resultCode) {
        // This constructor stores any code, including SUCCESSFUL, with an empty message.
        this.message = "";
        this.resultCode = resultCode;
    }

    /**
     * Class constructor.
     *
     * @param message details about external media operation.
     */
    public ExternalMediaResult(@NonNull String message) {
        // A message-only result is always marked SUCCESSFUL.
        this.message = message;
        this.resultCode = ResultCode.SUCCESSFUL;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public enum ResultCode {
        SUCCESSFUL,
        ERROR,
        INTENT_ERROR
    }
}
