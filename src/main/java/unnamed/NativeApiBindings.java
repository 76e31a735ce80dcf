/*
 * Dagger-injected node that, once its two Lazy fields are filled, registers them with the base
 * ComponentNode under their classes.
 */
package unnamed;

import dagger.Lazy;
import com.quanorix.ems2.nativeapi.common.ModuleStatusRepository;
import com.quanorix.nativeapi.framework.NativeController;

import javax.inject.Inject;

public class NativeApiBindings extends ComponentNode {
    @Inject
    public Lazy<NativeController> frameworkBinding;
    @Inject
    public Lazy<ModuleStatusRepository> nativeApiBinding;

    @Inject
    public NativeApiBindings() {
    }

    @Override
    public void injectSelf() {
    }

    @Override
    public void afterInject() {
        // Must run after injection, since it reads the injected fields; the Lazy wrappers
        // themselves are registered, not values taken from them.
        registerModule(NativeController.class, frameworkBinding);
        registerModule(ModuleStatusRepository.class, nativeApiBinding);
    }
}
