/*
 * An identifier for a notification made of a type id, an optional owner and optional data, with a
 * separate state value. The id can be turned into an Android Bundle and back using the keys
 * "type_id", "owner" and "data". It can also be written to and read from a ServerEntry through the
 * ReadyState callbacks. Equality compares the three id fields with null-safe checks and ignores
 * state.
 */
package unnamed;

import android.os.Bundle;

public class NotificationId implements ReadyState {

    //region Fields
    public int typeId;
    public String owner;
    public String data;


    /**
     * Kept for ReadyState only, and not part of equals, hashCode, toString or the Bundle.
     */
    public int state;
    //endregion

    //region Getters & Setters
    public int getTypeId() {
        return typeId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }
    //endregion


    public NotificationId() {

    }

    public NotificationId(int typeId) {
        this(typeId, null, null);
    }

    public NotificationId(int typeId, String owner, String data) {
        this.data = data;
        this.owner = owner;
        this.typeId = typeId;
    }

    public NotificationId(Bundle bundle) {
        // Bundle.getInt returns 0 when "type_id" is missing. Owner and data stay null unless their
        // keys are present.
        this.typeId = bundle.getInt("type_id");
        if (bundle.containsKey("data")) {
            this.data = bundle.getString("data");
        }
        if (bundle.containsKey("owner")) {
            this.owner = bundle.getString("owner");
        }
    }

    @Override
    public void addCallback(ResultCallback11 resultCallback) {
        // Keys for null fields are left out, so reading the entry back in removeCallback leaves
        // those fields as they were.
        ServerEntry result = new ServerEntry();

        result.putInt("type_id", typeId);

        if (owner != null) {
            result.putString("owner", owner);
        }

        if (data != null) {
            result.putString("data", data);
        }

        resultCallback.onResult(result);
    }

    @Override
    public void removeCallback(ThreatReader payloadSource) {
        ServerEntry notificationEntry = payloadSource.getData();

        // Owner and data are overwritten only when their keys exist. On an object that was already
        // filled in, absent keys keep the old values.
        this.typeId = notificationEntry.getInt("type_id");

        if (notificationEntry.containsKey("owner")) {
            this.owner = notificationEntry.getString("owner");
        }
        if (notificationEntry.containsKey("data")) {
            this.data = notificationEntry.getString("data");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NotificationId)) {
            return false;
        }

        NotificationId other = (NotificationId) obj;

        // Two ids are equal when the typeIds match and owner and data are either both null or
        // equal strings. For example, (3, null, "x") equals (3, null, "x") but not (3, "a", "x").
        return (this.typeId == other.typeId &&
                ((this.data == null && other.data == null) || (this.data != null && this.data.equals(other.data))) &&
                ((this.owner == null && other.owner == null) || (this.owner != null && this.owner.equals(other.owner))));
    }


    @Override
    public int hashCode() {
        // Starts from typeId. A non-null data doubles the value, and a non-null owner adds its
        // hash. For example, typeId 5 with data set and owner null gives 10. Ids that are equal
        // reach the same value.
        int hashCode = typeId;
        if (data != null) {
            hashCode += hashCode;
        }
        if (owner != null) {
            hashCode += owner.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return StringUtils.format("NotificationId type:%d owner:%s data:%s", typeId, owner, data);
    }

    /**
     * Returns Bundle with notification ID.
     */
    public Bundle toBundle() {
        // Writes the same keys that the Bundle constructor reads, so new
        // NotificationId(id.toBundle()) gives an id equal to the original.
        Bundle bundle = new Bundle();
        bundle.putInt("type_id", typeId);
        if (data != null) {
            bundle.putString("data", data);
        }
        if (owner != null) {
            bundle.putString("owner", owner);
        }
        return bundle;
    }
}
