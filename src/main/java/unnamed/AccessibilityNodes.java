/*
 * Finds an accessibility node by handing a visitor to a tree walker: findNodeByText wraps the text
 * in a TextNodeVisitor for findNode, which walks to maxDepth and returns the visitor's result.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.RequiresApi;

/**
 * Class simplifies finding accessibility nodes.
 */
public class AccessibilityNodes {

    @RequiresApi(18)
    public static AccessibilityNodeInfo findNodeByText(AccessibilityNodeInfo node, String text, int maxDepth, NodeInfoCollector options) {
        return findNode(node, new TextNodeVisitor(text), maxDepth, options);
    }

    public static <T> T findNode(AccessibilityNodeInfo node, NodeTreeWalker.Visitor<T> visitor, int maxDepth, NodeInfoCollector options) {
        // A null root returns null before any walker is created.
        return node != null ? NodeTreeWalker.create(visitor, options).walk(node, maxDepth).getResult() : null;
    }
}
