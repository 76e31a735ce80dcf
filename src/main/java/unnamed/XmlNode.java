package unnamed;

import java.util.List;

/**
 * Mutable XML tree node; most mutators return an XmlNode so calls can be chained.
 */
public interface XmlNode{

    boolean containsAttr(String name);

    XmlNode setAttr(String name,String value);

    List<XmlNode> getChildren();

    List<XmlNode> findChildren(String name);

    String getName();

    XmlNode getParent();

    String getText();

    void normalize();

    String getValue();

    XmlNode findChild(String name);

    XmlNode addText(String text);

    void setChildren(List<XmlNode> children);

    XmlNode addChild(String name);

    XmlNode addElement(String name,String value);

    XmlNode appendChild(XmlNode node);

    /**
     * The meaning of flag depends on the implementation.
     */
    XmlNode putAttribute(String name, String value, boolean flag);

    boolean isEmpty();

    List<XmlNode> getAttributes();

    void setText(String text);

    XmlNode append(NodeContent content,boolean flag);

    XmlNode setAttribute(String name,String value);
}
