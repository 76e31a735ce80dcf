/*
 * Wraps a filesystem path as a file-kind scan entry. Its full path serves as name, status text and
 * toString, and its file name serves as the label. The size is read once at construction, while
 * the creation time is read again on every timestamp request. Hooking up a listener just hands the
 * path string to the controller.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

@RequiresApi(Build.VERSION_CODES.O)
public class FileEntry implements ScanEntry {

    public final Path path;
    public final long size;

    public FileEntry(Path path) {
        this.path = path;
        // The size is captured only here, so later changes to the file are not reflected;
        // File.length() gives 0 for a missing file.
        size = path.toFile().length();
    }

    @NonNull
    @Override
    public Kind getKind() {
        return Kind.FILE;
    }

    @Override
    public String getName() {
        return getPath();
    }

    @Override
    public String getPath() {
        return path.toString();
    }

    @Override
    public String getLabel() {
        return path.getFileName().toString();
    }

    @Override
    public long getTimestamp() {
        long result = 0;
        try {
            BasicFileAttributes attrs = Files.readAttributes(path, BasicFileAttributes.class);
            // If the attributes can't be read, the error is logged and the timestamp stays 0.
            result = attrs.creationTime().toMillis();
        } catch (IOException e) {
            ActivityLogger.getInstance().forClass(FileEntry.class).error("${413}");
        }
        return result;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public EntryData getStatus() {
        return new EntryData(path.toString());
    }

    @Override
    public ListEntry createAction(ResourceRef resourceRef) {
        return new ListEntry(resourceRef.getName(), resourceRef.getAlias(), resourceRef.getIndex(), StringUtils.toHexString(resourceRef.getData()));
    }

    @Override
    public void setListener(ScanController2 listener) {
        listener.setPath(path.toString());
    }

    @NonNull
    @Override
    public String toString() {
        return getPath();
    }
}
