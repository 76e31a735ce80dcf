/*
 * Writes an XmlNode tree to bytes through XmlWriter, recursing from the root. Every written value
 * takes the next number from the shared prefixes counter, so the numbers rise in write order
 * across the whole tree. A second toBytes call on the same instance continues numbering from where
 * the first stopped.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class XmlNodeSerializer {

    public XmlNode root;
    public Counter prefixes;

    public XmlNodeSerializer(@NonNull XmlNode root) {
        this.prefixes = new Counter();
        this.root = root;
    }

    @NonNull
    public byte[] toBytes() {
        XmlWriter writer = new XmlWriter();
        writeElement(writer, this.root);
        return writer.toByteArray();
    }

    public final void writeChildren(@NonNull XmlWriter writer, @NonNull XmlNode current) {
        List<XmlNode> children = current.getChildren();
        int i = this.prefixes.getAndIncrement();
        writer.writeInt(i, children.size());
        for (XmlNode node : children) {
            writeNode(writer, node);
        }
    }

    public final void writeDocumentChildren(@NonNull XmlWriter writer, @NonNull XmlNode current) {
        List<XmlNode> children = current.getAttributes();
        int i = this.prefixes.getAndIncrement();
        writer.writeInt(i, children.size());
        for (XmlNode node : children) {
            writeElement(writer, node);
        }
    }

    public final void writeChildCount(@NonNull XmlWriter writer) {
        int c = this.prefixes.getCount();
        int p = this.prefixes.getAndIncrement();
        writer.writeInt(p, c);
    }

    public final void writeNode(@NonNull XmlWriter writer, @NonNull XmlNode current) {
        int i = this.prefixes.getAndIncrement();
        writer.writeString(i, current.getName());
        String value = current.getValue();
        // When isEmpty is true the value is wrapped in a CDATA section; for example, abc becomes
        // <![CDATA[abc]]>.
        if (current.isEmpty()) {
            value = "<![CDATA[" + value + "]]>";
        }
        int i2 = this.prefixes.getAndIncrement();
        writer.writeString(i2, value);
    }

    /**
     * Writes, in order, a count entry, the name and value, then the child count and each child's
     * name and value, then the attribute count and each attribute. Children are written flat, but
     * each attribute is written as a full element, recursing.
     */
    public final void writeElement(@NonNull XmlWriter writer, @NonNull XmlNode current) {
        writeChildCount(writer);
        writeNode(writer, current);
        writeChildren(writer, current);
        writeDocumentChildren(writer, current);
    }

}
