/*
 * Collects accessibility nodes without duplicates and recycles them all together when the
 * traversal is done.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helper class for storing nodes from accessibility tree traversal
 */
public class NodeInfoCollector {
    public List<AccessibilityNodeInfo> nodes = new ArrayList<>();

    public void add(AccessibilityNodeInfo node) {
        // Null nodes are ignored. Duplicates are detected by reference, so two distinct objects
        // describing the same on-screen node are both kept.
        if (node != null && !contains(node)) {
            nodes.add(node);
        }
    }

    public void addAll(Collection<AccessibilityNodeInfo> nodes) {
        for (AccessibilityNodeInfo node : nodes) {
            add(node);
        }
    }

    /**
     * This is a linear scan by identity, so each add costs time proportional to the number of
     * nodes already stored.
     */
    public final boolean contains(AccessibilityNodeInfo node) {
        for (AccessibilityNodeInfo currentNode : nodes) {
            if (currentNode == node) {
                return true;
            }
        }
        return false;
    }

    /**
     * A throw from one recycle call ends the loop and is logged, and the list is cleared either
     * way, so no stored node is recycled twice.
     */
    public void recycleAll() {
        try {
            for (AccessibilityNodeInfo node : nodes) {
                node.recycle();
            }
        } catch (Throwable ex) {
            Logger2.logError(NodeInfoCollector.class, "${1433}", ex);
        }

        nodes.clear();
    }
}
