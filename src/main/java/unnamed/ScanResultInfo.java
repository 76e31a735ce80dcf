/*
 * Read-only view of one scan result: path, name, hash, details, threat status and infection flag.
 */
package unnamed;

public interface ScanResultInfo {
    String getDetails();

    String getPath();

    String getName();

    ThreatType getStatus();

    boolean isInfected();

    default boolean isApplication() { return isInfected(); }

    String getHash();
}
