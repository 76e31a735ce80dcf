/*
 * Holds one scan run built from a ScanRequest. The `excluded` list holds every added item, and
 * scannable and deferred partitions of it are computed on demand. filterScannable and prepend push
 * items onto the front of that list and drop both partitions. getScannable and getDeferred then
 * rebuild the partitions from the two exclusion flags. setExclusions drops the partitions only
 * when a flag actually changes value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ScanJob implements Cloneable {

    public ScanType type;
    public String label;
    public int priority;

    public long timestamp;
    public int scanNumber;
    public boolean completed;
    /**
     * Set when the job object is created, independent of the request.
     */
    public Date createdAt = new Date();
    public boolean cancelled;
    public boolean finished;

    /**
     * Master list of all added items, newest first; the two lists below are derived from it.
     */
    public List<ListEntry> excluded = new LinkedList<>();
    public List<ListEntry> scannable = new LinkedList<>();
    public List<ListEntry> deferred = new LinkedList<>();

    public boolean excludeSystem;
    public boolean excludeMedia;

    /**
     * Only type, label, priority and the cancelled/finished flags are copied, so the job starts
     * with empty lists.
     */
    public ScanJob(ScanRequest request) {
        this.type = request.getType();
        this.label = request.getLabel();
        this.priority = request.getPriority();
        this.cancelled = request.isCancelled();
        this.finished = request.isFinished();
    }

    /**
     * Returns null for null input. Otherwise it returns the new items that would land in the
     * scannable partition. Every new item is added to the master list, including those filtered
     * out.
     */
    public List<ListEntry> filterScannable(List<ListEntry> scanItems) {
        List<ListEntry> remaining = null;
        if (scanItems != null) {
            remaining = new ArrayList<>();
            for (ListEntry item : scanItems) {
                // Items already present, by equals, are neither added again nor returned.
                if (excluded.contains(item)) {
                    continue;
                }
                prepend(item);
                // Same test as in rebuildPartitions: an item is kept unless it is unwanted with
                // system exclusion off, or unsafe with media exclusion off.
                if (excludeSystem || !AppFilter.isUnwanted(item)) {
                    if (!excludeMedia && UnsafeItemFilter.isUnsafe(item)) {
                        continue;
                    }
                    remaining.add(item);
                }
            }
        }
        return remaining;
    }

    public final void prepend(ListEntry item) {
        // Front insertion keeps newest items first; setting both partitions to null marks them
        // stale.
        excluded.add(0, item);
        scannable = null;
        deferred = null;
    }

    /**
     * Each scan type carries a fixed integer code returned by getValue; UNDEFINED uses -1.
     */
    public enum ScanType {
        UNDEFINED(-1),
        ON_DEMAND(0x3010100),
        ON_ACCESS(0x3010101),
        ON_SILENT(0x3010102),
        SCAN_WHILE_CHARGING(0x3010103),
        SCHEDULED(0x3010104),
        REMOTE_SCAN(0x3010106),
        FIRST_SCAN(0x3010105),
        TV_BOOT_UP_SCAN(0x3010107),
        USB_SCAN(0x3010108),
        EXTERNAL_MEDIA_SCAN(0x3010109);

        public int value;

        ScanType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public boolean isCompleted() {
        return completed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<ListEntry> getDeferred() {
        if (deferred == null) {
            rebuildPartitions();
        }
        return deferred;
    }

    public int getScanNumber() {
        return scanNumber;
    }

    public List<ListEntry> getScannable() {
        if (scannable == null) {
            rebuildPartitions();
        }
        return scannable;
    }

    /**
     * Scannable items without an index; countPending returns the same count without building a
     * list.
     */
    public List<ListEntry> getPendingItems() {
        List<ListEntry> unindexed = new ArrayList<>();
        for (ListEntry item : getScannable()) {
            if (!item.hasIndex()) {
                unindexed.add(item);
            }
        }
        return unindexed;
    }

    public int countPending() {
        int count = 0;
        for (ListEntry item : getScannable()) {
            if (!item.hasIndex()) {
                count++;
            }
        }
        return count;
    }

    public final void rebuildPartitions() {
        // Rebuilds only when at least one partition has been dropped.
        if (scannable != null && deferred != null) {
            return;
        }

        scannable = new ArrayList<>(excluded.size());
        deferred = new ArrayList<>(excluded.size());

        // With both exclusions on, nothing is deferred and every item is scannable.
        if (excludeSystem && excludeMedia) {
            scannable = new ArrayList<>(excluded);
            deferred = new ArrayList<>();
            return;
        }

        for (ListEntry item : excluded) {
            // Example: an unwanted item with excludeSystem false is deferred; with excludeSystem
            // true and the item not unsafe, it is scannable.
            boolean defer = (AppFilter.isUnwanted(item) && !excludeSystem) || (UnsafeItemFilter.isUnsafe(item) && !excludeMedia);
            if (defer) {
                deferred.add(item);
            } else {
                scannable.add(item);
            }
        }
    }

    public String getLabel() {
        return label;
    }

    public int getPriority() {
        return priority;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public ScanType getType() {
        return type;
    }

    public boolean hasScannable() {
        return !getScannable().isEmpty();
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void markCompleted() {
        completed = true;
    }

    public void setExclusions(boolean excludeSystemAps, boolean excludeMedia) {
        // Unchanged flags leave the cached partitions in place.
        if (this.excludeSystem != excludeSystemAps || this.excludeMedia != excludeMedia) {
            this.excludeSystem = excludeSystemAps;
            this.excludeMedia = excludeMedia;
            deferred = null;
            scannable = null;
        }
    }

    /**
     * Timestamp and scan number are always set together.
     */
    public void setTimestamp(long timestamp, int scanNumber) {
        this.timestamp = timestamp;
        this.scanNumber = scanNumber;
    }
}
