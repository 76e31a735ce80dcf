/*
 * Supplies a fixed catalogue of three app-lock session types. Each type pairs an integer code with
 * a string resource that serves as its display text. getSessionTypes builds one shared list on
 * first use and returns that same instance afterwards. findByCode searches that list and falls
 * back to a code-0 entry when no code matches.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

import java.util.LinkedList;

public class AppLockSessionTypes {

    public static class SessionType {
        public final int code;
        public final int labelResId;

        public SessionType(int code, int labelResId) {
            this.code = code;
            this.labelResId = labelResId;
        }

        public int getCode() {
            return code;
        }

        @NonNull
        @Override
        public String toString() {
            // The label is looked up each time toString runs, so the text follows the current
            // resources, for example when the list backs a spinner adapter.
            return ResourceUtils.getString(labelResId);
        }
    }

    /**
     * Static and mutable: null until the first getSessionTypes call, then shared by every caller.
     */
    public static LinkedList<SessionType> sessionTypes;

    public static LinkedList<SessionType> getSessionTypes() {
        if (sessionTypes == null) {
            sessionTypes = new LinkedList<SessionType>() {
                {
                    add(new SessionType(0, R.string.app_lock_session_type_immediately));
                    add(new SessionType(1, R.string.app_lock_session_type_screen_locked));
                    add(new SessionType(2, R.string.app_lock_session_type_auto_expiration));
                }
            };
        }
        return sessionTypes;
    }

    public static SessionType findByCode(int code) {
        SessionType ret = null;
        for (SessionType type: getSessionTypes()) {
            if (type.getCode() == code) {
                ret = type;
                break;
            }
        }
        // An unknown code, such as 7, returns a newly built code-0 object with the same content as
        // the first list entry, but it is not the same instance.
        if (ret == null) {
            ret = new SessionType(0, R.string.app_lock_session_type_immediately);
        }
        return ret;
    }

}
