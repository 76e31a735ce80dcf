package unnamed;

import java.util.HashSet;

/**
 * The disposables of a {@link DisposableGroup}.
 */
public final class DisposableSet extends HashSet<RefreshableState> {
}
