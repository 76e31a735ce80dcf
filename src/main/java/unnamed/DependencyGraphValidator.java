package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for validation of component dependency graph.
 */
public class DependencyGraphValidator {

    /**
     * One vertex per component. Edges are kept both ways: dependencies point to providers this
     * node needs, dependents to nodes that need it. Equality is by identity.
     */
    public static class Node {
        public final Set<Node> dependencies = new HashSet();
        public final Set<Node> dependents = new HashSet();
        public final Component<?> component;

        public Node(Component<?> component) {
            this.component = component;
        }

        public void addDependency(Node dependency) {
            this.dependencies.add(dependency);
        }

        public void addDependent(Node dependent) {
            this.dependents.add(dependent);
        }

        public Component<?> getComponent() {
            return this.component;
        }

        public Set<Node> getDependencies() {
            return this.dependencies;
        }

        public boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        public boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        public void removeDependent(Node dependent) {
            this.dependents.remove(dependent);
        }
    }

    /**
     * Key for the providers map. Both fields take part in equality, so the same type under a
     * different flag is a separate key.
     */
    public static class DependencyKey {
        public final Class<?> type;
        public final boolean required;

        public DependencyKey(Class<?> type, boolean required) {
            this.type = type;
            this.required = required;
        }

        @Override
        public boolean equals(Object o) {
            return (o instanceof DependencyKey) && ((DependencyKey) o).type.equals(type) && (((DependencyKey) o).required == required);
        }

        @Override
        public int hashCode() {
            int h = 1;
            h *= 1000003;
            h ^= this.type.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.required).hashCode();
            return h;
        }

        public static boolean isRequired(DependencyKey key) {
            return key.required;
        }
    }

    /**
     * Validate given set of components dependencies.
     * Detects cycles in dependency graph.
     *
     * @throws CyclicDependencyException when validation fails (cycle detected)
     */
    public static void validate(List<Component<?>> components) {
        // Peels the graph from the top: nodes nobody depends on are removed one by one, which may
        // expose new such nodes. Nodes on a cycle never lose all dependents and are never reached.
        // The dependents sets are consumed as a side effect.
        Set<Node> allDependencies = buildNodeGraph(components);
        // Enqueue all the leaf nodes.
        Set<Node> leaves = getLeafNodes(allDependencies);
        int seen = 0;
        while (!leaves.isEmpty()) {
            // Pick a leaf node and mark it visited.
            Node leaf = leaves.iterator().next();
            // Which leaf is taken first follows hash order; the outcome does not depend on it.
            leaves.remove(leaf);
            seen++;
            // Remove leaf from all of its dependencies and enqueue dependencies that become leaf nodes.
            for (Node dependency : leaf.getDependencies()) {
                dependency.removeDependent(leaf);
                if (dependency.hasNoDependents()) {
                    leaves.add(dependency);
                }
            }
        }
        // Assumes each component becomes exactly one node, which holds only if it provides at
        // least one class.
        if (seen != components.size()) {
            // If we've gone through all of the components, there shouldn't have any left.
            List<Component<?>> cyclicDependencies = new ArrayList<>();
            // Collect components that still have both dependents and dependencies.
            for (Node dependency : allDependencies) {
                // Only nodes left with both dependents and dependencies are reported; those with
                // one side empty are not.
                if (dependency.hasNoDependents() || dependency.hasNoDependencies()) {
                    continue;
                }
                cyclicDependencies.add(dependency.getComponent());
            }
            throw new CyclicDependencyException(cyclicDependencies);
        }
    }

    /**
     * Return nodes with no dependents.
     *
     * @param graph ({@link Node}) Dependency graph consisting of nodes connected in dependency-following direction
     * @return ({@link Node}) Set of nodes without dependants.
     */
    public static Set<Node> getLeafNodes(Set<Node> graph) {
        Set<Node> leaves = new HashSet<>();
        for (Node node : graph) {
            if (node.hasNoDependents()) {
                leaves.add(node);
            }
        }
        return leaves;
    }

    /**
     * Initialize dependency graph (connect nodes with dependencies based on provided/needed services).
     *
     * @param nodes {@link java.util.List} of {@link Component} from which the dependency graph will be initialized
     * @return ({@link Node}) Set of nodes with corresponding object built according to their dependencies.
     */
    public static Set<Node> buildNodeGraph(List<Component<?>> nodes) {
        // Pass one creates one Node per component and files it under every class it provides, with
        // the flag set when the component is not optional.
        Map<DependencyKey, Set<Node>> providers = new HashMap<>(nodes.size());

        // First pass, add all providers
        for (Component<?> component : nodes) {
            Node node = new Node(component);

            // Add as provider for every possible dependency
            for (Class<?> contractClass : component.getProvidedClasses()) {
                DependencyKey key = new DependencyKey(contractClass, !component.isOptional());
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet<>());
                }

                Set<Node> componentsInterest = providers.get(key);

                // A second provider under an optional key throws; several non-optional providers
                // of the same class are allowed.
                if (!componentsInterest.isEmpty() && (!DependencyKey.isRequired(key))) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", contractClass));
                }
                componentsInterest.add(node);
            }
        }
        // Second pass, add all dependencies
        for (Set<Node> componentsInterest : providers.values()) {
            for (Node node : componentsInterest) {
                Component<?> component = node.getComponent();
                Set<Dependency> dependencies = component.getDependencies();
                for (Dependency dependency : dependencies) {
                    // Only direct dependencies make edges.
                    if (!dependency.isDirect()) {
                        continue;
                    }
                    // Here the flag is isSet, so an edge forms only when it matches a provider's
                    // non-optional flag; a dependency with no matching key adds no edge and raises
                    // no error.
                    DependencyKey key = new DependencyKey(dependency.getInterfaceType(), dependency.isSet());
                    Set<Node> dependencies2 = providers.get(key);
                    if (dependencies2 == null) {
                        continue;
                    }
                    for (Node component2 : dependencies2) {
                        node.addDependency(component2);
                        component2.addDependent(node);
                    }
                }
            }
        }
        //just return list of nodes from providers
        Set<Node> nodeSet = new HashSet<>();
        // Collecting into a set drops the repeats of nodes filed under several keys.
        for (Set<Node> dependencyNodes : providers.values()) {
            nodeSet.addAll(dependencyNodes);
        }
        return nodeSet;
    }

}
