/*
 * Describes a scanned application or file entry, with its selection state, label, size, timestamp,
 * path, status and kind, plus a hook to create a list action and set a controller listener.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * An application or file entry.
 */
public interface ScanEntry {
    boolean isSelected();

    String getLabel();

    long getSize();

    long getTimestamp();

    String getPath();

    String getName();

    EntryData getStatus();

    @NonNull
    Kind getKind();

    ListEntry createAction(ResourceRef icon);

    void setListener(ScanController2 listener);

    enum Kind {
        APPLICATION, FILE
    }
}
