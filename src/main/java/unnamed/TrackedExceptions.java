package unnamed;

/**
 * Value type of the LAST_TRACKED_EXCEPTIONS setting (PreferenceKeys3.lastTrackedExceptions). No
 * code reads its contents, so it declares no members.
 */
public final class TrackedExceptions {
}
