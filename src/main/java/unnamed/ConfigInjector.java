/*
 * Injected singleton that, once injection finishes, registers its lazily provided
 * SettingsRepository under that class through registerModule.
 */
package unnamed;

import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigInjector extends ComponentNode {
    @Inject
    public Lazy<SettingsRepository> configProvider;

    @Inject
    public ConfigInjector() {
    }

    @Override
    public void afterInject() {
        registerModule(SettingsRepository.class, configProvider);
    }

    @Override
    public void injectSelf() {
    }
}
