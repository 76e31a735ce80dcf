/*
 * Snapshot of a total plus per-key counts. The map is stored and returned as given, so callers
 * share the same instance.
 */
package unnamed;

import java.util.HashMap;

public class CounterSnapshot {

    public long total;
    public HashMap<String, Long> counts;

    public CounterSnapshot(long total, HashMap<String, Long> counts) {
        this.total = total;
        this.counts = counts;
    }

    public HashMap<String, Long> getCounts() {
        return counts;
    }

    public long getTotal() {
        return total;
    }
}
