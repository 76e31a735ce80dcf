/*
 * Pairs a numeric status code with a non-null NativeResponse, and only a code of 0 counts as
 * success.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Action return wrapper
 */
public class ActionResult {
    public int code;
    public @NonNull NativeResponse result;

    public ActionResult(int code, @NonNull NativeResponse result) {
        this.code = code;
        this.result = result;
    }

    public @NonNull
    NativeResponse getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any code other than 0 is a failure, including a negative one.
     */
    public boolean isSuccess() {
        return getCode() == 0;
    }
}
