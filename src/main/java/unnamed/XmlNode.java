/*
 * Interface for a mutable XML tree node with a name, text value, parent link, child elements and
 * attributes. Attributes are themselves returned as XmlNode objects, and most mutators return an
 * XmlNode rather than void.
 */
package unnamed;

import java.util.List;

public interface XmlNode{

    boolean hasAttribute(String name);

    XmlNode addAttribute(String name,String value);

    List<XmlNode> getChildren();

    List<XmlNode> findChildren(String name);

    String getName();

    XmlNode getParent();

    String getText();

    void normalize();

    String getValue();

    XmlNode findFirst(String name);

    XmlNode addText(String text);

    void setChildren(List<XmlNode> children);

    XmlNode addChild(String name);

    XmlNode setAttributeValue(String name,String value);

    XmlNode addChildNode(XmlNode node);

    XmlNode addChildWithCdata(String name, String value, boolean flag);

    boolean isEmpty();

    List<XmlNode> getAttributes();

    void setTextValue(String text);

    XmlNode appendTo(XmlNode2 content,boolean flag);

    XmlNode setAttribute(String name,String value);

    /**
     * A deep copy: name, value, child elements and attribute nodes are copied; the parent is not.
     */
    XmlNode copyVersion();
}
