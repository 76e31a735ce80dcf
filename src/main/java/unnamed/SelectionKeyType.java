package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generic base class for key types used in selection framework. Subclasses can be written for other key types.
 *
 * In order for the selection framework to save and restore selection state on activity destruction and recreation, a
 * key type must implement the {@link #toBundle(SelectionSet)} and {@link #fromBundle(Bundle)} methods to bundle and
 * unbundle the currently selected items. The {@link #getTypeName()} method must return a unique identifier for the type
 * (by default, the class name of the type).
 */
public abstract class SelectionKeyType<K> {

    /**
     * toBundle and fromBundle must use the same keys; a saved state written under other keys is
     * not recognised.
     */
    private static final String BUNDLE_KEY_TYPE_NAME = "androidx.recyclerview.selection.type";
    private static final String BUNDLE_KEY_ENTRIES = "androidx.recyclerview.selection.entries";

    /**
     * Class of the keys handled by this type.
     */
    public final Class<K> keyClass;

    /**
     * Create a {@link SelectionKeyType} with the {@code keyClass} of its keys.
     */
    public SelectionKeyType(@NonNull Class<K> keyClass) {
        Preconditions3.checkArgument(keyClass != null);
        this.keyClass = keyClass;
    }

    /**
     * Returns a key type for {@code Long} keys.
     */
    public static SelectionKeyType<Long> createLongType() {
        return new LongKeyType();
    }

    /**
     * For Long this is "java.lang.Long". getCanonicalName returns null for anonymous and local
     * classes, and fromBundle then never matches.
     */
    public String getTypeName() {
        return keyClass.getCanonicalName();
    }

    /**
     * Bundles the current selections for inclusion in an {@link Activity}'s saved instance state. The saved bundle must
     * include the type name for {@link #fromBundle(Bundle)} to recognize it.
     */
    @NonNull
    public abstract Bundle toBundle(@NonNull SelectionSet<K> selection);

    /**
     * Creates a {@link SelectionSet} containing the previously saved selection state.
     *
     * @return {@code null} if the bundle does not represent of selection state of this type.
     */
    @Nullable
    public abstract SelectionSet<K> fromBundle(@NonNull Bundle savedInstanceState);

    /**
     * Built-in key type for {@code Long} keys.
     */
    public static class LongKeyType extends SelectionKeyType<Long> {

        public LongKeyType() {
            super(Long.class);
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull SelectionSet<Long> selection) {
            Bundle savedState = new Bundle();
            savedState.putString(BUNDLE_KEY_TYPE_NAME, getTypeName());

            // The array is sized before iterating, so the selection must not change while being
            // saved; a null key would fail on unboxing.
            long[] longSelectionArray = new long[selection.size()];
            int keyIndex = 0;
            for (long key : selection) {
                longSelectionArray[keyIndex] = key;
                keyIndex++;
            }
            savedState.putLongArray(BUNDLE_KEY_ENTRIES, longSelectionArray);

            return savedState;
        }

        @Override
        @Nullable
        public SelectionSet<Long> fromBundle(@NonNull Bundle savedState) {
            String keyTypeName = savedState.getString(BUNDLE_KEY_TYPE_NAME, null);
            // A missing or different type name means the bundle belongs to another key type, so
            // null is returned instead of a wrong selection.
            if (keyTypeName == null || !keyTypeName.equals(getTypeName())) {
                return null;
            }

            long[] longSelections = savedState.getLongArray(BUNDLE_KEY_ENTRIES);
            if (longSelections == null) {
                return null;
            }

            // An empty saved array yields an empty selection, not null.
            SelectionSet<Long> selection = new SelectionSet<>();
            for (long item : longSelections) {
                selection.selectedKeys.add(item);
            }

            return selection;
        }
    }
}
