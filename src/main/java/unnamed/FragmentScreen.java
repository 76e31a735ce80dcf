/*
 * On a state change, pops the navigator's back stack and shows a fresh activation fragment in its
 * place. The fragment class comes from ActivationScreenProvider and is instantiated reflectively,
 * and the lookup helpers forward to the environment helpers in LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentScreen implements StateListener, ComponentHolder2 {

    @Override
    public void onStateChanged(FragmentNavigationView navigator) {
        navigator.getNavigator().popBackStack();
        // Throwable is caught so that a failing fragment creation or transaction is logged instead
        // of thrown; the back stack has already been popped by then.
        try {
            navigator.showFragment(createFragment());
        } catch (Throwable e) {
            ActivityLogger.getInstance().forClass(FragmentScreen.class).withCause(e).log("${666}");
        }
    }

    public Fragment createFragment() {
        Class activationFragmentClass = lookupObject(ActivationScreenProvider.class).getActivationFragmentClass();
        Fragment result = null;
        // With no class configured this logs and returns null, and that null is what
        // onStateChanged then passes to showFragment.
        if (activationFragmentClass != null) {
            result = (Fragment) ReflectionUtils2.newInstance2(activationFragmentClass, null, null);
        } else {
            ActivityLogger.getInstance().forClass(FragmentScreen.class).log("${667}");
        }
        return result;
    }

    public ComponentHolder getComponentHost() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T lookupComponent(Class<T> componentType) {
        return LegacyExtensionsKt.getSettingsComponent(this, componentType);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T lookupObject(Class<T> componentType) {
        return LegacyExtensionsKt.getComponent(this, componentType);
    }

    public <T extends ObjectResolver> T lookupService(Class<T> componentType) {
        return LegacyExtensionsKt.getRepository(this, componentType);
    }

    public <T extends ObjectResolver> T lookupRegistry(Class<T> componentType) {
        return LegacyExtensionsKt.getCallComponent(this, componentType);
    }
}
