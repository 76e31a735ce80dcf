/*
 * Keeps a directed graph of generic nodes and orders them so each node comes after everything it
 * points to. mEdges maps every node to the list of nodes it points to, or to null until its first
 * edge; addNode must register both ends before addEdge links them. getSorted runs a depth-first
 * visit from each key in map order and returns the shared mResult list, which the next getSorted
 * call clears. Edge lists come from m_buffers through obtainList and go back through releaseList,
 * and clear hands all of them back.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DependencyGraph<T> {

    /**
     * Recycling pool for edge lists, created with 10; when getItem returns null, obtainList
     * allocates a fresh list.
     */
    public final Matcher2<ArrayList<T>> m_buffers = new BoundedObjectPool<>(10);
    public final PackedArrayMap<T, ArrayList<T>> mEdges = new PackedArrayMap<>();
    public final ArrayList<T> mResult = new ArrayList<>();
    public final HashSet<T> mTmpVisited = new HashSet<>();

    public void addEdge(@NonNull T node, @NonNull T incoming) {
        // Both endpoints must already be keys, so an edge can never bring in an unknown node.
        if (!mEdges.containsKey(node) || !mEdges.containsKey(incoming)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }
        ArrayList<T> outgoingEdges = mEdges.get(node);
        if (outgoingEdges == null) {
            outgoingEdges = obtainList();
            mEdges.put(node, outgoingEdges);
        }
        outgoingEdges.add(incoming);
    }

    public void addNode(@NonNull T item) {
        // A repeated call keeps the existing edge list instead of resetting it to null.
        if (!mEdges.containsKey(item)) {
            mEdges.put(item, null);
        }
    }

    public void clear() {
        for (int i = 0, size = mEdges.size(); i < size; i++) {
            ArrayList<T> edges = mEdges.valueAt(i);
            if (edges != null) {
                releaseList(edges);
            }
        }
        mEdges.clear();
    }

    public boolean hasNode(@NonNull T node) {
        return mEdges.containsKey(node);
    }

    /**
     * visited holds only the nodes on the current recursion path: reaching a node that is still on
     * that path means a cycle, while a node already finished is found in result and skipped.
     * Example: with an edge from A to B, visiting A first visits B, adds B, then adds A, giving
     * [B, A].
     */
    public final void visit(T node, ArrayList<T> result, HashSet<T> visited) {
        if (result.contains(node)) {
            // Already added to the result previously, skip processing
            return;
        }
        if (visited.contains(node)) {
            // It has already been visited but not added to the result, cycle
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        // Recursively visit all of its dependencies and add them to the result list
        final ArrayList<T> incomingEdges = mEdges.get(node);
        if (incomingEdges != null) {
            for (int i = 0, size = incomingEdges.size(); i < size; i++) {
                visit(incomingEdges.get(i), result, visited);
            }
        }
        // Add the node itself
        visited.remove(node);
        result.add(node);
    }

    @NonNull
    public final ArrayList<T> obtainList() {
        ArrayList<T> nodes = m_buffers.getItem();
        if (nodes == null) {
            nodes = new ArrayList<>();
        }
        return nodes;
    }

    @Nullable
    public List getEdges(@NonNull T node) {
        return mEdges.get(node);
    }

    @Nullable
    public List<T> getPredecessors(@NonNull T node) {
        // Stays null when no edge list holds the node, so callers get null rather than an empty
        // list.
        List<T> result = null;
        for (int i = 0, size = mEdges.size(); i < size; i++) {
            List<T> edges = mEdges.valueAt(i);
            if ((edges != null) && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(mEdges.keyAt(i));
            }
        }
        return result;
    }

    @NonNull
    public ArrayList<T> getSorted() {
        mResult.clear();
        mTmpVisited.clear();
        // Add all of our nodes, performing a topological sort on all components
        for (int i = 0, size = mEdges.size(); i < size; i++) {
            T node = mEdges.keyAt(i);
            visit(node, mResult, mTmpVisited);
        }
        return mResult;
    }

    public boolean hasIncomingEdge(@NonNull T node) {
        for (int i = 0, size = mEdges.size(); i < size; i++) {
            List<T> edges = mEdges.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final void releaseList(@NonNull ArrayList<T> list) {
        list.clear();
        m_buffers.accepts(list);
    }
}
