/*
 * Exposes a fixed Kotlin version object through a static getter.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AppVersionKt {

    @JvmStatic
    @NotNull
    public static final kotlin.KotlinVersion getAppVersion() {
        return new kotlin.KotlinVersion(1, 4, 21);
    }
}
