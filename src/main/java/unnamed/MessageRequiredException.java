package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Exception whose detail message must not be empty.
 */
public class MessageRequiredException extends Exception {

    /**
     * Creates a new {@link MessageRequiredException}
     *
     * @param message the detail message for this {@link MessageRequiredException}; must not be empty
     */
    public MessageRequiredException(@RecentlyNonNull String message) {
        super(Preconditions.checkNotEmpty(message,
                "Detail message must not be empty"));
    }

    /**
     * Creates a new {@link MessageRequiredException} that wraps an existing exception.
     *
     * @param message   the detail message for this {@link MessageRequiredException}; must not be empty
     * @param exception the inner cause of this {@link MessageRequiredException}
     */
    public MessageRequiredException(@RecentlyNonNull String message,
                                    @RecentlyNonNull java.lang.Throwable exception) {
        super(Preconditions.checkNotEmpty(message,
                "Detail message must not be empty"), exception);
    }
}
