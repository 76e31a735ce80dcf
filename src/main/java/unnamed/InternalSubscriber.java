/*
 * Declares a subscriber with a single onEvent callback that takes an InternalJobHandle. It is
 * marked as internal coroutine API and deprecated at ERROR level, which makes any Kotlin use of it
 * a compile error.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

/**
 * Internal subscriber API
 */
@kotlin.Deprecated(level = kotlin.DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
public interface InternalSubscriber extends BaseSubscriber {

    @InternalCoroutinesApi
    public void onEvent(@NotNull InternalJobHandle event);

}
