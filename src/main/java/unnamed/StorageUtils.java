package unnamed;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {

    /**
     * This returns a block count, not bytes; callers multiply it by getBlockSize.
     */
    public static long getAvailableBytes(StatFs stat) {
        return stat.getAvailableBlocksLong();
    }

    /**
     * This returns a block count, not bytes; callers multiply it by getBlockSize.
     */
    public static long getTotalBytes(StatFs stat) {
        return stat.getBlockCountLong();
    }

    public static long getBlockSize(StatFs stat) {
        return stat.getBlockSizeLong();
    }

    /**
     * Returns free space available on defined volume
     *
     * @param path Any file or folder on searched partition
     * @return Space in bytes or -1 in case of error
     */
    public static long getAvailableSpace(String path) {
        try {
            StatFs stat = new StatFs(path);
            // Example: 1,000 free blocks of 4,096 bytes give 4,096,000 bytes.
            return getAvailableBytes(stat) * getBlockSize(stat);
        } catch (Exception e) {
            ActivityLogger.getInstance().withSource(StorageUtils.class).withThrowable(e).log("${1172}");
        }
        return -1;
    }

    public static long getDataAvailableSpace() {
        return getAvailableSpace(Environment.getDataDirectory().getAbsolutePath());
    }

    /**
     * Return total space available on defined volume
     *
     * @param path Any file or folder on searched partition
     * @return Space in bytes or -1 in case of error
     */
    public static long getTotalSpace(String path) {
        try {
            StatFs stat = new StatFs(path);
            // Total bytes come from block count times block size, in the same way as the available
            // space.
            return getTotalBytes(stat) * getBlockSize(stat);
        } catch (Exception e) {
            ActivityLogger.getInstance().withSource(StorageUtils.class).withThrowable(e).log("${1173}");
        }
        return -1;
    }

    public static long getDataTotalSpace() {
        return getTotalSpace(Environment.getDataDirectory().getAbsolutePath());
    }
}
