package unnamed;

/**
 * Content type of the file a ScanRecord asks for; the response header writes it as text.
 */
public final class ScanFile {
    public final String mimeType;

    public ScanFile(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
