package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.RequiresApi;

/**
 * Looks for the first node whose view id resource name equals the given text; the walk stops as
 * soon as one is found.
 */
@RequiresApi(18)
public class TextNodeVisitor implements NodeTreeWalker.Visitor<AccessibilityNodeInfo> {
    public final String text;
    public AccessibilityNodeInfo result;

    public TextNodeVisitor(String text) {
        this.text = text;
    }

    @Override
    public void visit(AccessibilityNodeInfo node) {
        if (result == null && text.equals(node.getViewIdResourceName())) {
            result = node;
        }
    }

    @Override
    public boolean isDone() {
        return result != null;
    }

    @Override
    public AccessibilityNodeInfo getResult() {
        return result;
    }
}
