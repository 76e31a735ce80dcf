/*
 * Writes a storage report for the app's own folders. execute fills two snapshots from the same two
 * folders taken from StoragePaths: one of byte sizes and one of file counts. It then prints them,
 * and only after that hands the command to the base writer. printReport skips any snapshot that is
 * still null, so calling it before execute prints only the leading line. The remaining methods
 * route component and context lookups to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;

public class AppStorageReport
        extends AbstractLogWriter
        implements ComponentHolder2 {

    /**
     * Set by execute. Each snapshot maps a folder path to a value and carries a total.
     */
    public CounterSnapshot appSize;
    public CounterSnapshot fileCount;
    /**
     * Indexed by formatSize. The last unit caps the scale, so a gigabyte or more is still shown in
     * MB.
     */
    public final String[] sizeUnits = {"B", "KB", "MB"};

    @Override
    public boolean execute(String command) {
        appSize = new AppStorageSizeCalculator(ServiceLocator.getService(StoragePaths.class).getBaseFolder(),
                ServiceLocator.getService(StoragePaths.class).getExternalFilesDir(null)).calculate();

        fileCount = new FolderSizeScanner(ServiceLocator.getService(StoragePaths.class).getBaseFolder(),
                ServiceLocator.getService(StoragePaths.class).getExternalFilesDir(null)).scan();
        printReport();
        return super.execute(command);
    }

    @Override
    public void printReport(Object... context) {
        writeLine();
        if (appSize != null) {
            StringBuilder report = new StringBuilder();
            // The total is printed in raw bytes, while each per-folder line below goes through
            // formatSize.
            report.append("App storage size: ").append(appSize.getTotal()).append(" Bytes").append("\n");
            for (Map.Entry<String, Long> folderStats : appSize.getCounts().entrySet()) {
                // File.lastModified returns 0 for a path that no longer exists, so such a folder
                // still gets a line with whatever formatDate makes of 0.
                File file = new File(folderStats.getKey());
                report.append(folderStats.getKey()).append(" ")
                        .append("last modified: ")
                        .append(DateUtils2.formatDate(file.lastModified())).append(" ")
                        .append(formatSize(folderStats.getValue())).append("\n");
            }

            super.printReport(report.toString());
        }

        if (fileCount != null) {
            StringBuilder report = new StringBuilder();
            report.append("App storage files count: ").append(fileCount.getTotal()).append("\n");
            for (Map.Entry<String, Long> folderFileCount : fileCount.getCounts().entrySet()) {
                File file = new File(folderFileCount.getKey());
                report.append(folderFileCount.getKey()).append(" ")
                        .append("last modified: ")
                        .append(DateUtils2.formatDate(file.lastModified())).append(" ")
                        .append("files count: " + folderFileCount.getValue()).append("\n");
            }

            super.printReport(report.toString());
        }
    }

    /**
     * Uses integer division by 1024 until the value drops under 1024 or MB is reached, dropping
     * the remainder each time. For example, 5,000,000 becomes 4882, then 4, giving "4 MB". A value
     * of 1023 stays "1023 B".
     */
    public final String formatSize(Long size) {
        long newSize = size;
        int currentPosition = 0;

        while (newSize >= 1024 && currentPosition < sizeUnits.length - 1) {
            newSize = newSize / 1024;
            currentPosition = currentPosition + 1;
        }

        return newSize + " " + sizeUnits[currentPosition];
    }

    @Override
    public String getTaskName() {
        return "app_storage";
    }

    @Override
    public int getBufferCapacity() {
        return 100;
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T findService(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T findFactory(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T findProvider(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
