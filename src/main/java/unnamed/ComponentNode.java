package unnamed;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the legacy injectors. A node hands the providers it was injected with to the module
 * registry of {@link ViewModelHolder}, keyed by class, and runs the injectors it holds as children.
 * The hooks carry the names each injector gives them: first those that add instances and children,
 * then those that register providers.
 */
public abstract class ComponentNode {
    public final List<Object> children = new ArrayList<>();
    public ComponentNode parent;
    public boolean injected;

    public void registerInstances() {
    }

    public void registerChildren() {
    }

    public void injectSelf() {
    }

    public void registerProviders() {
    }

    public void afterInject() {
    }

    public void check() {
    }

    public void cleanup() {
    }

    /**
     * Runs the hooks once; a node whose hooks were already run does nothing.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        registerInstances();
        registerChildren();
        injectSelf();
        registerProviders();
        afterInject();
        check();
    }

    public void registerInstance(Object instance) {
        addChild(instance);
    }

    /**
     * Keeps the child and, when it is an injector too, runs its hooks so that its providers are
     * registered.
     */
    public void addChild(Object child) {
        children.add(child);
        if (child instanceof ComponentNode) {
            ComponentNode node = (ComponentNode) child;
            node.parent = this;
            node.inject();
        }
    }

    public <T> void registerProvider(Class<T> type, Lazy<T> provider) {
        registry().register((Class) type, (Lazy) provider);
    }

    public <T> void registerProvider(Class<T> type, Provider<T> provider) {
        registerProvider(type, (Lazy<T>) provider::get);
    }

    public <T> void registerModule(Class<T> type, Lazy<T> provider) {
        registerProvider(type, provider);
    }

    public <T> void register(Class<T> type, Lazy<T> provider) {
        registerProvider(type, provider);
    }

    /**
     * The registry is made on the first registration, for the root of this node's tree, whose hooks
     * are running then.
     */
    public ModuleRegistry4 registry() {
        if (ViewModelHolder.factory == null) {
            ComponentNode root = this;
            while (root.parent != null) {
                root = root.parent;
            }
            root.injected = true;
            ViewModelHolder.initialize(root);
        }
        return ViewModelHolder.factory;
    }
}
