package unnamed;

/**
 * A launcher shortcut: its id, label and icon resources, and the action it opens the app with.
 */
public class ShortcutEntry {
    public final String id;
    public final int labelRes;
    public final int iconRes;
    public final String action;

    public ShortcutEntry(String id, int labelRes, int iconRes, String action) {
        this.id = id;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getAction() {
        return action;
    }
}
