/*
 * Wraps a map entry and an EntryHandler into a Runnable. Running it passes both to
 * EntryDispatcher.dispatch, so the dispatch can be handed to an executor or handler and run later.
 */
package unnamed;

import java.util.Map;

public final class EntryTask implements Runnable {
  public final Map.Entry entry;
  public final EntryHandler target;

  public EntryTask(Map.Entry entry, EntryHandler target) {
    this.entry = entry;
    this.target = target;
  }

  public static Runnable create(Map.Entry entry, EntryHandler target) {
    return new EntryTask(entry, target);
  }

  @Override
  public void run() {
    EntryDispatcher.dispatch(this.entry, this.target);
  }
}
