/*
 * Wraps a MutableLiveValue that holds Result objects. Every value passed to setValue is posted as
 * a success, with a null error. Result treats a null error as success and prints either the value
 * or the error.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class ResultLiveData<T> {

    public final MutableLiveValue<Result<T>> liveData = new MutableLiveValue<>();

    public ResultLiveData() {
        new HashMap<>();
    }

    public void setValue(@Nullable T value) {
        liveData.setValue(Result.success(value));
    }

    public static final class Result<T> {
        @Nullable
        public T value;
        @Nullable
        public Throwable error;

        public Result(@Nullable T value, @Nullable Throwable error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Success depends only on error, so a null value with no error still counts as a success.
         */
        public boolean isSuccess() {
            return error == null;
        }

        public static <T> Result<T> success(@Nullable T value) {
            return new Result<>(value, null);
        }

        @NonNull
        @Override
        public String toString() {
            // For example, value 5 with no error prints "[Result: <Value: 5>]".
            return "[Result: <" + (isSuccess()
                    ? "Value: " + value
                    : "Error: " + error) + ">]";
        }
    }
}
