/*
 * Counts failed password and fingerprint attempts and imposes escalating lockouts. After three
 * failures the time is recorded, and while the current level's delay runs (30 s up to 10 min, last
 * entry reused beyond the table), further failures are ignored. Any correct password, correct
 * fingerprint or portal authentication resets level and counters. Time comes from FileUtils2's
 * stored timestamp.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class LockoutManager extends BaseCommandHandler {
    public static final int[] lockoutDelaysMs = {30 * 1000, 60 * 1000, 2 * 60 * 1000, 4 * 60 * 1000, 5 * 60 * 1000, 10 * 60 * 1000};
    public int failedAttempts = 0;
    public long lastFailureTime = 0;
    public int lockoutLevel = 0;

    @Handler(declaredIn = EventType.class, key = "INCORRECT_FINGERPRINT_LOCKOUT")
    public void onFingerprintLockout() {
        // A fingerprint lockout counts as reaching the failed attempt threshold.
        failedAttempts = 3;
        // With no lockout recorded the increment makes the count 4 and a lockout starts at once;
        // after an expired lockout, registerFailure clears the count first, leaving 1.
        onSecurityPasswordIncorrect();
    }

    @Handler(declaredIn = EventType.class, key = "INCORRECT_SECURITY_PASSWORD")
    public void onSecurityPasswordIncorrect() {
        long currentTime = ServiceLocator2.get(FileUtils2.class).getStoredTimestamp();

        if (!isLockedNow(currentTime)) {
            // A failure after a lockout expires raises the level and restarts the count: e.g.
            // level 0 expired, a failure gives level 1 and count 1, and two more start a 60 s
            // lockout.
            if (!isFirstFailure()) {
                registerFailure();
            }
            failedAttempts++;

            if (isThresholdReached()) {
                lastFailureTime = currentTime;
            }
        }
    }

    public final void resetCounters() {
        failedAttempts = 0;
        lastFailureTime = 0;
    }

    public final long elapsedSinceLastFailure(long currentTime) {
        return currentTime - lastFailureTime;
    }

    public final boolean isThresholdReached() {
        return failedAttempts >= 3;
    }

    @Handler(declaredIn = CommandTypes.class, key = "${1453}")
    public int getRemainingLockoutSeconds() {
        long currentTime = ServiceLocator2.get(FileUtils2.class).getStoredTimestamp();
        long remainingMs = 0;

        if (isLockedNow(currentTime)) {
            remainingMs = currentLockoutDelay() - elapsedSinceLastFailure(currentTime);
        }

        // The value is in milliseconds, e.g. 45000 when 15 s of a 60 s lockout have passed, and 0
        // when not locked.
        return (int) remainingMs;
    }

    public final int currentLockoutDelay() {
        return lockoutLevel < lockoutDelaysMs.length
                ? lockoutDelaysMs[lockoutLevel] : lockoutDelaysMs[lockoutDelaysMs.length - 1];
    }

    @Handler(declaredIn = EventType.class, key = "ECP_PORTAL_AUTHENTICATION_SUCCESS")
    public void onEcpAuthenticated() {
        lockoutLevel = 0;
        resetCounters();
    }

    public final boolean isLockedNow(long currentTime) {
        // A lastFailureTime of 0 means no lockout has been recorded.
        return lastFailureTime != 0
                && elapsedSinceLastFailure(currentTime) < currentLockoutDelay();
    }

    public final void registerFailure() {
        lockoutLevel++;
        resetCounters();
    }

    public final boolean isFirstFailure() {
        return lastFailureTime == 0;
    }

    @Handler(declaredIn = EventType.class, key = "CORRECT_FINGERPRINT_PASSWORD")
    public void onFingerprintCorrect() {
        lockoutLevel = 0;
        resetCounters();
    }

    @Handler(declaredIn = EventType.class, key = "CORRECT_SECURITY_PASSWORD")
    public void onSecurityPasswordCorrect() {
        lockoutLevel = 0;
        resetCounters();
    }
}
