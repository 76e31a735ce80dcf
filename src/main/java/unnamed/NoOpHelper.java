/*
 * Holds a method that accepts a backup view and does nothing with it.
 */
package unnamed;

public final class NoOpHelper {
    public static void accept(BackupView backupView) {
    }
}
