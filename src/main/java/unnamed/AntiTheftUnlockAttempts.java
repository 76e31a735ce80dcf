/*
 * Offers a fixed, lazily built list of unlock-attempt limits (2, 3 and 5) and looks one up by its
 * count; each limit renders as a localized plural status string for its attempt count.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

import java.util.Iterator;
import java.util.LinkedList;

public class AntiTheftUnlockAttempts {

    public static LinkedList<UnlockAttemptLimit> attemptLimits = null;

    public static class UnlockAttemptLimit {

        public final int maxAttempts;

        public UnlockAttemptLimit(int maxAttempts) {
            this.maxAttempts = maxAttempts;
        }

        public int getMaxAttempts() {
            return maxAttempts;
        }

        @Override
        @NonNull
        public String toString() {
            return ResourceUtils.getQuantityString(R.plurals.antitheft_max_failed_unlock_attempts_status, maxAttempts);
        }
    }

    /**
     * Returns the cached list entry with the same count; an unlisted count such as 4 gets a new
     * limit of 3, which is a separate object from the listed one.
     */
    public static UnlockAttemptLimit getLimitFor(int maxAttempts) {
        for (UnlockAttemptLimit limit : getLimits()) {
            if (limit.getMaxAttempts() == maxAttempts) {
                return limit;
            }
        }

        return new UnlockAttemptLimit(3);
    }

    public static LinkedList<UnlockAttemptLimit> getLimits() {
        if (attemptLimits == null) {
            // Built on the first getLimits call and reused afterwards, so the entries keep their
            // identity across lookups.
            attemptLimits = new LinkedList<UnlockAttemptLimit>() {{
                add(new UnlockAttemptLimit(2));
                add(new UnlockAttemptLimit(3));
                add(new UnlockAttemptLimit(5));
            }};
        }
        return attemptLimits;
    }
}
