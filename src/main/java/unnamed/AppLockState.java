/*
 * App-lock security events with numeric codes, all grouped under the APPLOCK module, plus a lookup
 * from a code back to its constant.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum  AppLockState implements SecurityEvent2 {

    UNDEFINED(-1),
    PROTECTED_APPS(0),
    APP_UNLOCKED(1),
    APP_UNAUTHORIZED_ATTEMPTS(2);

    public int code;

    AppLockState(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

    @NonNull
    @Override
    public ProductModule getGroup() {
        return ProductModule.APPLOCK;
    }

    @NonNull
    public static AppLockState fromCode(int code) {

        // Linear scan over values(); an unknown code, or -1, yields UNDEFINED, so the result is
        // never null.
        AppLockState event = UNDEFINED;

        for (AppLockState item : values()) {
            if (code == item.getCode()) {
                event = item;
                break;
            }
        }

        return event;
    }
}
