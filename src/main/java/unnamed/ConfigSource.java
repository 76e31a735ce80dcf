/*
 * Parses configuration XML made of NODE elements through SAX into a tree of named, typed nodes,
 * and can serialize that tree back to XML. The parser callbacks move a cursor (current) and a
 * nesting counter (depth) so that each NODE is attached under its enclosing one. Malformed nodes
 * are logged and set the shared failed flag instead of stopping the parse, while parse exceptions
 * stop it and also set the flag. Lookups and merging work on the root's direct children, matched
 * case-insensitively because names are stored lower-cased, so callers should check hasFailed after
 * parse5 or parseString.
 */
package unnamed;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlSerializer;

public class ConfigSource extends DefaultHandler {
    /**
     * Set by any parse, type, value or duplicate-name problem, and never cleared in this class.
     */
    public boolean failed = false;
    public Node root;
    /**
     * Node whose children are being read; it moves down in startElement and back up in endElement.
     */
    public Node current;
    /**
     * Count of currently open NODE elements, compared with current's depth to decide when to step
     * back to the parent.
     */
    public int depth;
    /**
     * Character data since the most recent start tag, used as a leaf's value when it has no VALUE
     * attribute.
     */
    public StringBuilder text = new StringBuilder();

    /**
     * Any exception marks the result failed and returns it with whatever tree was built so far;
     * root is set only once startDocument has run.
     */
    public static ConfigSource parse5(InputStream in) {
        ConfigSource configSource = new ConfigSource();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try {
            SAXParser parser = factory.newSAXParser();
            parser.parse(in, configSource);
        } catch (Exception e) {
            configSource.markFailed();
        }
        return configSource;
    }

    public static ConfigSource parseString(String toParse) {
        // getBytes encodes with the platform default charset.
        InputStream in = new ByteArrayInputStream(toParse.getBytes());
        return parse5(in);
    }

    /**
     * Merges other's root children into this tree under mergeChildren's rules, changing this
     * instance, and returns it for chaining.
     */
    public ConfigSource mergeFrom(ConfigSource other) {
        root.mergeChildren(other.root);
        return this;
    }

    public String getString(String node, String def) {
        return root.getString(node, def);
    }

    public Long getDword(String node, Long def) {
        return root.getDword(node, def);
    }

    /**
     * A present STRING or STRUCT node reads true and a DWORD reads true only when non-zero, so
     * DWORD 0 or a DWORD without a value gives false; def is used only when the node is missing.
     */
    public boolean getBoolean(String node, boolean def) {
        Node keyNode = findNode(node);
        if (keyNode != null) {
            return keyNode.getBoolValue();
        }
        return def;
    }

    // External entities are never loaded; they resolve to empty content.
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        root = new Node();
        current = root;
        depth = 0;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws
            SAXException {
        super.startElement(uri, localName, qName, attributes);

        if (qName.equals("NODE")) {
            // Counted even when the node is rejected below, which keeps endElement balanced: an
            // invalid child of a depth-1 node raises depth to 2 while current stays at depth 1,
            // and its end tag brings depth back to 1 without moving current.
            depth++;

            int nameIndex = attributes.getIndex("NAME");
            int valueIndex = attributes.getIndex("VALUE");
            int typeIndex = attributes.getIndex("TYPE");
            int constantIndex = attributes.getIndex("CONSTANT");

            // NAME and TYPE are required; VALUE and CONSTANT are optional.
            if ((nameIndex == -1) || (typeIndex == -1)) {
                markFailed();
                Logger2.logErrorWithTrace(ConfigSource.class, "${745}" + localName);
            } else {
                String name = attributes.getValue(nameIndex);
                String type = attributes.getValue(typeIndex);
                // Without a CONSTANT attribute the index is -1, for which Attributes.getValue
                // returns null; a value that parses to a non-zero integer marks the node constant.
                String constantStr = attributes.getValue(constantIndex);
                boolean isConstant = ParseUtils.parseIntOrDefault(constantStr, 0) != 0;

                if (valueIndex != -1) {
                    String value = attributes.getValue(valueIndex);
                    // The new node becomes the cursor so that nested NODE elements attach beneath
                    // it.
                    current = current.addTypedChild(name, value, type, isConstant);
                } else {
                    current = current.addChild(name, type, isConstant);
                }
            }
        }

        // Runs on every start tag, so a parent's text is discarded once a child starts and only a
        // leaf keeps its full text.
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        if (qName.equals("NODE")) {
            // Text is applied only when no VALUE attribute gave one and the node is not a STRUCT;
            // whitespace-only text is still parsed, because only an empty buffer is skipped.
            if ((current != null) && !current.hasValue() && (current.getType() != ValueType.STRUCT)) {
                if (text.length() > 0) {
                    current.setValue(text.toString());
                }
            }

            --depth;

            // Steps up only when the closing tag belongs to current, meaning its depth exceeds the
            // decremented counter; a rejected node's end tag leaves current where it is.
            if (current.getDepth() > depth) {
                current = current.getParent();

                if (current == null) {
                    markFailed();
                    Logger2.logErrorWithTrace(ConfigSource.class, "${746}" + localName);
                }
            }
        }
    }

    /**
     * Writes the root's children inside two fixed wrapper tags, which endDocument closes. Children
     * come out in HashMap order, not input order, and any serializer failure is logged and gives
     * an empty string.
     */
    @Override
    public String toString() {
        String result;
        try {
            StringWriter writer = new StringWriter();
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(writer);
            serializer.startDocument("utf-8", false);
            serializer.startTag(null, "ESET");
            serializer.startTag(null, "EMS2");
            Map<String, Node> map = root.getChildren();
            for (Node node : map.values()) {
                writeNode(serializer, node);
            }
            serializer.endDocument();
            result = writer.toString();
        } catch (Throwable ex) {
            Logger2.logError(ConfigSource.class, "${747}", ex);
            result = "";
        }

        return result;
    }

    /**
     * Looks only among the root's direct children, case-insensitively; the key is not split into a
     * path.
     */
    public Node findNode(String key) {
        return root.findChild(key);
    }

    public boolean hasFailed() {
        return failed;
    }

    public final void markFailed() {
        failed = true;
    }

    /**
     * Writes a node and its subtree recursively. TYPE is the enum constant name and VALUE is the
     * value's toString, so a DWORD read from hex "1A" is written back as decimal "26"; CONSTANT is
     * written only when true, which matches the parser's non-zero test.
     */
    public final void writeNode(XmlSerializer serializer, Node node) throws IOException {
        serializer.startTag(null, "NODE").attribute(null, "NAME", node.getName())
                .attribute(null, "TYPE", node.getType().name());

        if (node.value != null) {
            serializer.attribute(null, "VALUE", node.value.toString());
        }

        if (node.isConstant()) {
            serializer.attribute(null, "CONSTANT", "1");
        }

        if (node.getChildren() != null) {
            for (Node child : node.getChildren().values()) {
                writeNode(serializer, child);
            }
        }

        serializer.endTag(null, "NODE");
    }

    /**
     * Inner, non-static class, so that parse problems in a node can mark the owning ConfigSource
     * failed.
     */
    public class Node {
        /**
         * Holds one child per name; adding a second child with the same name replaces the first
         * and marks failure.
         */
        public final HashMap<String, Node> children = new HashMap<>();
        /**
         * The root is 0 and each child is one deeper than its parent; the parser relies on this to
         * pop back to the parent.
         */
        public final int depth;
        public final Node parent;
        public final String name;
        public final ValueType type;
        /**
         * A Long for DWORD or a String for STRING; it is null for STRUCT, when unset, or when
         * parsing failed.
         */
        public Object value;
        public boolean constant;

        public Node() {
            // Root node: no parent, empty name, STRING type, depth 0.
            this(null, "", null, "STRING", false, 0);
        }

        public Node(Node parent, String name, String valueStr, String type, boolean constant, int depth) {
            this.parent = parent;
            this.depth = depth;
            // Lower-cased so that findChild lookups are case-insensitive.
            this.name = StringUtils.toLower(name);
            this.type = parseType(name, type);

            // type has to be assigned before this, because parseValue switches on it.
            if (valueStr == null) {
                this.value = null;
            } else {
                this.value = parseValue(valueStr);
            }

            this.constant = constant;
        }

        /**
         * An unrecognised type string yields UNKNOWN, is logged and marks the parse failed, but
         * the node is still created.
         */
        public final ValueType parseType(String name, String type) {
            ValueType vType = ValueType.fromString(type);
            if (vType == ValueType.UNKNOWN) {
                markFailed();
                Logger2.logErrorValues(ConfigSource.class, "${737}", name, "${738}", type);
            }
            return vType;
        }

        public final Object parseValue(String valueStr) {
            Object value;
            switch (type) {
                case DWORD:
                    try {
                        long lValue;
                        // All-digit strings are decimal and anything else is tried as hex: "10" is
                        // 10, "ff" is 255, and "0x1A" fails because of the x.
                        if (StringUtils.isDigits(valueStr)) {
                            lValue = Long.parseLong(valueStr);
                        } else {
                            lValue = Long.parseLong(valueStr, 16);
                        }
                        value = lValue;
                    } catch (NumberFormatException e) {
                        markFailed();
                        Logger2.logErrorValues(ConfigSource.class, "${739}", name, "${740}", valueStr);
                        value = null;
                    }
                    break;

                case STRING:
                    value = valueStr;
                    break;

                case STRUCT:
                    value = null;
                    break;

                // Reached for UNKNOWN types.
                default:
                    markFailed();
                    Logger2.logErrorValues(ConfigSource.class, "${741}", name, "${742}", type);
                    value = null;
                    break;
            }
            return value;
        }

        public boolean getBoolValue() {
            boolean result;
            switch (getType()) {
                case DWORD:
                    result = getDwordValue(0L) != 0;
                    break;

                // A present non-DWORD node is true regardless of content, so a STRING "false"
                // reads true.
                case STRING:
                case STRUCT:
                    result = true;
                    break;

                default:
                    result = false;
            }
            return result;
        }

        public final boolean hasValue() {
            return value != null;
        }

        public final ValueType getType() {
            return type;
        }

        public String getStringValue() {
            return getStringValue(null);
        }

        /**
         * Returns def whenever the value is not a String, which includes STRUCT, DWORD and
         * unparsed nodes.
         */
        public String getStringValue(String def) {
            return value instanceof String ? (String) value : def;
        }

        public Long getDwordValue() {
            return getDwordValue(null);
        }

        public Long getDwordValue(Long def) {
            return (value instanceof Long ? (Long) value : def);
        }

        /**
         * Parses with this node's type, so a bad value marks the parse failed just as it does at
         * construction.
         */
        public final void setValue(String valueStr) {
            value = parseValue(valueStr);
        }

        public final void addChild(Node child) {
            if (child != null && children.put(child.getName(), child) != null) {
                markFailed();
                String fullPath = child.getName();
                Logger2.logErrorWithTrace(ConfigSource.class, "${736}" + fullPath);
            }
        }

        /**
         * For each of node's children: if none matches here and it is not constant, the child
         * object itself is attached; if the names match but the types differ, it is logged and
         * skipped; if the match is not constant, its value is overwritten and children are merged
         * recursively, but only when this side already has children. A constant match is left
         * untouched.
         */
        public final void mergeChildren(Node node) {
            for (Node child : node.children.values()) {
                Node match = findChild(child.getName());
                if (match == null) {
                    if (!child.isConstant()) {
                        addChild(child);
                    }
                } else if (match.getType() != child.getType()) {
                    Logger2.logErrorValues(ConfigSource.class, "${743}", match.getType(), "${744}", child.getType());
                } else if (!match.isConstant()) {
                    match.value = child.value;
                    if (!match.children.isEmpty()) {
                        match.mergeChildren(child);
                    }
                }
            }
        }

        /**
         * Both factory methods create the child one level deeper, register it and return it so the
         * parser can move its cursor there.
         */
        public final Node addTypedChild(String name, String value, String type, boolean isConstant) {
            Node result = new Node(this, name, value, type, isConstant, depth + 1);
            addChild(result);
            return result;
        }

        public final Node addChild(String name, String type, boolean isConstant) {
            Node result = new Node(this, name, null, type, isConstant, depth + 1);
            addChild(result);
            return result;
        }

        public boolean isConstant() {
            return constant;
        }

        public HashMap<String, Node> getChildren() {
            return children;
        }

        public final String getName() {
            return name;
        }

        public final int getDepth() {
            return depth;
        }

        public final Node getParent() {
            return parent;
        }

        public Node findChild(String key) {
            return children.get(StringUtils.toLower(key));
        }

        public String getString(String path) {
            return getString(path, null);
        }

        /**
         * Returns def when the child is missing or not a STRING; a STRING child without a value
         * returns null, not def.
         */
        public String getString(String path, String def) {
            Node keyNode = findChild(path);
            if ((keyNode != null) && (keyNode.getType() == ValueType.STRING)) {
                return keyNode.getStringValue();
            }
            return def;
        }

        public Long getDword(String path) {
            return getDword(path, null);
        }

        /**
         * Works like getString for DWORD children, so a DWORD child whose value failed to parse
         * returns null.
         */
        public Long getDword(String path, Long def) {
            Node keyNode = findChild(path);
            if ((keyNode != null) && (keyNode.getType() == ValueType.DWORD)) {
                return keyNode.getDwordValue();
            }
            return def;
        }
    }

    public enum ValueType {
        UNKNOWN,
        STRING,
        DWORD,
        STRUCT;

        /**
         * Matches through toUpper, so case does not matter. "PASS" is read as STRING, and anything
         * unmatched is UNKNOWN.
         */
        public static ValueType fromString(String s) {
            ValueType result = UNKNOWN;
            String up = StringUtils.toUpper(s);
            if (up.equals("DWORD")) {
                result = DWORD;
            } else if (up.equals("STRING") || up.equals("PASS")) {
                result = STRING;
            } else if (up.equals("STRUCT")) {
                result = STRUCT;
            }
            return result;
        }
    }
}
