/*
 * Dependency container. The constructor gathers components in order: an event dispatcher first,
 * then each registrar's components, then the non-null extra ones. It validates the list and wraps
 * every component in a lazy provider. Components whose isValue is true are indexed by each
 * provided interface for getProvider, and the others are grouped per interface into set providers
 * for getSetProvider. Required dependencies are checked against the single-interface index during
 * construction. initializeEager later forces the eager components and then flushes the dispatcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import com.google.firebase.components.MissingDependencyException;

public class ComponentContainer2 extends ComponentContainerBase {
    /**
     * Shared fallback returned for interfaces that have no set contributors.
     */
    public static final ValueProvider<Set<Object>> emptySetProvider = EmptySetProvider.create();
    public final EventDispatcher dispatcher;
    public final Map<Component<?>, LazyProvider<?>> componentProviders = new HashMap<>();
    public final Map<Class<?>, LazyProvider<?>> classProviders = new HashMap<>();
    public final Map<Class<?>, LazyProvider<Set<?>>> setProviders = new HashMap<>();

    /**
     * Builds a component's instance through its factory, handing it a RestrictedContainer made
     * from the component and this container.
     */
    public static Object resolveComponent(ComponentContainer2 container, Component component) {
        return component.getFactory().create(new RestrictedContainer(component, container));
    }

    /**
     * Resolves every lazy provider in the set and returns the values as an unmodifiable set; equal
     * values collapse into a single entry.
     */
    public static Set getSetValues(Set set) {
        HashSet set2 = new HashSet();
        for (LazyProvider provider : (Set<LazyProvider>) set) {
            set2.add(provider.get());
        }
        return Collections.unmodifiableSet(set2);
    }

    public ComponentContainer2(Executor executor, Iterable<ComponentRegistrar> iterable, Component<?>... components) {
        this.dispatcher = new EventDispatcher(executor);
        ArrayList arrayList = new ArrayList();
        // The dispatcher is registered as a component itself, so other components can depend on it
        // as EventDispatcher, Subscriber or Publisher.
        arrayList.add(Component.of(this.dispatcher, EventDispatcher.class, Subscriber.class, Publisher.class));
        for (ComponentRegistrar componentsList : iterable) {
            arrayList.addAll(componentsList.getComponents());
        }
        for (Component component : components) {
            if (component != null) {
                arrayList.add(component);
            }
        }
        // Validation runs on the whole list before any provider is created.
        ComponentValidator.validate(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            this.componentProviders.put(component, new LazyProvider(ComponentProviderFactory.create(this, component)));
        }
        // Indexing by interface also runs the dependency check, so a missing required interface
        // stops construction before any set providers are built.
        registerByInterface();
        registerSetProviders();
    }

    public void initializeEager(boolean z) {
        for (Map.Entry entry : this.componentProviders.entrySet()) {
            Component component = (Component) entry.getKey();
            LazyProvider lazyProvider = (LazyProvider) entry.getValue();
            // Always-eager components are created on every call; components that are eager only in
            // the default app are created only when the flag is true.
            if (component.isAlwaysEager() || (component.isEagerInDefaultApp() && z)) {
                lazyProvider.get();
            }
        }
        // The dispatcher's pending queue is flushed only after all eager components have been
        // requested.
        this.dispatcher.flushPending();
    }

    public final void registerByInterface() {
        for (Map.Entry entry : this.componentProviders.entrySet()) {
            Component component = (Component) entry.getKey();
            if (component.isValue()) {
                LazyProvider lazyProvider = (LazyProvider) entry.getValue();
                Iterator it = component.getProvidedInterfaces().iterator();
                while (it.hasNext()) {
                    // If two value components provide the same interface, the one visited last in
                    // HashMap order replaces the earlier entry.
                    this.classProviders.put((Class) it.next(), lazyProvider);
                }
            }
        }
        validateDependencies();
    }

    @Override
    public <T> ValueProvider<T> getProvider(Class<T> cls) {
        Preconditions.checkNotNull(cls, "Null interface requested.");
        // An interface with no value provider yields null from the map rather than an exception.
        return (ValueProvider<T>) this.classProviders.get(cls);
    }

    @Override
    public <T> ValueProvider<Set<T>> getSetProvider(Class<T> cls) {
        LazyProvider lazyProvider = (LazyProvider) this.setProviders.get(cls);
        if (lazyProvider != null) {
            return lazyProvider;
        }
        // Unknown interfaces get the shared empty-set provider instead of null.
        return (ValueProvider<Set<T>>) (ValueProvider) emptySetProvider;
    }

    public final void registerSetProviders() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : this.componentProviders.entrySet()) {
            Component component = (Component) entry.getKey();
            if (!component.isValue()) {
                LazyProvider lazyProvider = (LazyProvider) entry.getValue();
                for (Class cls : (Set<Class>) component.getProvidedInterfaces()) {
                    // Groups each non-value component's provider under every interface it
                    // provides; for example, two components offering the same interface produce
                    // one set of two providers.
                    if (!hashMap.containsKey(cls)) {
                        hashMap.put(cls, new HashSet());
                    }
                    ((Set) hashMap.get(cls)).add(lazyProvider);
                }
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            // Each group becomes one lazy provider whose value is produced by SetFactory over the
            // grouped providers.
            this.setProviders.put((Class) entry2.getKey(), new LazyProvider(SetFactory.create((Set) entry2.getValue())));
        }
    }

    public final void validateDependencies() {
        for (Component component : this.componentProviders.keySet()) {
            Iterator it = component.getDependencies().iterator();
            while (it.hasNext()) {
                Dependency dependency = (Dependency) it.next();
                // Only required dependencies are checked, and only against the value-component
                // index, so set contributions never satisfy a required dependency.
                if (dependency.isRequired() && !this.classProviders.containsKey(dependency.getInterfaceType())) {
                    throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", new Object[]{component, dependency.getInterfaceType()}));
                }
            }
        }
    }
}
