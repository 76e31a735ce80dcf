/*
 * Raw List that adds asUnmodifiable, returning a List of unknown element type.
 */
package unnamed;

import java.util.List;

public interface ReadOnlyList extends List {
    List<?> asUnmodifiable();
}
