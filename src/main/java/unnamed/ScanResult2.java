package unnamed;

/**
 * Counters of a running or finished scan as the scanner reports them: objects scanned,
 * detections, errors, the number of files to scan, and the object being scanned.
 */
public class ScanResult2 {
    public int scanCount;
    public int detectionCount;
    public int errorCount;
    public int fileCount;
    public String text;

    public void setValues(int scanCount, int detectionCount, int errorCount, int fileCount, String text) {
        this.scanCount = scanCount;
        this.detectionCount = detectionCount;
        this.errorCount = errorCount;
        this.fileCount = fileCount;
        this.text = text;
    }

    public int getScanCount() {
        return scanCount;
    }

    public int getDetectionCount() {
        return detectionCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getText() {
        return text;
    }

    /** Percentage of the files scanned so far; 0 while the file count is unknown. */
    public int getProgress() {
        return fileCount > 0 ? (int) Math.min(100L, scanCount * 100L / fileCount) : 0;
    }
}
