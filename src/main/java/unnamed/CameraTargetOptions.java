/*
 * Declares string-keyed configuration options for a target's name and class, read through the
 * ReadableConfig it extends; implementers resolve the target name against a caller-supplied
 * fallback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public interface CameraTargetOptions<T> extends androidx.camera.core.impl.ReadableConfig {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    androidx.camera.core.impl.Config.Option<String> TARGET_NAME = androidx.camera.core.impl.Config.Option.create("camerax.core.target.name", String.class);

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    androidx.camera.core.impl.Config.Option<Class<?>> TARGET_CLASS = androidx.camera.core.impl.Config.Option.create("camerax.core.target.class", Class.class);

    /**
     * The fallback may be null, so callers must accept a null result.
     */
    @Nullable
    String resolveTargetName(@Nullable String defaultName);
}
