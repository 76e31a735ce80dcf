/*
 * Abstract ComponentFactory backed by two registries. create serves RegistryModule and
 * PeriodicCountEvent types from the scanner registry, AbstractBase types from the component
 * registry, and returns null for anything else.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public abstract class ViewModelFactory implements ComponentFactory {
    public ScannerRegistry primaryStore;
    public ComponentRegistry secondaryStore;

    public abstract void init();

    public ViewModelFactory(Context context) {
        this.primaryStore = new ScannerRegistry(context);
        this.secondaryStore = new ComponentRegistry();
        // init runs after both registries exist, so subclass init code can use them. Fields
        // declared in the subclass itself are not initialized yet at that point.
        init();
    }

    public void addStore(PeriodicCountEvent periodicCountEvent) {
        this.primaryStore.register(periodicCountEvent);
    }

    @Override
    public void clear() {
        // Only the primary registry is stopped; the component registry is left untouched.
        this.primaryStore.stopAll();
    }

    @Override
    @Nullable
    public <T extends ScanResultBase> T create(TypedKey<T> typedKey) {
        // The checks run in order, so a type that matches several branches is served by the first
        // matching one.
        if (RegistryModule.class.isAssignableFrom(typedKey.getType())) {
            return (T) this.primaryStore.getModule(typedKey);
        }
        if (PeriodicCountEvent.class.isAssignableFrom(typedKey.getType())) {
            return (T) this.primaryStore.getModule(typedKey);
        }
        if (AbstractBase.class.isAssignableFrom(typedKey.getType())) {
            return (T) this.secondaryStore.getComponent(typedKey);
        }
        return null;
    }
}
