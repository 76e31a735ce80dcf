package unnamed;

import java.io.File;

/**
 * An application update: its version name, where it is fetched from, its size in bytes and the
 * local file or folder it is kept in.
 */
public class UpdatePackage {
    public final String version;
    public final String url;
    public final long size;
    public File file;

    public UpdatePackage(String version, String url, long size) {
        this.version = version;
        this.url = url;
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
