/*
 * Static helpers over XmlNode trees. Name lookups call addChild(name) and treat the XmlNode2.EMPTY
 * instance, compared by identity, as missing. Child loops go over getAttributes(), except
 * findFirstChild, which uses getChildren().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helper methods for {@link XmlNode}
 */
public final class NodeTreeHelper {
	/**
	 * With replaceIfExists, a child found by the same name is removed from getAttributes() before
	 * data is appended; without it, data is appended anyway, so two children may share a name.
	 */
	public static XmlNode addOrReplace(XmlNode parent, XmlNode2 data, boolean replaceIfExists) {
		XmlNode node;
		if (replaceIfExists) {
			node = parent.addChild(data.getName());
			if (node != null) {
				parent.getAttributes().remove(node);
			}
			node = parent.addChildNode(data);
		} else {
			node = parent.addChildNode(data);
		}
		return node;
	}

	public static boolean hasNode(XmlNode xml, String name) {
		// Compared by identity against XmlNode2.EMPTY.
		return xml.addChild(name) != XmlNode2.EMPTY;
	}

	public static void reset(XmlNode xml) {
	}

	/**
	 * Returns a raw List of exact name matches in iteration order, or an empty list when none
	 * match.
	 */
	public static List findAllChildren(XmlNode node, String nodeName) {
		List<XmlNode> children = new ArrayList<>();

		for (XmlNode child : node.getAttributes()) {
			if (child.getName().equals(nodeName)) {
				children.add(child);
			}
		}
		return children;
	}

	/**
	 * A value that StringUtils.isBlank accepts leaves the node unchanged and returns it.
	 */
	public static XmlNode withValueIfNotEmpty(XmlNode node, String name, String value) {
		return StringUtils.isBlank(value) ? node : node.setAttributeValue(name, value);
	}

	public static XmlNode getOrCreateNode(XmlNode parent, String childName) {
		return getOrCreateNodeWithValue(parent, childName, "");
	}
	/**
	 * Example: a parent without child "a" gets a new XmlNode2("a", value) appended and returned;
	 * an existing "a" is returned with its value unchanged.
	 */
	public static XmlNode getOrCreateNodeWithValue(XmlNode parent, String childName, String value) {
		XmlNode node = parent.addChild(childName);
		if (node == XmlNode2.EMPTY) {
			node = new XmlNode2(childName, value);
			parent.addChildNode(node);
		}
		return node;
	}

	public static String getLabel(XmlNode node) {
		return "";
	}
	public static void setLabel(XmlNode node, String newLabel) {
	}
	public static boolean isHidden(XmlNode node) {
		return false;
	}
	/**
	 * Appends the children in list order.
	 */
	public static void addChildren(XmlNode node, List<XmlNode> children) {
		for (XmlNode child : children) {
			node.addChildNode(child);
		}
	}


	/**
	 * The first match wins. When getChildren() is null the result is XmlNode2.EMPTY.
	 */
	public static XmlNode findFirstChild(XmlNode node, String name) {
		XmlNode result = XmlNode2.EMPTY;

		if (node.getChildren() == null) {
			return result;
		}

		for (XmlNode child : node.getChildren()) {
			if (child.getName().equals(name)) {
				result = child;
				break;
			}
		}
		return result;
	}

	/**
	 * Returns the last direct child of {@code node} with the given {@code name},
	 * or the empty node when there is none.
	 */
	public static XmlNode findLastChild(XmlNode node, String name) {
		// Later matches overwrite earlier ones: for children a, b, a the second a is returned.
		XmlNode result = XmlNode2.EMPTY;

		for (XmlNode child : node.getAttributes()) {
			if (child.getName().equals(name)) {
				result = child;
			}
		}

		return result;
	}
}
