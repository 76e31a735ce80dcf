package unnamed;

/**
 * A group of permissions asked for together: its name, the text shown when asking for them
 * (type) and the text of the notification shown while they are missing (flags).
 */
public class BackupRestorePermission implements ResultListener6 {

    public String name;

    public int type;

    public int flags;

    public BackupRestorePermission() {
    }

    public BackupRestorePermission(int type) {
        this(null, type, 0);
    }

    public BackupRestorePermission(String name, int type, int flags) {
        this.name = name;
        this.type = type;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public void onEventReceived(ValueWriter writer) {
        writer.writeString(1, name);
        writer.writeInt(2, type);
        writer.writeInt(3, flags);
    }

    @Override
    public void onStatusChanged(ValueStore reader) {
        name = reader.getString(1);
        type = reader.getInt(2);
        flags = reader.getInt(3);
    }
}
