/*
 * Asks PackageManager to free storage by finding freeStorageAndNotify through reflection and
 * invoking it with a null callback; any exception is logged instead of thrown.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class StorageFreer extends BaseService implements StorageCleaner {
	public void freeStorage() {
		try {
			PackageManager pm = ServiceLocator.getAppContext().getPackageManager();

			Method[] methods = pm.getClass().getDeclaredMethods();
			for (Method m : methods) {
				if (m.getName().equals("freeStorageAndNotify")) {
					// requests the largest possible amount of free space
					m.invoke(pm, Long.MAX_VALUE, null);
					// Stops at the first matching method; with no match the loop ends silently.
					return;
				}
			}

		} catch (Exception e) {
			Logger2.logErrorValues(StorageFreer.class, "${1205}freeStorageAndNotify${1206}");
		}
	}
}
