package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentScreen implements StateListener, ComponentHolder2 {

    @Override
    public void onStateChanged(FragmentNavigationView navigator) {
        // The navigator is reset first. If creating or showing the fragment throws, the error is
        // only logged, and the navigator stays reset.
        navigator.getNavigator().reset();
        try {
            navigator.showFragment(createFragment());
        } catch (Throwable e) {
            ActivityLogger.getInstance().forClass(FragmentScreen.class).withCause(e).log("${666}");
        }
    }

    /**
     * Returns null when no activation fragment class is provided. Otherwise the class is
     * instantiated by reflection, with null passed for both extra arguments.
     */
    public Fragment createFragment() {
        Class activationFragmentClass = lookupObject(ActivationScreenProvider.class).getActivationFragmentClass();
        Fragment result = null;
        if (activationFragmentClass != null) {
            result = (Fragment) ReflectionUtils2.newInstance2(activationFragmentClass, null, null);
        } else {
            ActivityLogger.getInstance().forClass(FragmentScreen.class).log("${667}");
        }
        return result;
    }

    /**
     * The lookups below all delegate to LegacyExtensionsKt for this screen.
     */
    public ComponentHolder getComponentHost() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public ObjectResolver lookupComponent(Class componentType) {
        return LegacyExtensionsKt.getSettingsComponent(this, componentType);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public ObjectResolver lookupObject(Class componentType) {
        return LegacyExtensionsKt.getComponent(this, componentType);
    }

    public ObjectResolver lookupService(Class componentType) {
        return LegacyExtensionsKt.getRepository(this, componentType);
    }

    public ObjectResolver lookupRegistry(Class componentType) {
        return LegacyExtensionsKt.getCallComponent(this, componentType);
    }
}
