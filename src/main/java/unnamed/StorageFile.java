/*
 * Plain holder for a stored file's name, type and size, plus an optional File reference that is
 * set separately.
 */
package unnamed;

import java.io.File;

public class StorageFile implements Cloneable {
    public String name;
    public String type;
    public File file;
    public long size;

    public StorageFile(String name) {
        // The single-name form uses an empty type and size 0. file stays null until setFile is
        // called.
        this(name, "", 0);
    }

    public StorageFile(String name, String type, long size) {
        this.name = name;
        this.type = type;
        this.size = size;
    }

    @Override
    public StorageFile clone() {
        // clone builds a fresh instance instead of calling super.clone. The copy shares the same
        // File reference as the original.
        StorageFile result = new StorageFile(name, type, size);
        result.file = file;

        return result;
    }

    public String getType() {
        return type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }
}
