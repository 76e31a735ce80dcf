/*
 * A message holding a type, a BackupRestorePermission header, a list of Permission items, a flag
 * and optional raw payload bytes. onEventReceived writes numbered fields 1 to 5, and
 * onStatusChanged reads the same numbers back, so the two methods must stay in step. Field 5 is
 * written only when a payload exists and read only when present.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MessageEnvelope implements ResultListener6 {

    public int type;

    public BackupRestorePermission header;

    public List<Permission> items;

    public boolean flagged;

    public IntentBytes<?> payload;

    public MessageEnvelope() {
    }

    @SuppressWarnings("unchecked")
    public <T extends ResultListener6> IntentBytes<T> getPayload() {
        return (IntentBytes<T>) payload;
    }

    public int getType() {
        return type;
    }

    public int getHeaderType() {
        // With no header, both getHeaderType and getHeaderFlags report 0 instead of failing.
        if (header == null) {
            return 0;
        }
        return header.getType();
    }

    public int getHeaderFlags() {
        if (header == null) {
            return 0;
        }
        return header.getFlags();
    }

    @Override
    public void onEventReceived(ValueWriter writer) {
        writer.writeBoolean(1, flagged);
        writer.writeObject(2, header);
        writer.writeObject(3, TypedList.wrap(items, Permission.class));
        writer.writeInt(4, type);

        if (payload != null) {
            writer.writeByteArray(5, payload.getData());
        }
    }

    public List<Permission> getItems() {
        return items;
    }

    @Override
    public void onStatusChanged(ValueStore reader) {
        flagged = reader.getBoolean(1);
        header = reader.getNested(2, BackupRestorePermission.class);

        // Items are read by filling a fresh TypedList of Permission, which then replaces the item
        // list.
        TypedList<Permission> permissions = new TypedList<>(Permission.class);
        reader.setObject(3, permissions);
        items = permissions;
        type = reader.getInt(4);

        if (reader.hasValue(5)) {
            payload = new IntentBytes<>(reader.getBytes(5));
        }
    }

    public boolean isFlagged() {
        return flagged;
    }

    public MessageEnvelope(BackupRestorePermission header, Permission... items) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this(header, Arrays.asList(items), false);
    }

    public MessageEnvelope(BackupRestorePermission header, List<Permission> items) {
        this(header, items, false);
    }

    public MessageEnvelope(BackupRestorePermission header, List<Permission> items, boolean flagged) {
        this.header = header;
        // A null list becomes an empty immutable list, so envelopes built through this constructor
        // never hold null items.
        this.items = (items == null) ? Collections.emptyList() : items;
        this.flagged = flagged;
    }
}
