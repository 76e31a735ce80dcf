/*
 * Presents a ListEntry as a Counter2 whose value is the level field. Event and status
 * notifications, and isResolved, are forwarded to the entry's data object.
 */
package unnamed;

public class DetectionWrapper extends ListEntry implements Counter2 {

    public int level;

    public DetectionWrapper() {
    }

    @Override
    public int getValue() {
        return level;
    }

    @Override
    public void setValue(int value) {
        level = value;
    }

    @Override
    public void onEventReceived(ValueWriter writer) {
        getData().onEventReceived(writer);
    }

    @Override
    public void onStatusChanged(ValueStore store) {
        getData().onStatusChanged(store);
    }

    public boolean isResolved() {
        // Reports the data's isInfected result as-is.
        return getData().isInfected();
    }

    public DetectionWrapper(String title, String description, String fileUri, String eventSeverity) {
        // The super call takes eventSeverity before fileUri, and -1 as its last argument.
        super(title, description, eventSeverity, fileUri, -1);
    }

    public DetectionWrapper(ListEntry entry) {
        super(entry);
    }

    public DetectionWrapper(ScanEntry item) {
        // Calls no super constructor with arguments; the only state set is the item's status,
        // stored as data.
        setData(item.getStatus());
    }
}
