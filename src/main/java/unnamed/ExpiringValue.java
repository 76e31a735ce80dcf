package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named value (a licence of the account) with the time it expires, in milliseconds since the
 * epoch.
 */
public class ExpiringValue implements ResultListener6 {

    public String value;

    public long expiryTime;

    public ExpiringValue() {
    }

    public ExpiringValue(String value, long expiryTime) {
        this.value = value;
        this.expiryTime = expiryTime;
    }

    /**
     * Copies the loaded items into a typed list; the items must already be ExpiringValue objects.
     */
    public static List<ExpiringValue> fromItems(List list) {
        List<ExpiringValue> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                result.add((ExpiringValue) item);
            }
        }
        return result;
    }

    public String getValue() {
        return value;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public boolean isExpired() {
        return expiryTime <= System.currentTimeMillis();
    }

    @Override
    public void onEventReceived(ValueWriter writer) {
        writer.writeString(1, value);
        writer.writeLong(2, expiryTime);
    }

    @Override
    public void onStatusChanged(ValueStore reader) {
        value = reader.getString(1);
        expiryTime = reader.getLong(2);
    }
}
