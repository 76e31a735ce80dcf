/*
 * Creates, activates and feeds components by class, keeping one instance per class in each of two
 * tables. getComponent builds an entry in the main table when first asked. startAll builds
 * background entries for injected classes not already in the main table, then starts everything.
 * Arguments sent while a component is unavailable go into a static cache shared by all instances,
 * and are replayed through logException when an entry for that class is next created. Optional
 * components stay inactive until enableAll, and setEnabled switches between enabling all of them
 * and deactivating the optional ones.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.quanorix.framework.proguard.KeepForTests;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComponentManager implements HiltScreenComponent {
    /**
     * Static, so cached calls outlive any one manager instance until destroyAll or clearCache.
     */
    public static HashMap<Class<? extends LogFormatter>, Vector<Object[]>> cachedCalls = new HashMap<>();
    public boolean active;
    public Hashtable<Class<? extends LogFormatter>, ComponentEntry> mainComponents = new Hashtable<>();
    /**
     * Background entries are dropped after one dispatchToAll, so each receives at most one
     * broadcast event per startAll.
     */
    public Hashtable<Class<? extends LogFormatter>, ComponentEntry> backgroundComponents = new Hashtable<>();
    /**
     * May be null, in which case startAll creates no background components.
     */
    public final Set<Class<? extends LogFormatter>> injectedClasses;

    @Inject
    public ComponentManager(@Nullable Set<Class<? extends LogFormatter>> set) {
        this.injectedClasses = set;
    }

    // Keeps calls for components that are not available yet; only the last 100 per class are kept
    public static void cacheCall(Class<? extends LogFormatter> cls, Object... objArr) {
        Vector<Object[]> vector = cachedCalls.get(cls);
        if (vector == null) {
            vector = new Vector<>(100);
            cachedCalls.put(cls, vector);
        }
        // Each cached call is a copy of the arguments with a trailing (CACHED) marker, so ("a", 5)
        // is stored as ["a", 5, "(CACHED)"]; adding a 101st entry removes the oldest.
        ArrayList arrayList = new ArrayList(Arrays.asList(objArr));
        arrayList.add("(CACHED)");
        vector.add(arrayList.toArray());
        if (vector.size() > 100) {
            vector.remove(0);
        }
    }

    public static void replayCalls(Class<? extends LogFormatter> cls, LogFormatter logFormatter) {
        // Callers must check that the class is cached first, because a missing entry gives a null
        // vector; calls replay in the order they were cached.
        for (Object[] objArr : cachedCalls.get(cls)) {
            logFormatter.logException(objArr);
        }
        cachedCalls.remove(cls);
    }

    public static void clearCache() {
        cachedCalls.clear();
    }

    public void dispatchToAll(String str) {
        dispatch(str, this.mainComponents);
        dispatch(str, this.backgroundComponents);
        this.backgroundComponents.clear();
    }

    public final void dispatch(String str, Hashtable<Class<? extends LogFormatter>, ComponentEntry> hashtable) {
        for (ComponentEntry componentHolder : hashtable.values()) {
            try {
                // A failing component is logged and skipped, so the rest still receive the event.
                componentHolder.component.onEvent(str);
            } catch (Exception e) {
                ActivityLogger.getInstance().forClass(ComponentManager.class).withThrowable(e).error("${69}");
            }
        }
    }

    public final void deactivateAll() {
        for (Map.Entry<Class<? extends LogFormatter>, ComponentEntry> entry : this.mainComponents.entrySet()) {
            ComponentEntry value = entry.getValue();
            // Only optional components are switched off; required ones stay active.
            if (!isActive(value.getComponent())) {
                value.active = false;
            }
        }
    }

    public void startAll() {
        Set<Class<? extends LogFormatter>> set = this.injectedClasses;
        if (set != null) {
            for (Class<? extends LogFormatter> cls : set) {
                // Classes already held in the main table are not duplicated as background
                // components.
                if (!this.mainComponents.containsKey(cls)) {
                    createBackgroundComponent(cls);
                }
            }
        }
        for (ComponentEntry componentHolder : this.mainComponents.values()) {
            try {
                componentHolder.component.start();
            } catch (Exception e) {
                ActivityLogger.getInstance().forClass(ComponentManager.class).withThrowable(e).error("${70}");
            }
        }
        for (ComponentEntry componentHolder2 : this.backgroundComponents.values()) {
            try {
                componentHolder2.component.start();
            } catch (Exception e2) {
                ActivityLogger.getInstance().forClass(ComponentManager.class).withThrowable(e2).error("${71}");
            }
        }
    }

    public final void createMainComponent(Class<? extends LogFormatter> cls) {
        createComponent(cls, this.mainComponents);
    }

    public <T extends LogFormatter> T getComponent(Class<T> cls) {
        ComponentEntry findHolder = findHolder(cls);
        if (findHolder == null) {
            // Creation may fail and store nothing. Otherwise the new entry is active only when its
            // component is not optional, so an optional component returns null until enableAll.
            createMainComponent(cls);
            findHolder = findHolder(cls);
        }
        if (findHolder.isActive()) {
            return (T) findHolder.getComponent();
        }
        return null;
    }

    public final void createBackgroundComponent(Class<? extends LogFormatter> cls) {
        createComponent(cls, this.backgroundComponents);
    }

    public final void createComponent(Class<? extends LogFormatter> cls, Hashtable<Class<? extends LogFormatter>, ComponentEntry> hashtable) {
        if (hashtable.containsKey(cls)) {
            return;
        }
        try {
            // Uses the class's public no-argument constructor; any failure is logged and leaves no
            // entry, so a later call tries again.
            LogFormatter newInstance = cls.newInstance();
            ComponentEntry componentHolder = new ComponentEntry(newInstance);
            if (isActive(newInstance)) {
                componentHolder.active = true;
            }
            hashtable.put(cls, componentHolder);
            // Replay happens only here, when an entry is first created; calls cached for a class
            // whose entry already exists but is inactive stay in the cache.
            if (cachedCalls.containsKey(cls)) {
                replayCalls(cls, newInstance);
            }
        } catch (Exception e) {
            ActivityLogger.getInstance().forClass(ComponentManager.class).withThrowable(e).error("${68}");
        }
    }

    public void setEnabled(boolean z) {
        // Setting the current value again does nothing.
        if (this.active != z) {
            this.active = z;
            if (z) {
                enableAll();
            } else {
                deactivateAll();
            }
        }
    }

    @KeepForTests
    public void enableAll() {
        Iterator<Map.Entry<Class<? extends LogFormatter>, ComponentEntry>> it = this.mainComponents.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().active = true;
        }
    }

    @KeepForTests
    public void destroyAll() {
        for (Map.Entry<Class<? extends LogFormatter>, ComponentEntry> entry : this.mainComponents.entrySet()) {
            // Only main components are destroyed; both tables keep their entries.
            entry.getValue().getComponent().destroy();
        }
        clearCache();
    }

    public <T extends LogFormatter> ComponentEntry findHolder(Class<T> cls) {
        return this.mainComponents.get(cls);
    }

    public boolean isActive(LogFormatter logFormatter) {
        // Reports whether a component should start active: true for every non-optional one.
        return !logFormatter.isOptional();
    }

    /**
     * The arguments go to the component, which is then flushed; nothing happens if it is
     * unavailable.
     */
    public void sendToComponent(Class<? extends LogFormatter> cls, Object... objArr) {
        if (cls != null) {
            LogFormatter migration = getComponent(cls);
            if (migration != null) {
                migration.logException(objArr);
                migration.flush();
            }
        }
    }

    public boolean isEnabled() {
        return this.active;
    }

    /**
     * Unlike sendToComponent, this caches arguments for an unavailable component instead of
     * dropping them, and it does not flush the component.
     */
    public void dispatchToComponent(Class<? extends LogFormatter> cls, Object... objArr) {
        if (cls != null) {
            LogFormatter component = getComponent(cls);
            if (component != null) {
                component.logException(objArr);
            } else {
                cacheCall(cls, objArr);
            }
        }
    }

    public class ComponentEntry {
        public boolean active;
        public LogFormatter component;

        public LogFormatter getComponent() {
            return this.component;
        }

        public boolean isActive() {
            return this.active;
        }

        public ComponentEntry(LogFormatter logFormatter) {
            this.component = logFormatter;
        }
    }
}
