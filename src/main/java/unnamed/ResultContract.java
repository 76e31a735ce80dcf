package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ResultContract<I, O> {
    /**
     * Creates the intent to launch for the given input.
     *
     * @param context Context
     * @param input   input of type I
     * @return intent to launch
     */
    @NonNull
    public abstract Intent createIntent(@NonNull Context context, @SuppressLint("UnknownNullness") I input);

    /**
     * Converts a result code and intent into an output of type O.
     *
     * @param resultCode returned result code
     * @param intent     returned intent
     * @return parsed output
     */
    @SuppressLint("UnknownNullness")
    public abstract O parseResult(int resultCode, @Nullable Intent intent);

    /**
     * Returns a result that is available without launching, or null when there is none.
     *
     * @param context Context
     * @param input   input of type I
     * @return SynchronousResult, or null
     */
    @Nullable
    public SynchronousResult<O> getSynchronousResult(
            @NonNull Context context,
            @SuppressLint("UnknownNullness") I input) {
        // By default there is no immediate result, so callers always launch the intent.
        return null;
    }

    /**
     * A result of a {@link ResultContract} that is available immediately.
     *
     * @param <T> result type
     */
    public static final class SynchronousResult<T> {
        @SuppressLint("UnknownNullness")
        public final T mValue;

        /**
         * Construct a SynchronousResult
         *
         * @param value the result value
         */
        public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
            // The value may be null; it is stored as given.
            mValue = value;
        }

        /**
         * @return the result value
         */
        @SuppressLint("UnknownNullness")
        public T getValue() {
            return mValue;
        }
    }
}
