/*
 * Declares an options interface with two keys, a String target name and a Class target class, each
 * built from a string id and a value type, plus a name lookup that takes a default.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public interface CameraTargetOptions<T> extends androidx.camera.core.impl.a0 {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    androidx.camera.core.impl.p.a<String> TARGET_NAME = androidx.camera.core.impl.p.a.a("camerax.core.target.name", String.class);

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    androidx.camera.core.impl.p.a<Class<?>> TARGET_CLASS = androidx.camera.core.impl.p.a.a("camerax.core.target.class", Class.class);

    /**
     * Both the default and the returned name may be null.
     */
    @Nullable
    String resolveTargetName(@Nullable String defaultName);
}
