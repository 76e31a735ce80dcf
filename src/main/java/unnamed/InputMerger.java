package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.Data;

import java.util.List;

/**
 * Merges a list of {@link Data}s into a single output {@link Data}.
 * Subclasses are created by class name through {@link #createInputMerger(String)}.
 */
public abstract class InputMerger {

    public static final String TAG = androidx.work.Logger.tagWithPrefix("InputMerger");

    /**
     * Merge a list of {@link Data}s into a single {@link Data}.
     *
     * @param inputs List of {@link Data}s to merge.
     * @return a {@link Data} as a merged version of {@code inputs}.
     */
    @NonNull
    public abstract Data merge(@NonNull List<Data> inputs);

    /**
     * Returns null instead of throwing when the class cannot be loaded, is not an InputMerger, or
     * has no accessible no-argument constructor; callers must check for null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static InputMerger createInputMerger(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            // The failure is only logged; the exception is not rethrown.
            androidx.work.Logger.get().error(TAG, "Trouble instantiating + " + className, e);
        }

        return null;
    }
}
