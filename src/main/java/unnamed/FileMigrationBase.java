/*
 * Moves the store's file to a sibling named with a "_case" suffix: startMigration hands
 * migrateFile to execute.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;

public abstract class FileMigrationBase extends PersistentFileStore {

	private void migrateFile() {
		try {
			File dstFile = resolveFile(getName() + "_case");
			File srcFile = getFile();

			if (srcFile.isFile()) {
				FileUtils.copyFile(srcFile.getPath(), dstFile.getPath());

				// The source is deleted and the store reloaded only if the copy did not throw; any
				// failure is silently swallowed.
				srcFile.delete();
				reload();
			}
		} catch (Throwable t) {
			// migration failures are ignored
		}
	}

	@NonNull
	@Override
	public io.reactivex.rxjava3.core.Scheduler getDispatcher() {
		return MainThreadScheduler.instance();
	}

	public void startMigration() {
		execute(this::migrateFile);
	}
}
