/*
 * Resolves view models and services by class, treating every scope alike: the provided, activity
 * and shared lookups all delegate to getScopedViewModel. LegacyContract2 types are created by
 * reflection and cached per class in a concurrent map. HiltScreenComponent types come from
 * ViewModelHolder while its factory is set, and all other types are fetched from ServiceLocator.
 */
package unnamed;

import android.content.Context;

import com.quanorix.framework.proguard.KeepForTests;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class ViewModelProviderImpl implements ComponentHolder {
    public Map<Class, LegacyContract2> instances = new ConcurrentHashMap<>();

    @Override
    @KeepForTests
    public <T extends ObjectResolver> T getProvidedViewModel(Class<T> specificModel) {
        return getScopedViewModel(specificModel);
    }

    @Override
    public Context getApplicationContext() {
        return ServiceLocator.getAppContext();
    }

    @Override
    public <T extends ObjectResolver> T getActivityViewModel(Class<T> clazz) {
        return getScopedViewModel(clazz);
    }

    @Override
    public <T extends ObjectResolver> T getSharedViewModel(Class<T> clazz) {
        return getScopedViewModel(clazz);
    }

    @Override
    public <T extends ObjectResolver> T getScopedViewModel(Class<T> clazz) {
        ObjectResolver service;
        // The legacy check comes first, so a class that is also a HiltScreenComponent is still
        // created and cached here.
        if (LegacyContract2.class.isAssignableFrom(clazz)) {
            service = instances.get(clazz);
            // On a cache miss the class is built through ReflectionUtils2.newInstance2 with null
            // arguments; later lookups return the stored instance.
            if (service == null) {
                service =
                        (LegacyContract2)
                                ReflectionUtils2.newInstance2(
                                        clazz,
                                        null,
                                        null);
                instances.put(clazz, (LegacyContract2) service);
            }
        } else if (ViewModelHolder.factory != null && HiltScreenComponent.class.isAssignableFrom(clazz)) {
            // Types the legacy injectors registered come from their registry.
            service = ViewModelHolder.getViewModel((Class) clazz);
        } else {
            service = ServiceLocator.getDependency((Class) clazz);
        }
        // The result is cast to T without a check.
        return (T) service;
    }
}
