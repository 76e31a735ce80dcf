/*
 * Lists the app lock kinds, PIN with id 1 and pattern with id 2, building the list on first use. A
 * lookup by id falls back to a new PIN entry when no id matches.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.LinkedList;

public class LockTypes {
    public static LinkedList<LockType> lockTypes;

    public static LockType findLockType(int id) {
        for (LockType lockType : getLockTypes()) {
            if (lockType.getId() == id) {
                return lockType;
            }
        }

        // For example, findLockType(5) matches nothing and returns a fresh PIN LockType, not the
        // instance held in the list.
        return new LockType(1, R.string.app_lock_pin);
    }

    public static LinkedList<LockType> getLockTypes() {
        if(lockTypes == null) {
            lockTypes = new LinkedList<LockType>() {{
              add(new LockType(1, R.string.app_lock_pin));
              add(new LockType(2, R.string.app_lock_pattern));
            }};
        }
        return lockTypes;
    }

    public static class LockType {
        public final int id;
        public final int nameResId;

        public LockType(int id, int nameResId) {
            this.id = id;
            this.nameResId = nameResId;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            // Gives the localized name from the string resource, so anything that displays these
            // objects shows that text.
            return ResourceUtils.getString(nameResId);
        }
    }
}
