/*
 * Backs up the app's databases by copying each existing database file into a "databases" folder
 * under the given backup path. The folder creation and each copy are queued through execute.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DatabaseBackup extends AbstractLogWriter {
    private void copyDatabase(String databaseName, String backupDirPath) {
        Context context = ServiceLocator.getAppContext();
        File dbFile = context.getDatabasePath(databaseName);

        if (dbFile.exists()) {
            // The path is built by plain concatenation, so backupDirPath needs a trailing
            // separator. For example, "/bk/" and "app.db" give "/bk/databases/app.db".
            String to = backupDirPath + getDirectoryName() + File.separator + databaseName;
            FileUtils.copyFile(dbFile.getAbsolutePath(), to);
        }
    }

    private void copyDatabases(String backupDirPath) {
        Context context = ServiceLocator.getAppContext();
        String[] dbNames = context.databaseList();
        if (dbNames != null) {
            File databaseBackupDir = new File(backupDirPath + getDirectoryName());
            databaseBackupDir.mkdir();

            for (String dbName : dbNames) {
                execute(() -> copyDatabase(dbName, backupDirPath));
            }
        }
    }

    @Override
    public boolean backup(String dirPath) {
        execute(() -> copyDatabases(dirPath));
        // True is returned unconditionally; the result does not depend on any copy.
        return true;
    }

    @Override
    public String getDirectoryName() {
        return "databases";
    }
}
