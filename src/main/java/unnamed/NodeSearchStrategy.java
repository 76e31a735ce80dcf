/*
 * Searches an accessibility tree by trying each rule in order, using only rules whose orientation
 * is 0 or the current one. It returns the first node found, or null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NodeSearchStrategy extends AccessibilityNodeFinder {

	public AccessibilityNodeInfo findMatchingNode(AccessibilityNodeInfo parent, NodeMatcher nodeMatcher) {
		AccessibilityNodeInfo result = null;
		for (AccessibilityNodeFinder.SearchRule searchStrategy : rules) {
			// Read again for each rule, so an orientation change during the loop affects the rules
			// still to come.
			final int currentOrientation =
				EventBus2.getValue(AppEvents.orientationChangedEvent).intValue();
			if (searchStrategy.getOrientation() == 0 || searchStrategy.getOrientation() == currentOrientation) {
				result = findNode(searchStrategy, parent, nodeMatcher);

				if (result != null) {
					break;
				}
			}
		}

		return result;
	}

}
