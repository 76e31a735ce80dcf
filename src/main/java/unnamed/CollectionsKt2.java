/*
 * Collects a Sequence into collections. toCollection drains the sequence into a collection the
 * caller supplies, toMutableList uses it with a fresh ArrayList, and toList passes that list on
 * through hz0.d.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CollectionsKt2 extends xm5 {

    @NotNull
    public static final <T, C extends Collection<? super T>> C toCollection(@NotNull Sequence<? extends T> $this$toCollection, @NotNull C destination) {
	Intrinsics.d($this$toCollection, "$this$toCollection");
	Intrinsics.d(destination, "destination");
	// The sequence is iterated once, front to back, and each element is added in order, so an
	// ArrayList keeps sequence order while a Set destination drops duplicates by its own add
	// rules.
	for (Iterator<? extends T> iterator = $this$toCollection.iterator(); iterator.hasNext();) {
	    T item = iterator.next();
	    destination.add(item);
	}
	// Returns the same destination instance it was given, and any elements it already held are
	// kept.
	return destination;
    }

    @NotNull
    public static final <T> List<T> toList(@NotNull Sequence<? extends T> $this$toList) {
	Intrinsics.d($this$toList, "$this$toList");
	return hz0.d(toMutableList($this$toList));
    }

    @NotNull
    public static final <T> List<T> toMutableList(@NotNull Sequence<? extends T> $this$toMutableList) {
	Intrinsics.d($this$toMutableList, "$this$toMutableList");
	// A new ArrayList is made on each call, so no two calls share a result list.
	return toCollection($this$toMutableList, new ArrayList<T>());
    }

}
