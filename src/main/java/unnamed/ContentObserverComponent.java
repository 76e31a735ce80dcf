/*
 * Exposes a setting's state as a BooleanFlag data source and keeps a content observer registered
 * between onStart and onStop.
 */
package unnamed;

import android.database.ContentObserver;

public class ContentObserverComponent extends co1 {

    public ContentObserver observer;

    public ContentObserverComponent() {
        super(ServiceModuleTwo.observedSetting);
    }

    @Override
    public DataSource createDataSource() {
        return new BooleanFlag(SettingsHelper.readState());
    }

    @Override
    public void onStart() {
        // The null check stops a second registration when onStart is called twice.
        if (observer == null) {
            observer = SettingsHelper.registerObserver(2, ObserverEvents.settingChanged);
        }
    }

    @Override
    public void onStop() {
        if (observer != null) {
            SettingsHelper.unregisterObserver(observer);
            // Cleared so that a later onStart registers again.
            observer = null;
        }
    }
}
