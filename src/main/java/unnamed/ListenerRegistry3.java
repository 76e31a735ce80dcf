/*
 * Two-way index of method bindings: each registered component maps to its bindings, and each
 * callback handler maps to the bindings that listen for it. A component must be added with
 * addComponent before subscribe. subscribe adds a binding to the component's list first, and to
 * the handler index only if that succeeded. removeComponent drops a component and pulls its
 * bindings out of the handler lists, which keeps the two maps consistent. The lists are
 * copy-on-write, so each iteration works on a snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry3 {

    /**
     * Keyed by registered component; an empty list means the component is registered but has no
     * bindings yet.
     */
    public Map<LegacyMarker, CopyOnWriteArrayList<MethodBinding>> componentSubscriptions;

    /**
     * Keyed by each binding's handler. Lists are created on first use and stay in place even when
     * emptied.
     */
    public Map<CallbackHandler, CopyOnWriteArrayList<MethodBinding>> eventSubscriptions;

    public ListenerRegistry3() {
        componentSubscriptions = new ConcurrentHashMap();
        eventSubscriptions = new ConcurrentHashMap();
    }

    public void subscribe(MethodBinding methodBinding) {
        if (addToComponentList(methodBinding)) {
            indexByEvent(methodBinding);
        }
    }

    public final void indexByEvent(MethodBinding methodBinding) {
        CopyOnWriteArrayList<MethodBinding> subscriptions = eventSubscriptions.get(methodBinding.getHandler());
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList();
            eventSubscriptions.put(methodBinding.getHandler(), subscriptions);
        }
        subscriptions.add(methodBinding);
    }

    // Only components registered through addComponent accept bindings.
    public final boolean addToComponentList(MethodBinding methodBinding) {
        CopyOnWriteArrayList<MethodBinding> subscriptions;
        subscriptions = componentSubscriptions.get(methodBinding.getTarget());
        if (subscriptions != null) {
            subscriptions.add(methodBinding);
            return true;
        }
        // A binding whose target was never added, or was removed, is logged and rejected, so it
        // never reaches the handler index.
        Logger2.logErrorWithTrace(ListenerRegistry3.class, "${196}");
        return false;
    }

    public MethodBinding findSubscription(LegacyMarker component, LegacyParamTask task) {
        // Finds the task's list in the handler index, then scans it for the binding whose target
        // is this exact component instance (identity, not equals); returns null when there is
        // none.
        List<MethodBinding> subscriptions = eventSubscriptions.get(task);
        if (subscriptions != null ) {
            Iterator<MethodBinding> it = subscriptions.iterator();
            while (it.hasNext()) {
                MethodBinding methodBinding = it.next();
                if (methodBinding.getTarget() == component) {
                    return methodBinding;
                }
            }
        }
        return null;
    }

    public int countScopedComponents() {
        // Counts only the components that are also LegacyContract, not every registered one.
        return getScopedComponents().size();
    }

    public List<LegacyContract> getScopedComponents() {
        List<LegacyContract> components = new ArrayList<>();
        for (LegacyMarker legacyMarker : componentSubscriptions.keySet()) {
            if (legacyMarker instanceof LegacyContract) {
                components.add((LegacyContract) legacyMarker);
            }
        }
        return components;
    }

    public List<MethodBinding> getSubscriptionsForEvent(CallbackHandler task) {
        // Returns the map's own list, or null when no binding was ever indexed for the task; a
        // list that has been emptied stays non-null.
        return eventSubscriptions.get(task);
    }

    public int countSubscriptions() {
        int count = 0;
        // Sums the binding lists of the components that are still registered.
        for (Map.Entry<LegacyMarker, CopyOnWriteArrayList<MethodBinding>> stringListEntry : componentSubscriptions.entrySet()) {
            count += stringListEntry.getValue().size();
        }
        return count;
    }

    public List<LegacyMarker> getComponents() {
        return new ArrayList<>(componentSubscriptions.keySet());
    }

    public int componentCount() {
        return componentSubscriptions.size();
    }

    public boolean addComponent(LegacyMarker component) {
        // A duplicate add returns false and keeps the existing binding list.
        if (!componentSubscriptions.containsKey(component)) {
            componentSubscriptions.put(component, new CopyOnWriteArrayList<>());
            return true;
        }
        return false;
    }

    public void removeComponent(LegacyMarker component) {
        // Removing the key first makes later subscribe calls for this component fail. Each binding
        // is then taken out of its handler list, which relies on subscribe having indexed every
        // binding it stored.
        CopyOnWriteArrayList<MethodBinding> subscriptions = componentSubscriptions.remove(component);
        if (subscriptions != null) {
            Iterator<MethodBinding> it = subscriptions.iterator();
            while (it.hasNext()) {
                MethodBinding methodBinding = it.next();
                eventSubscriptions.get(methodBinding.getHandler()).remove(methodBinding);
            }
        }
    }

    public boolean removeComponentsOfType(Class<? extends LegacyMarker> type) {
        // Matches are collected before removal so the key set is not changed while it is being
        // iterated; the result is true if any component was removed.
        List<LegacyMarker> toRemove = new ArrayList<LegacyMarker>();
        for (LegacyMarker legacyMarker : componentSubscriptions.keySet()) {
            if (type.isInstance(legacyMarker)) {
                toRemove.add(legacyMarker);
            }
        }
        for (LegacyMarker legacyMarker : toRemove) {
            removeComponent(legacyMarker);
        }
        return toRemove.size() > 0;
    }
}
