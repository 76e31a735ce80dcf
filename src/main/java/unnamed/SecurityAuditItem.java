package unnamed;

/**
 * A permission category of the application audit: its permission flag and the number of audited
 * apps that hold it.
 */
public class SecurityAuditItem {
    public final int type;
    public int count;

    public SecurityAuditItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    /**
     * Counts an audited app unless the category's permission flag is clear for it.
     */
    public void addApp(boolean flagClear) {
        if (!flagClear) {
            count++;
        }
    }
}
