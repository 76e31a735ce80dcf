/*
 * An in-memory XML element tree that builds elements with a name, a value and a cdata flag, keeps
 * attributes in a LinkedList and child elements in a lazily created ArrayList, and renders the
 * tree as tab-indented XML text. Values given to the two- and three-argument constructors are
 * passed through StringUtils.escapeHtml when stored. toXml reads attributes through getChildren
 * and child elements through getAttributes, and uses isEmpty as the cdata flag. getParent and
 * copyVersion both build recursive copies, while lookups, normalization and merging are handed to
 * NodeTreeHelper.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class XmlNode2 implements XmlNode {

    /**
     * Prazdny element, obchadza checkovanie, zabrana chybam pri vyhladavani child uzlov inych
     */
    public static final XmlNode2 EMPTY = new XmlNode2("", "");
    /**
     * nadradeny uzol
     */
    public XmlNode parent;
    /**
     * Zoznam atributov uzla
     */
    public LinkedList<XmlNode> attributes;
    /**
     * Zoznam vnutornych uzlov
     */
    public ArrayList<XmlNode> children;
    /**
     * nazov uzla
     */
    public String name;
    /**
     * hodnota uzla
     */
    public String value;
    /**
     * pozadovanie vstupu s "cdata"
     */
    public boolean cdata;

    /**
     * Leaves name, value, parent and both lists null; copyVersion fills the fields in directly
     * afterwards.
     */
    public XmlNode2() {
        super();
    }

    /**
     * The value defaults to an empty string without escaping, so toXml prints this element as
     * self-closing until a value or children are added.
     */
    public XmlNode2(String name) {
        this.name = name;
        value = "";
    }

    public XmlNode2(String name, String value) {
        this.name = name;
        this.value = StringUtils.escapeHtml(value);
    }

    public XmlNode2(String name, String value, boolean cdata) {
        this.name = name;
        this.value = StringUtils.escapeHtml(value);
        this.cdata = cdata;
    }

    @Override
    public boolean hasAttribute(String key) {
        return NodeTreeHelper.hasNode(this, key);
    }

    @Override
    public XmlNode setAttribute(String key, String value) {
        return NodeTreeHelper.withValueIfNotEmpty(this, key, value);
    }

    @Override
    public List<XmlNode> getChildren() {
        // A fresh LinkedList is returned on every call, so changing it never changes this node's
        // attributes, and a node with no attributes gets an empty list rather than null.
        return attributes != null ? new LinkedList<>(attributes) : new LinkedList<>();
    }

    @Override
    public XmlNode2 addAttribute(String key, String value) {
        // The attribute list is created on the first addition, so nodes that never receive
        // attributes keep it null.
        if (this.attributes == null) {
            this.attributes = new LinkedList<>();
        }
        this.attributes.add(new XmlNode2(key, value));
        return this;
    }

    public XmlNode addAttributeNode(XmlNode node) {
        if (attributes == null) {
            attributes = new LinkedList<>();
        }
        attributes.add(node);
        return this;
    }

    @Override
    public List findChildren(String key) {
        return NodeTreeHelper.findAllChildren(this, key);
    }

    @Override
    public XmlNode2 addChildNode(XmlNode node) {
        // The shared EMPTY sentinel is rejected and only logged, and this node is still returned
        // so chained calls keep working.
        if (node != EMPTY) {
            childList().add(node);

        } else {
            ActivityLogger.getInstance().getLogger(getClass()).error("${693}");
        }
        return this;
    }

    @Override
    public void normalize() {
        NodeTreeHelper.reset(this);
    }

    /**
     * Pridava do listu pod uzliu novu polozku
     *
     * @param key    nazov polozky
     * @param value  hodnota polozky
     */
    @Override
    public XmlNode2 setAttributeValue(String key, String value) {
        // Despite its name, this adds a new child element with cdata off rather than setting
        // anything on this node.
        return addChildWithCdata(key, value, false);
    }

    @Override
    public XmlNode2 addChildWithCdata(String key, String val, boolean cdata) {
        // A blank key is logged and skipped, so no unnamed child is ever created through this
        // path.
        if (!StringUtils.isBlank(key)) {
            childList().add(new XmlNode2(key, val, cdata));

        } else {
            ActivityLogger.getInstance().getLogger(getClass()).error("${692}");
        }
        return this;
    }

    /**
     * @return rodic
     */
    public XmlNode getParent2() {
        return parent;
    }

    /**
     * Vrati zoznam podradenych uzlov, pri prvom volani ho vytvori
     *
     * @return list podradenych uzlov
     */
    public final ArrayList<XmlNode> childList() {
        // Created on first use, so every caller sees the same list instance from then on.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    @Override
    public XmlNode2 addChild(String name) {
        int index = indexOfChild(name);
        // When no child has that name, the shared EMPTY node is returned instead of null, so
        // chains such as addChild("a").getValue() do not throw. If the matching child is not an
        // XmlNode2, the cast throws ClassCastException.
        return index < 0 ? EMPTY : (XmlNode2) childList().get(index);
    }

    /**
     * Najde podradeny uzol podla nazvu a vrati jeho poziciu
     *
     * @param key nazov uzla
     * @return poradie v zozname uzla, alebo -1
     */
    public final int indexOfChild(String key) {
        ArrayList<XmlNode> list = childList();
        // A linear scan that returns the first match, so with duplicate names only the earliest
        // child is found. A child with a null name makes equals throw NullPointerException.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Nastavi, ci sa hodnota vypise v cdata tagu
     *
     * @param cdata atribut vnutenia znobrazenia cdata tagu
     */
    public void setCdata(boolean cdata) {
        this.cdata = cdata;
    }

    /**
     * Nastavi parent uzol
     *
     * @param node uzol ktory ma parent node byt
     */
    public void setParent(XmlNode2 node) {
        this.parent = node;
    }

    /**
     * Prida odsadenie tabulatormi pre danu uroven
     *
     * @param level   uroven v xml tromm
     * @param builder nastroj ktorym sa to vypisuje
     */
    public void appendIndent(int level, StringBuilder builder) {
        // One tab per level, and zero or a negative level adds nothing; for example, level 2 adds
        // "\t\t".
        for (int i = 0; i < level; i++) {
            builder.append('\t');
        }
    }

    /**
     * Vypise uzol a jeho podradene uzly ako XML
     *
     * @param levelOfIndentation uroven odsadenia
     * @return XML text
     */
    public String toXml(int levelOfIndentation) {
        StringBuilder builder = new StringBuilder();
        appendIndent(levelOfIndentation, builder);
        builder.append("<");
        builder.append(getName());
        // Attributes are written as name="value" in list order, with values printed as stored.
        for (XmlNode node : getChildren()) {
            builder.append(" ");
            builder.append(node.getName());
            builder.append("=\"");
            builder.append(node.getValue());
            builder.append("\"");
        }
        // Without child elements, the value decides the form: for name "a", attribute id=1 and
        // value "x" the result is <a id="1">x</a> followed by CRLF, and a blank value gives <a
        // id="1"/> instead.
        if (getAttributes().isEmpty()) {
            if (!StringUtils.isBlank(getValue())) {
                builder.append(">");
                // In cdata mode the raw value goes inside a CDATA section and the closing tag
                // moves to its own indented line.
                if (isEmpty()) {
                    builder.append("<![CDATA[").append(getValue()).append("]]").append(">").append("\r\n");
                    appendIndent(levelOfIndentation, builder);
                    builder.append("</").append(getName()).append(">").append("\r\n");
                } else {
                    builder.append(StringUtils.escapeHtml(getValue()));
                    builder.append("</").append(getName()).append(">").append("\r\n");
                }
            } else {
                builder.append("/>").append("\r\n");
            }
        } else {
            builder.append(">");
            // With children and cdata set, the nested child XML is wrapped in a CDATA section that
            // starts with an XML declaration. The node's own value is not written in this branch.
            if (isEmpty()) {
                builder.append("<![CDATA[");
                builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            }
            builder.append("\r\n");
            List<XmlNode> childList = getAttributes();
            // Only XmlNode2 children are rendered, each one level deeper, and other XmlNode types
            // are left out of the output.
            for (XmlNode node : childList) {
                if (node instanceof XmlNode2) {
                    builder.append(((XmlNode2) node).toXml(levelOfIndentation + 1));
                }
            }
            if (isEmpty()) {
                builder.append("]]>");
            }
            appendIndent(levelOfIndentation, builder);
            builder.append("</").append(getName()).append(">");
            builder.append("\r\n");
        }
        return builder.toString();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Vytvori hlboku kopiu uzla
     */
    @Override
    public XmlNode getParent() {
        // The new root takes its value through the escaping constructor.
        XmlNode2 xmlNode2 = new XmlNode2(name, value, cdata);
        for (XmlNode child : childList()) {
            // Each child is copied by calling getParent recursively, and the copy is then linked
            // to the new node through setParent.
            XmlNode2 copy = (XmlNode2) child.getParent();
            copy.setParent(xmlNode2);
            xmlNode2.addChildNode(copy);
        }
        // Attributes are copied the same recursive way but get no parent link.
        for (XmlNode node : getChildren()) {
            XmlNode atrribute = node.getParent();
            xmlNode2.addAttributeNode(atrribute);
        }
        return xmlNode2;
    }

    @Override
    public String getText() {
        return toXml(0);
    }

    public String toDebugString() {
        return toXml(0);
    }

    /**
     * @return Hodnota zadefinovaneho XmlNodu
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * @return hodnota atributu cdata
     */
    @Override
    public boolean isEmpty() {
        // The cdata flag, which toXml reads to choose CDATA output.
        return cdata;
    }

    @Override
    @NonNull
    public String toString() {
        return toXml(0);
    }

    @Override
    public List<XmlNode> getAttributes() {
        return childList();
    }

    @Override
    public void setTextValue(String value) {
        // Unlike the constructors, the value is stored without escapeHtml.
        this.value = value;
    }

    @Override
    public XmlNode addText(String name) {
        return NodeTreeHelper.findFirstChild(this, name);
    }

    @Override
    public void setChildren(List children) {
        NodeTreeHelper.addChildren(this, children);
    }

    @Override
    public XmlNode findFirst(String key) {
        return NodeTreeHelper.getOrCreateNode(this, key);
    }

    @Override
    public XmlNode copyVersion() {
        XmlNode2 copy = new XmlNode2();
        // Fields are assigned directly here, so unlike getParent the value is not escaped again,
        // and the copies get no parent links.
        copy.name = name;
        copy.value = value;
        copy.cdata = cdata;
        // addChildNode still skips any child whose copy is the EMPTY sentinel.
        for (XmlNode child : childList()) {
            copy.addChildNode(child.copyVersion());
        }
        if (attributes != null) {
            for (XmlNode attribute : attributes) {
                copy.addAttributeNode(attribute.copyVersion());
            }
        }
        return copy;
    }

    @Override
    public XmlNode appendTo(XmlNode2 rootNode, boolean completeClean) {
        return NodeTreeHelper.addOrReplace(this, rootNode, completeClean);
    }

}
