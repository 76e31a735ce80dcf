package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The handler bindings of the command bus by command, and the targets whose handlers were added.
 */
@Deprecated
public class HandlerTable {
    public final Map<CallbackHandler, List<MethodBinding>> bindings = new LinkedHashMap<>();
    public final Set<LegacyMarker> targets = Collections.newSetFromMap(new IdentityHashMap<LegacyMarker, Boolean>());

    /**
     * @return the bindings of the command in the order added, or null when it has none.
     */
    public List<MethodBinding> getBindings(CallbackHandler command) {
        return bindings.get(command);
    }

    public void add(MethodBinding binding) {
        List<MethodBinding> list = bindings.get(binding.getHandler());
        if (list == null) {
            list = new ArrayList<>();
            bindings.put(binding.getHandler(), list);
        }
        list.add(binding);
    }

    /**
     * @return true when the target was not yet in the table, so its handlers are to be added.
     */
    public boolean addTarget(LegacyMarker target) {
        return targets.add(target);
    }

    /**
     * Removes the target and every binding of its handlers.
     */
    public void removeTarget(LegacyMarker target) {
        if (targets.remove(target)) {
            removeBindings(target);
        }
    }

    /**
     * Removes every target of the class (subclasses included) with its bindings.
     *
     * @return true when a target was removed.
     */
    public boolean removeTargetsOfType(Class<? extends LegacyMarker> type) {
        boolean removed = false;
        for (Iterator<LegacyMarker> iter = targets.iterator(); iter.hasNext(); ) {
            LegacyMarker target = iter.next();
            if (type.isInstance(target)) {
                iter.remove();
                removeBindings(target);
                removed = true;
            }
        }
        return removed;
    }

    public final void removeBindings(LegacyMarker target) {
        for (Iterator<List<MethodBinding>> lists = bindings.values().iterator(); lists.hasNext(); ) {
            List<MethodBinding> list = lists.next();
            for (Iterator<MethodBinding> iter = list.iterator(); iter.hasNext(); ) {
                if (iter.next().getTarget() == target) {
                    iter.remove();
                }
            }
            if (list.isEmpty()) {
                lists.remove();
            }
        }
    }

    /**
     * @return the module's binding for the command, or null when it has none.
     */
    public MethodBinding findBinding(LegacyMarker module, CallbackHandler command) {
        List<MethodBinding> list = bindings.get(command);
        if (list != null) {
            for (MethodBinding binding : list) {
                if (binding.getTarget() == module) {
                    return binding;
                }
            }
        }
        return null;
    }

    public Set<LegacyMarker> getTargets() {
        return targets;
    }

    /** @return the number of commands and events that have bindings. */
    public int getDescriptors() {
        return bindings.size();
    }

    /** @return the number of command bindings. */
    public int getHandlers() {
        return countBindings(false);
    }

    /** @return the number of event bindings. */
    public int getEventHandlers() {
        return countBindings(true);
    }

    public final int countBindings(boolean events) {
        int count = 0;
        for (List<MethodBinding> list : bindings.values()) {
            for (MethodBinding binding : list) {
                if (binding.hasServiceHandler() == events) {
                    count++;
                }
            }
        }
        return count;
    }
}
