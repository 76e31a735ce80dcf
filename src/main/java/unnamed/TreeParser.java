/*
 * Rebuilds an XmlNode tree from a BinaryReader by reading indexed slots in a fixed order. One
 * Counter supplies every slot index. Each element takes, in turn, a check value, its key and
 * value, an attribute count followed by key/value pairs, and a child count followed by the
 * children, read recursively.
 */
package unnamed;

public class TreeParser {
    public BinaryReader input;

    public Counter types = new Counter();

    public TreeParser(byte[] data) {
        input = new BinaryReader(data);
    }

    public final void verifyChecksum(BinaryReader in) {
        // The counter value, read before this slot is taken, must equal the integer stored in the
        // slot; any mismatch stops parsing with an exception.
        if (types.getCount() != in.getInt(types.getAndIncrement())) {
            throw new RuntimeException("Checksum for id does not match");
        }
    }

    public XmlNode readRoot() {
        return readElement(input);
    }

    public final void readAttributes(BinaryReader in, XmlNode parent) {
        int count = in.getInt(types.getAndIncrement());
        while (count-- > 0) {
            String key = in.getString(types.getAndIncrement());
            String value = in.getString(types.getAndIncrement());
            parent.addAttribute(key, value);
        }
    }

    public final void readChildren(BinaryReader in, XmlNode parent) {
        int count = in.getInt(types.getAndIncrement());
        while (count-- > 0) {
            XmlNode child = readElement(in);
            parent.addChildNode(child);
        }
    }

    public final XmlNode readElement(BinaryReader in) throws RuntimeException {
        verifyChecksum(in);

        XmlNode element = createElement(in);

        readAttributes(in, element);

        readChildren(in, element);

        return element;
    }

    public final XmlNode createElement(BinaryReader in) {
        String key = in.getString(types.getAndIncrement());
        String value = in.getString(types.getAndIncrement());
        boolean isCData = false;
        // A wrapped value is unwrapped and flagged: "<![CDATA[a<b]]>" becomes "a<b" with isCData
        // true. replace removes every occurrence of each marker, not just the outer pair.
        if (value.startsWith("<![CDATA[") && value.endsWith("]]>")) {
            isCData = true;
            value = value.replace("<![CDATA[", "");
            value = value.replace("]]>", "");
        }

        return new XmlNode2(key, value, isCData);
    }

}
