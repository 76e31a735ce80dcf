/*
 * Collects suspicious-activity entries grouped by EventKey while recording is enabled; recording
 * is off by default, so addEntry drops everything until setEnabled3(true).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuspiciousActivityLog extends ScanContext {
    public Map<EventKey, List<Object>> entries = new HashMap<>();

    public boolean enabled3;

    public SuspiciousActivityLog() {
        super(ScanContextType.SUSPICIOUS_ACTIVITY);
    }

    public void addEntry(EventKey type, Object entry) {
        if (enabled3) {
            List<Object> entries = this.entries.get(type);
            // A key's list is created on its first entry.
            if (null == entries) {
                entries = new ArrayList<>();
                this.entries.put(type, entries);
            }

            entries.add(entry);
        }
    }

    /**
     * Clearing keeps the enabled flag as it is.
     */
    public void clearEntries() {
        entries.clear();
    }

    public List<Object> entriesFor(EventKey type) {
        // Returns null for a key never added or after clearEntries, and otherwise the live
        // internal list.
        List<Object> list = entries.get(type);

        return list;
    }

    public boolean isEnabled5() {
        return enabled3;
    }

    public void setEnabled3(boolean enabled3) {
        this.enabled3 = enabled3;
    }
}
