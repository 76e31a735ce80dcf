/*
 * Enum of lock triggers, each given an integer code that the constructor accepts but does not
 * store.
 */
package unnamed;

import com.quanorix.framework.proguard.Keep;

public enum LockTrigger {
    /**
     * Unspecified reason.
     */
    @Keep NONE(0),

    @Keep DEVICE_ADMIN_EXTERNAL_ATTEMPT_TO_REMOVE(3),

    @Keep UNKNOWN_SIM(2),

    @Keep PASSWORD_FAILED(6),

    @Keep PORTAL_REQUEST(5);

    LockTrigger(int code) {
    }
}
