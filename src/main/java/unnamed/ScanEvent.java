/*
 * ScanEvent records one scan's outcome (time, duration, level, trigger, success, detection count,
 * path and scanned items) and can write itself to and restore itself from integer-keyed values.
 * Builder fills a single ScanEvent either setter by setter or from a ScanJob, mapping the job type
 * to a ScanTrigger and wrapping each scannable in a DetectionWrapper. onEventReceived writes under
 * keys 0 to 6 and onStatusChanged reads the same keys back, so the two must change together.
 * scanPath and rowId are not among the written values.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ScanEvent implements Counter2, ResultListener6 {

    public static class Builder {

        /**
         * The builder owns one event from the start; every setter mutates it and build returns
         * that same instance, so two build calls yield the same object.
         */
        public ScanEvent scanEvent = new ScanEvent();

        public Builder withItem(DetectionWrapper item) {
            scanEvent.addItem(item);
            return this;
        }


        public ScanEvent build() {
            validate();
            return scanEvent;
        }

        /**
         * Only logs at debug level when the trigger is null or UNDEFINED; it never throws, so
         * build always returns the event.
         */
        public final void validate() {
            if (scanEvent.scanTrigger == null || scanEvent.scanTrigger == ScanTrigger.UNDEFINED) {
                Logger2.logDebug(Builder.class, "${433}");
            }
        }

        public Builder fromScanJob(final ScanJob scanJob) {
            // The job's creation Date becomes the event timestamp in epoch milliseconds.
            setTimestamp(scanJob.getCreatedAt().getTime());
            setScanDuration(scanJob.getTimestamp());
            setScanLevel(scanJob.getScanNumber());
            setSuccessful(scanJob.isCompleted());
            scanEvent.scanPath = scanJob.getLabel();
            setDetectionCount(scanJob.getPriority());


            // SCAN_WHILE_CHARGING maps to ON_CHARGING, and the other listed types map to the
            // trigger of the same name; any other type is only logged and leaves the trigger
            // unchanged, usually UNDEFINED, which validate then logs again.
            switch (scanJob.getType()) {
                case ON_DEMAND:
                    setScanTrigger(ScanTrigger.ON_DEMAND);
                    break;
                case SCHEDULED:
                    setScanTrigger(ScanTrigger.SCHEDULED);
                    break;
                case SCAN_WHILE_CHARGING:
                    setScanTrigger(ScanTrigger.ON_CHARGING);
                    break;
                case REMOTE_SCAN:
                    setScanTrigger(ScanTrigger.REMOTE_SCAN);
                    break;
                case FIRST_SCAN:
                    setScanTrigger(ScanTrigger.FIRST_SCAN);
                    break;
                case USB_SCAN:
                    setScanTrigger(ScanTrigger.USB_SCAN);
                    break;
                case TV_BOOT_UP_SCAN:
                    setScanTrigger(ScanTrigger.TV_BOOT_UP_SCAN);
                    break;
                case EXTERNAL_MEDIA_SCAN:
                    setScanTrigger(ScanTrigger.EXTERNAL_MEDIA_SCAN);
                    break;
                default:
                    Logger2.logDebug(ScanEvent.class, "${432}", scanJob.getType());
                    break;
            }

            // Each scannable is appended through addItem, so the first one swaps the empty list
            // for an ItemList; a job with no scannables leaves items empty.
            List<ListEntry> scannables = scanJob.getScannable();
            for (ListEntry scannable : scannables) {
                scanEvent.addItem(new DetectionWrapper(scannable));
            }

            return this;
        }

        public Builder setSuccessful(boolean successful) {
            scanEvent.successful = successful;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            scanEvent.timestamp = timestamp;
            return this;
        }

        public Builder setScanDuration(long scanDuration) {
            scanEvent.scanDuration = scanDuration;
            return this;
        }

        public Builder setScanLevel(int scanLevel) {
            scanEvent.scanLevel = scanLevel;
            return this;
        }

        public Builder setScanTrigger(ScanTrigger scanTrigger) {
            scanEvent.scanTrigger = scanTrigger;
            return this;
        }

        /**
         * Goes through setValue, the interface setter, which stores rowId.
         */
        public Builder setRowId(int rowId) {
            scanEvent.setValue(rowId);
            return this;
        }

        public Builder setDetectionCount(int detectionCount) {
            scanEvent.detectionCount = detectionCount;
            return this;
        }
    }

    public enum ScanTrigger {
        UNDEFINED,
        ON_ACCESS,
        ON_DEMAND,
        ON_CHARGING,
        SCHEDULED,
        FAILED_ANOTHER_SCAN_IN_PROGRESS,
        REMOTE_SCAN,
        FIRST_SCAN,
        USB_SCAN,
        TV_BOOT_UP_SCAN,
        EXTERNAL_MEDIA_SCAN,
    }

    public int rowId;

    public long timestamp;

    public long scanDuration;

    /**
     * Reports success of this scan
     */
    public boolean successful;

    public int detectionCount;

    /**
     * Scan level used for this scan
     */
    public int scanLevel;

    /**
     * How was this scan triggered
     */
    public ScanTrigger scanTrigger = ScanTrigger.UNDEFINED;

    public String scanPath;

    /**
     * Starts as the shared immutable empty list; addItem and onEventReceived compare against
     * Collections.EMPTY_LIST by identity to mean no items have been added yet.
     */
    public List<ListEntry> items = Collections.emptyList();

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * A scan whose job did not complete is logged as canceled.
     */
    public boolean isCanceled() {
        return !successful;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getScanDuration() {
        return scanDuration;
    }

    public int getScanLevel() {
        return scanLevel;
    }

    public ScanTrigger getScanTrigger() {
        return scanTrigger;
    }

    public int getDetectionCount() {
        return detectionCount;
    }

    public List<ListEntry> getItems() {
        return items;
    }

    public void addItem(final ListEntry item) {
        // The shared empty list rejects add, so it is replaced by a fresh ItemList before the
        // first item is stored.
        if (items == Collections.EMPTY_LIST) {
            items = new ItemList();
        }

        items.add(item);
    }

    /**
     * Count the actual number of detections
     *
     * @return count the objects that were detected
     */
    public int countDetected() {
        int detectedCount = 0;

        // Counts only items whose isInfected is true and ignores the detectionCount field; for
        // three items with one infected the result is 1.
        for (ListEntry item : items) {
            if (item.isInfected()) {
                ++detectedCount;
            }
        }

        return detectedCount;
    }


    public ScanEvent() {
        // nothing to do
    }

    /**
     * On-access constructor: current time, scan level 1, trigger ON_ACCESS and a single wrapped
     * item.
     */
    public ScanEvent(final ListEntry scanEntry) {
        timestamp = new Date().getTime();
        scanLevel = 1;
        scanTrigger = ScanTrigger.ON_ACCESS;

        addItem(new DetectionWrapper(scanEntry));
    }

    public ScanEvent(final ScanEntry scanEntry) {
        timestamp = new Date().getTime();
        scanLevel = 1;
        scanTrigger = ScanTrigger.ON_ACCESS;

        addItem(new DetectionWrapper(scanEntry));
    }

    /**
     * Sets only the time and trigger; scanLevel stays 0, successful stays false and items stays
     * empty.
     */
    public ScanEvent(final ScanTrigger scanTrigger) {
        timestamp = new Date().getTime();
        this.scanTrigger = scanTrigger;
    }

    @Override
    public int getValue() {
        return rowId;
    }

    @Override
    public void setValue(int value) {
        rowId = value;

    }


    @Override
    public void onEventReceived(ValueWriter eventWriter) {
        // The trigger is stored by its constant name, so renaming a ScanTrigger constant makes
        // previously written events unreadable by onStatusChanged.
        eventWriter.writeString(5, scanTrigger.name());
        eventWriter.writeInt(6, detectionCount);
        eventWriter.writeLong(0, timestamp);
        eventWriter.writeLong(1, scanDuration);
        eventWriter.writeInt(2, scanLevel);
        eventWriter.writeBoolean(3, successful);
        // Key 4 is written only once an item was added; the cast relies on items being either the
        // empty list or an ItemList, as addItem and onStatusChanged leave it.
        if (items != Collections.EMPTY_LIST) {
            eventWriter.writeObject(4, (ItemList) items);
        }
    }

    @Override
    public void onStatusChanged(ValueStore valueStore) {
        // Enum.valueOf throws IllegalArgumentException when the stored name matches no ScanTrigger
        // constant.
        scanTrigger = Enum.valueOf(ScanTrigger.class, valueStore.getString(5));
        detectionCount = valueStore.getInt(6);
        timestamp = valueStore.getLong(0);
        scanDuration = valueStore.getLong(1);
        scanLevel = valueStore.getInt(2);
        successful = valueStore.getBoolean(3);

        // When key 4 is absent, items keeps its current value rather than being cleared.
        if (valueStore.hasValue(4)) {
            items = valueStore.getNested(4, ItemList.class);
        }

    }


}
