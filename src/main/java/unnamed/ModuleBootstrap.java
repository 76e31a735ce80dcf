/*
 * Startup step that creates a command bus, gives it a default feature and attaches it to
 * EventBus2. It then registers the bus, a config cache and a delayed-task controller in the
 * default bundle; start always reports success.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ModuleBootstrap extends LegacyServiceHost {

    @Override
    public boolean start() {
        CommandBus commandBus = createRouter();
        commandBus.registerModuleFeature(new DefaultModuleFeature());
        EventBus2.attach(commandBus);

        createDefaultBundle()
                .register(CommandBus.class, commandBus)
                .register(ConfigCache.class, new ConfigCache())
                .add(DelayedTaskController.class, new DelayedTaskController());

        return true;
    }

    @NonNull
    public CommandBus createRouter() {
        return new CommandBus();
    }
}
