/*
 * Reports whether the app holds all-files storage access and opens the platform settings screen
 * that grants it. The check applies only on Android R (API 30) and later, and isGranted combines
 * that level check with the platform's storage-manager check.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AllFilesAccessPermission extends BasePermission implements HiltScreenComponent {


    @Inject
    public AllFilesAccessPermission() {
    }

    @Override
    public boolean isGranted() {
        // The level check runs first, so Environment.isExternalStorageManager, added in API 30, is
        // never called on older devices.
        return isSupported() && Environment.isExternalStorageManager();
    }

    @Override
    public Intent getSettingsIntent() {
        return new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
    }

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
