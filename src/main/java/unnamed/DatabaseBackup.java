package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Copies every app database into a "databases" folder under the given backup directory; each copy
 * runs through runSafely() of the base writer, so a failing copy is logged and the rest go on.
 */
public class DatabaseBackup extends AbstractLogWriter {
    private void copyDatabase(String databaseName, String backupDirPath) {
        Context context = ServiceLocator.getAppContext();
        File dbFile = context.getDatabasePath(databaseName);

        // Absent databases are skipped silently; the target path is backupDirPath + "databases" +
        // separator + name, so backupDirPath must end with a separator.
        if (dbFile.exists()) {
            String to = backupDirPath + getName() + File.separator + databaseName;
            FileUtils.copyFile(dbFile.getAbsolutePath(), to);
        }
    }

    private void copyDatabases(String backupDirPath) {
        Context context = ServiceLocator.getAppContext();
        String[] dbNames = context.databaseList();
        if (dbNames != null) {
            // The folder is created before any copy runs, so each copy finds its parent directory
            // present.
            File databaseBackupDir = new File(backupDirPath + getName());
            databaseBackupDir.mkdir();

            for (String dbName : dbNames) {
                // Each database is copied as its own task, so one failing copy does not stop the rest.
                runSafely(() -> copyDatabase(dbName, backupDirPath));
            }
        }
    }

    @Override
    public boolean saveTo(String dirPath) {
        // True does not mean that any file was copied.
        runSafely(() -> copyDatabases(dirPath));
        return true;
    }

    @Override
    public String getName() {
        return "databases";
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean isLoggable(String tag) {
        return false;
    }
}
