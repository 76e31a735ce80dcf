/*
 * State context whose manager is an AntitheftModule built around this instance. Its component
 * lookups all delegate to LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

public class ScopedActivity extends StateContext implements ComponentHolder2 {

    public ScopedActivity() {
        // Reads the APK scan property from ApkScanTask during construction. The returned value is
        // not stored.
        getSettingsComponent(ApkScanTask.class).getProperty(PreferenceKeys.APK_SCAN_KEY);
    }

    @Override
    public BaseStateMachine createManager() {
        // Passes this instance to a new module on each call, so the module reaches components
        // through the lookups below.
        return new AntitheftModule(this);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

}
