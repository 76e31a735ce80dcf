package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Traverses the graph of registries and providers, visiting each node once and recording cycles
 */
public abstract class GraphTraversal {
    public List<EntryRegistry> stack = new ArrayList<>();
    public Set<EntryRegistry> visited = new HashSet();
    public Set<TileProvider> visitedProviders = new HashSet();
    public boolean cyclic = false;
    public final TileProvider root;

    /**
     * The visited sets are never cleared, so reusing an instance skips every node and provider
     * seen before; use a new instance for each run.
     */
    public GraphTraversal(TileProvider root) {
        this.root = root;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /**
     * Use root of graph as traversal starting point
     */
    public void visitRoot() {
        visitProvider(null, root);
    }

    public abstract void onNodeEntered(EntryRegistry lhs);

    /**
     * Enters the given node once; meeting a node already on the stack marks the graph cyclic
     */
    public void visit(EntryRegistry lhs) {
        // A node already on the current path closes a cycle; it sets cyclic but is not entered
        // again, because it is also in visited.
        if (stack.contains(lhs)) {
            cyclic = true;
        }

        // Each node is entered at most once, even when several providers list it.
        if (!visited.contains(lhs)) {
            visited.add(lhs);
            stack.add(lhs);
            onNodeEntered(lhs);
            // Removed once onNodeEntered returns, so stack always holds only the current path.
            stack.remove(lhs);
        }
    }

    /**
     * Visits the provider once and then each of its tiles
     */
    public void visitProvider(ConnectionState from, TileProvider provider) {
        if (!visitedProviders.contains(provider)) {
            visitedProviders.add(provider);
            // onProviderVisited runs before any of the provider's tiles are visited.
            onProviderVisited(from, provider);
            for (EntryRegistry registry : provider.getTiles()) {
                visit(registry);
            }
        }
    }

    /**
     * Visits all registered provider in given registry in deterministic order
     */
    public void visitSortedKeys(EntryRegistry registry) {
        List<ConnectionState> keys = new ArrayList<>(registry.getRegisteredKeys());
        // Sorts a copy, so the registry's key collection keeps its order; ConnectionState must be
        // Comparable.
        Collections.sort(keys);
        for (ConnectionState k : keys) {
            visitProvider(k, registry.getEntry(k));
        }
    }

    public void onProviderVisited(final ConnectionState toState, final TileProvider provider) {
    }
}
