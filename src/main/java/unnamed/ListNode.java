/*
 * Node contract, marked as internal coroutines API. Each node exposes a settable integer index and
 * a nullable link to the next NodeHolder.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public interface ListNode {
    public abstract void setIndex(int n);

    public abstract int getIndex();

    public abstract void setNext(@Nullable NodeHolder<?> next);

    @Nullable
    public abstract NodeHolder<?> getNext();
}
