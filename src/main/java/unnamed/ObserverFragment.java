/*
 * Fragment bound to the deviceAuditStatus setting that keeps at most one settings ContentObserver
 * alive between onStart and onStop.
 */
package unnamed;

import android.database.ContentObserver;

public class ObserverFragment extends SettingObserverFragment {

    public ContentObserver observer;

    public ObserverFragment() {
        super(DeviceAuditSettings.deviceAuditStatus);
    }

    @Override
    public FragmentModel createModel() {
        return new DeviceAuditStatusModel(SettingsHelper.getSettings());
    }

    @Override
    public void onStart() {
        // The null check stops a repeated onStart from creating a second observer.
        if (observer == null) {
            observer = SettingsHelper.createObserver(1, SettingsUris.SETTINGS_URI);
        }
    }

    @Override
    public void onStop() {
        if (observer != null) {
            SettingsHelper.unregisterObserver(observer);
            // Clearing the field lets the next onStart create a fresh observer.
            observer = null;
        }
    }
}
