/*
 * When the listened state changes, it replaces the navigator's current fragment with a setup
 * fragment and commits the change. createCarrierFragment chooses the fragment by testing stored
 * license keys in a fixed order. If no key matches, a settings flag decides between two startup
 * flows. The component getters only delegate to LegacyExtensionsKt, passing this object.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A {@link StateListener} which displays the setup fragment matching the stored key
 */
public class CarrierFragmentFactory implements StateListener, ComponentHolder2 {

    @Override
    public void onStateChanged(@NonNull final FragmentNavigationView hh) {
        hh.getNavigator()
                .replace(createCarrierFragment())
                .commit();
    }

    public Fragment createCarrierFragment() {
        // The checks run top to bottom and the first match wins. If a stored key matched more than
        // one name, the earlier branch would still be used.
        if (LicenseKeyMatcher.matchesStoredKey("WebJapan")) {
            return new WorkerRegistration();
        } else if (LicenseKeyMatcher.matchesStoredKey("Orange")) {
            return new SelectEmailStepScreen();
        } else if (LicenseKeyMatcher.matchesStoredKey("Telekom")) {
            return new ScreenFactoryProvider();
        } else if (LicenseKeyMatcher.matchesStoredKey("O2_SK")) {
            return new ScreenHost();
        } else if (getSettingsComponent(ComponentHolder3.class).resolve(SettingsKeys.booleanFalseSetting8).booleanValue()) {
            return new AlternativeStartupFlow();
        } else {
            return new StartupWizardFlow();
        }
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }
}
