/*
 * Small working replacement for androidx.recyclerview.selection.ItemKeyProvider
 * (recyclerview-selection is not served by any registry the build reaches). Only the members the
 * app's selection code calls: the scope constructor, scope check, and the key/position mapping
 * that subclasses supply.
 */
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {
    private final int mScope;

    /**
     * @param scope how far the provider can map keys: 0 for every item of the adapter, 1 for
     *              only the items currently laid out.
     */
    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    /** True when this provider was created for the given scope. */
    public final boolean hasAccess(int scope) {
        return scope == mScope;
    }

    /** The key of the item at the adapter position, or null when there is none. */
    @Nullable
    public abstract K getKey(int position);

    /** The adapter position of the item with the key, or -1 when there is none. */
    public abstract int getPosition(@NonNull K key);
}
