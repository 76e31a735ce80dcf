package unnamed;

/**
 * An ecp:command element whose name and version are written as attributes and whose data node
 * comes before its child nodes.
 */
public class EcpCommand  extends XmlNode2 implements VersionedItem {

    /**
     * Represents no command.
     */
    public static final EcpCommand EMPTY = new EcpCommand("", "");

    /**
     * Command name.
     */
    public String name;

    /**
     * Command version.
     */
    public String version;

    /**
     * Command data node.
     */
    public XmlNode data = XmlNode2.EMPTY;

    /**
     * Constructor.
     *
     * @param name    Command name.
     * @param version Command version.
     */
    public EcpCommand(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Gets the XML string representation of current ecp command.
     *
     * @param nestLevel command nesting level.
     * @return The XML representation of current ecp command.
     */
    @Override
    public String toXml(int nestLevel) {
        final StringBuilder stringBuilder = new StringBuilder();
        // Nested content is indented two levels deeper, and each line ends with CRLF.
        appendIndent(nestLevel, stringBuilder);

        stringBuilder.append("<");
        stringBuilder.append("ecp:command");
        stringBuilder.append(" ");

        stringBuilder.append("name");
        stringBuilder.append("=\"");
        // Name and version are written as-is without XML escaping, so quotes or '<' in them would
        // break the output.
        stringBuilder.append(getName());
        stringBuilder.append("\"");

        stringBuilder.append(" ");
        stringBuilder.append("version");
        stringBuilder.append("=\"");
        stringBuilder.append(getVersionString());
        stringBuilder.append("\"");

        stringBuilder.append(">");
        stringBuilder.append("\r\n");

        XmlNode dataNode = data;
        // Compared by identity, so only the shared empty node is left out.
        if (dataNode != XmlNode2.EMPTY) {
            stringBuilder.append(((XmlNode2) dataNode).toXml(nestLevel + 2));
        }

        for (XmlNode childNode: getAttributes()) {
            stringBuilder.append(((XmlNode2) childNode).toXml(nestLevel + 2));
        }

        appendIndent(nestLevel, stringBuilder);
        stringBuilder.append("</").append("ecp:command");
        stringBuilder.append(">");
        stringBuilder.append("\r\n");
        return stringBuilder.toString();
    }

    /**
     * Sets the command data node.
     *
     * @param dataNode new data node.
     */
    public void setData(XmlNode dataNode) {
        data = dataNode;
    }

    /**
     * Gets the command name.
     *
     * @return The command name.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Gets the version string.
     *
     * @return The version string.
     */
    @Override
    public String getVersionString() {
        return version;
    }

    /**
     * Builds the result from the "code" and "message" nodes of the data node.
     *
     * @return The result of the command.
     */
    @Override
    public ProductInfo getSettings() {
        // Uses addChild, not a plain lookup, to get "code" and "message" from the data node.
        String code = data.addChild("code").getValue();
        String message = data.addChild("message").getValue();
        return new HexIdentity(code, message);
    }

    /**
     * Creates a deep copy of this command.
     */
    @Override
    public VersionedItem copyVersion() {
        // Data, text, attributes, parent, children and attribute nodes are all copied; the parent
        // is copied too, not shared.
        EcpCommand newNode = new EcpCommand(name, version);
        newNode.setData(data.copyVersion());
        newNode.setTextValue(getValue());
        // Attributes are copied once, by the attribute-node loop below.

        if (getParent2() != null) {
            newNode.setParent((XmlNode2) getParent2().copyVersion());
        }
        for (XmlNode childNode: getAttributes()) {
            newNode.addChildNode(childNode.copyVersion());
        }
        for (XmlNode attr : getChildren()) {
            newNode.addAttributeNode(attr.copyVersion());
        }
        return newNode;
    }
}
