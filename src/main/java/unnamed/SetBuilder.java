package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetBuilder<T> {

  public final List<T> items;

  /**
   * The size is only an initial capacity; the list grows beyond it.
   */
  public SetBuilder(int size) {
    this.items = new ArrayList<>(size);
  }

  /**
   * Creates a new instance of {@link SetBuilder}.
   *
   * @param size Expected size of the {@link Set}.
   * @param <T> Set input type.
   */
  public static <T> SetBuilder<T> create(int size) {
    return new SetBuilder<>(size);
  }

  /**
   * Adds an item to the {@link SetBuilder}.
   */
  public SetBuilder<T> add(T item) {
    // Null items are rejected when added, because the built set cannot hold them.
    items.add(dagger.internal.Preconditions.checkNotNull(item, "Set contributions cannot be null"));
    return this;
  }

  /**
   * Adds all the items in a collection to the {@link SetBuilder}.
   */
  public SetBuilder<T> addAll(Collection<? extends T> items) {
    // Every item is checked before any is added, so one null leaves the builder unchanged.
    for (T item : items) {
      dagger.internal.Preconditions.checkNotNull(item, "Set contributions cannot be null");
    }
    this.items.addAll(items);
    return this;
  }

  /**
   * Creates a new unmodifiable set from this builder.
   */
  public Set<T> build() {
    // Duplicates collapse only in the default case; with 0 or 1 items a shared immutable set is
    // returned.
    switch (items.size()) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(items.get(0));
      default:
        Set<T> contributionsSet = new HashSet<>(items);
        return Collections.unmodifiableSet(contributionsSet);
    }
  }
}
