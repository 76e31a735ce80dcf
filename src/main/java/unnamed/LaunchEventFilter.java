/*
 * Declares three yes/no checks on a RefreshableState event: accepted, blocked, pending.
 */
package unnamed;

public interface LaunchEventFilter {

    boolean accepts(RefreshableState event);

    boolean isBlocked(RefreshableState event);

    boolean isPending(RefreshableState event);
}
