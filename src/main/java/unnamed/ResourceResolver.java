package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Defines a contract for resolving {@link InputMerger} classes by name.
 */
public abstract class ResourceResolver {

    /**
     * Looks up the {@link InputMerger} for the given class name.
     *
     * @param workerClassName The fully qualified {@link InputMerger} class name
     * @return The matching {@link InputMerger} or {@code null} if none could be found
     */
    public abstract @Nullable
    InputMerger lookup(@NonNull String workerClassName);

    /**
     * Looks up the {@link InputMerger} for the given class name, falling back to
     * {@link InputMerger#createInputMerger(String)} when the lookup returns {@code null}.
     *
     * @param workerClassName The fully qualified {@link InputMerger} class name
     * @return The resolved {@link InputMerger} or {@code null}
     * @hide
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final @Nullable
    InputMerger resolve(@NonNull String workerClassName) {

        InputMerger worker = lookup(workerClassName);
        // A non-null lookup result always wins. Otherwise createInputMerger decides, and its
        // result, null included, is returned unchanged.
        return worker != null ? worker : InputMerger.createInputMerger(workerClassName);
    }

    /**
     * Creates a ResourceResolver whose lookup always returns {@code null}, so that
     * {@link #resolve(String)} always uses {@link InputMerger#createInputMerger(String)}.
     *
     * @return An empty {@link ResourceResolver}
     * @hide
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static @NonNull
    ResourceResolver createEmpty() {
        // Stateless anonymous subclass. Every call returns a new instance, and every name it is
        // given ends up at the createInputMerger fallback.
        return new ResourceResolver() {
            @Override
            public @Nullable
            InputMerger lookup(@NonNull String workerClassName) {
                return null;
            }
        };
    }
}
