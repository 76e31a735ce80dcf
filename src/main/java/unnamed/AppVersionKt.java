package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AppVersionKt {

    @JvmStatic
    @NotNull
    public static final AppVersion2 getAppVersion() {
        // Version fixed at 1.4.21; a new object is built on each call.
        return new AppVersion2(1, 4, 21);
    }
}
