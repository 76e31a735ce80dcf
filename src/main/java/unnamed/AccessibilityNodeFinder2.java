/*
 * Parses paths given as a JSON array of objects with position, id and depth into NodePath lists of
 * NodeSelector steps, then walks an AccessibilityNodeInfo tree along such a path. findNodeByPath
 * passes each step's result to findChild as the next source. findChild tries the child at the
 * given index first and falls back to AccessibilityNodes.findNodeByText on the id, sharing one
 * NodeInfoCollector across the walk.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class AccessibilityNodeFinder2 {
	public List<NodePath> paths = new ArrayList<>();

	/**
	 * Rejects and logs only when both strings are blank; otherwise the path is parsed at once, so
	 * bad JSON yields a NodePath with fewer or no steps instead of an error here.
	 */
	public void addPath(String orientationUa, String pathUa) {
		if (StringUtils.isBlank(orientationUa) && StringUtils.isBlank(pathUa)) {
			Logger2.logErrorWithTrace(getClass(), "${1429}");
		} else {
			paths.add(new NodePath(orientationUa, pathUa));
		}
	}

	public final AccessibilityNodeInfo findChild(NodeSelector selector, AccessibilityNodeInfo source,
											NodeInfoCollector nodeInfoCollector) {
		String id = selector.getId();
		int depth = selector.getDepth();
		AccessibilityNodeInfo child = null;
		// Example: position 2 with 5 children takes child 2; position 7 with 5 children, or
		// position -1, skips the index and searches by id alone, or returns null when id is null
		// as well.
		if (selector.getPosition() != -1 && source.getChildCount() > selector.getPosition()) {
			child = NodeTreeWalker.getChild(source, selector.getPosition());
			nodeInfoCollector.add(child);
			// The indexed child is kept only when no id is required or its view id resource name
			// equals id; otherwise the id search down to depth replaces it.
			if (id != null && (child == null || !id.equals(child.getViewIdResourceName()))) {
				child = AccessibilityNodes.findNodeByText(source, id, depth, nodeInfoCollector);
			}
		} else if (id != null) {
			child = AccessibilityNodes.findNodeByText(source, id, depth, nodeInfoCollector);
		}
		return child;
	}

	public AccessibilityNodeInfo findNodeByPath(NodePath nodePath, AccessibilityNodeInfo startingNode,
										 NodeInfoCollector nodeInfoCollector) {
		AccessibilityNodeInfo child = null;
		// An empty path yields null rather than startingNode, and the walk stops at the first step
		// that finds nothing.
		if (nodePath.getSteps().size() > 0) {
			child = startingNode;
			for (NodeSelector selector : nodePath.getSteps()) {
				if (child == null) {
					break;
				}
				child = findChild(selector, child, nodeInfoCollector);
			}
		}
		return child;
	}

	public static class NodeSelector {
		public int depth;
		public String id;
		public int position;

		public NodeSelector(String positionUa, String idUa, String depthUa) {
			// A non-numeric or null position becomes -1, which findChild treats as no index; a bad
			// depth becomes 0; the literal text "null" becomes a null id.
			try {
				this.position = Integer.parseInt(positionUa);
			} catch (NumberFormatException e) {
				this.position = -1;
			}
			try {
				this.depth = Integer.parseInt(depthUa);
			} catch (NumberFormatException e2) {
				this.depth = 0;
			}
			if (idUa.equals("null")) {
				this.id = null;
			} else {
				this.id = idUa;
			}
		}

		public int getDepth() {
			return this.depth;
		}

		public String getId() {
			return this.id;
		}

		public int getPosition() {
			return this.position;
		}
	}

	public static class NodePath {
		public List<NodeSelector> mSteps;
		public int orientation;

		public NodePath(String orientationUa, String pathUa) {
			this.mSteps = new ArrayList<>();
			// The values 0, 1 and 2 match Android's Configuration orientation constants; any other
			// string leaves orientation at 0.
			switch (orientationUa) {
				case "ORIENTATION_UNDEFINED":
					this.orientation = 0;
					break;
				case "ORIENTATION_PORTRAIT":
					this.orientation = 1;
					break;
				case "ORIENTATION_LANDSCAPE":
					this.orientation = 2;
					break;
			}
			this.mSteps = parseSteps(pathUa);
		}

		public int getOrientation() {
			return this.orientation;
		}

		public List<NodeSelector> getSteps() {
			return this.mSteps;
		}

		public final List<NodeSelector> parseSteps(String stringPath) {
			List<NodeSelector> steps = new ArrayList<>();
			// A missing key or a non-object element raises JSONException, which is logged, and the
			// steps parsed before it are still returned.
			try {
				JSONArray nodeArray = new JSONArray(stringPath);
				for (int i = 0; i < nodeArray.length(); i++) {
					JSONObject nodeObject = nodeArray.getJSONObject(i);
					String position = nodeObject.getString("position");
					String id = nodeObject.getString("id");
					String depth = nodeObject.getString("depth");
					steps.add(new NodeSelector(position, id, depth));
				}
			} catch (JSONException e) {
				Logger2.logError(NodePath.class, "${1428}", e);
			}
			return steps;
		}
	}
}
