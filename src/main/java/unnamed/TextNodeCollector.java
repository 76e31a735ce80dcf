/*
 * Gathers, during an accessibility tree walk, the text of nodes that StringUtils.isValidUrl
 * accepts. Only nodes whose class name is exactly android.widget.TextView are read, and null text
 * becomes an empty string. Duplicates are kept, and isDone never reports completion.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class TextNodeCollector implements NodeTreeWalker.Visitor<List<String>> {
    public final List<String> texts = new LinkedList();

    @Override
    public void visit(AccessibilityNodeInfo accessibilityNodeInfo) {
        if (accessibilityNodeInfo.getClassName() == null || !TextView.class.getName().contentEquals(accessibilityNodeInfo.getClassName())) {
            return;
        }
        String string = TextHelper.nonNull(accessibilityNodeInfo.getText()).toString();
        if (StringUtils.isValidUrl(string)) {
            this.texts.add(string);
        }
    }

    @Override
    public List<String> getResult() {
        return this.texts;
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
