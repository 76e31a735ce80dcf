/*
 * Holds total and free byte counts and flags low storage using a limit that depends on the total
 * size.
 */
package unnamed;

public class StorageInfo implements WarningInfo {

    public long freeSpace;
    public long totalSpace;

    public StorageInfo(long totalSpace, long freeSpace) {
        this.totalSpace = totalSpace;
        this.freeSpace = freeSpace;
    }

    @Override
    public boolean isActive() {
        // Example: 2 GiB total with 200 MiB free is active, since 209715200 < 268435456; exactly 1
        // GiB total is not above the limit and uses the 50 MB check.
        if (totalSpace > 1073741824L) {
            // 1 GB total: less than 256 MB free
            return getFreeSpace()
                    < (268435456L);
        } else {
            return getFreeSpace()
                    < (52428800L);// 50 MB
        }
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public double getFreePercent() {
        // A zero total gives NaN or Infinity rather than an exception, because the division is
        // done in double.
        return (freeSpace * 100.0) / totalSpace;
    }

    public long getTotalSpace() {
        return totalSpace;
    }
}
