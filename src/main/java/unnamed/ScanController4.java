/*
 * Holds the type of one scan and a factory that makes a new scanner each time one is requested.
 * The constructor decides the factory: a default DiscreteIterable, one limited to the given scan
 * entries, or one the caller supplies.
 */
package unnamed;

public class ScanController4 {
    public ScanType scanType;
    public ValueProvider<CloseableSizedIterable> scannerFactory;

    public ScanController4(ScanType scanType) {
        // The lambda defers construction, so each createScanner call gets a new scanner.
        this(scanType, () -> createDefaultScanner());
    }

    public static CloseableSizedIterable createDefaultScanner() {
        return new DiscreteIterable();
    }

    public ScanController4(
            ScanType scanType,
            ValueProvider<CloseableSizedIterable> scannerFactory) {
        this.scanType = scanType;
        this.scannerFactory = scannerFactory;
    }

    public ScanController4(ScanType scanType, ScanEntry... scannedTypes) {
        // The varargs array itself is captured, so if the caller changes it later, scanners
        // created after that see the change.
        this(scanType, () -> createFilteredScanner(scannedTypes));
    }

    public static CloseableSizedIterable createFilteredScanner(ScanEntry[] scannedDataTypes) {
        return new DiscreteIterable(scannedDataTypes);
    }

    /**
     * Returns {@link ScanType} of current scan
     *
     * @return current scan type
     */
    public ScanType getScanType() {
        return scanType;
    }

    public enum ScanType {
        NONE,
        SCAN_APPLICATIONS,
        SCAN_SYSTEM_APPLICATIONS,
        SCAN_MEDIA,
        SCAN_ANDROID_SYSTEM,
        SCAN_ON_ACCESS,
        RESCAN_AFTER_MODULES_UPDATE
    }


    /**
     * Returns {@link CloseableSizedIterable} of scan
     *
     * @return scanner created by the factory
     */
    public CloseableSizedIterable createScanner() {
        // The factory runs on every call and the result is not kept, so closing the returned
        // scanner is up to the caller.
        return scannerFactory.get();
    }
}
