/*
 * Static access point to a ModuleRegistry4. initialize must run first, because getViewModel and
 * setViewModelListener both dereference the factory field and would throw NullPointerException
 * before it is set. Calling initialize again replaces the registry.
 */
package unnamed;

import dagger.Lazy;
import androidx.annotation.NonNull;

public class ViewModelHolder {
    public static ModuleRegistry4 factory;


    public static <T extends HiltScreenComponent> T getViewModel(Class<T> viewModelClass) {
        return factory.getModule(viewModelClass);
    }

    public static <T extends HiltScreenComponent> void setViewModelListener(
            Class<T> viewModelClass,
            @NonNull Lazy<T> viewModelFactory) {
        factory.register(viewModelClass, viewModelFactory);
    }

    public static void initialize(ComponentNode application) {
        factory = new ModuleRegistry4(application);
    }
}
