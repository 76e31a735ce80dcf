/*
 * Wraps one java.io.File as a scan entry of kind FILE that is never reported as selected. Size is
 * fixed at construction, while the timestamp is read from disk on every call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class FileStorageItem implements ScanEntry {

    public final File file;
    // Size is read once when the item is created
    public final long size;

    public FileStorageItem(String pathToFile) {
        this(new File(pathToFile));
    }

    public FileStorageItem(File file) {
        this.file = file;
        // Later changes on disk do not alter getSize; File.length gives 0 for a missing file.
        this.size = file.length();
    }

    @NonNull
    @Override
    public ScanEntry.Kind getKind() {
        return ScanEntry.Kind.FILE;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public String getName() {
        // Name is the whole path as given, e.g. "dir/a.txt", whereas getLabel gives only "a.txt".
        return getPath();
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public String getLabel() {
        return file.getName();
    }

    @Override
    public long getTimestamp() {
        // Gives 0 when the file is missing or its time cannot be read.
        return file.lastModified();
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public EntryData getStatus() {
        return new EntryData(file.getPath());
    }

    @Override
    public ListEntry createAction(ResourceRef resourceRef) {
        // Built only from resourceRef, with its data bytes turned to hex text; the wrapped file
        // plays no part.
        return new ListEntry(resourceRef.getName(),
                resourceRef.getAlias(), resourceRef.getIndex(), StringUtils.toHexString(resourceRef.getData()));
    }

    @Override
    public void setListener(ScanController2 listener) {
        // Only the path is passed on; the listener is not stored.
        listener.setPath(file.getPath());
    }

    @NonNull
    @Override
    public String toString() {
        return getPath();
    }

}
