package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EcpContainer extends XmlNode2 implements NodeRepository {
    /**
     * Shared instance with an empty type and domain.
     */
    public static final EcpContainer EMPTY = new EcpContainer("", "");

    public List<Payload2> mPayloads = new ArrayList<>();

    public List<VersionedItem> mItems = new ArrayList<>();
    public String mType;
    public String mDomain;

    public EcpContainer(String type, String domain) {
        this.mType = type;
        this.mDomain = domain;
    }

    @Override
    public List<VersionedItem> getItems() {
        return this.mItems;
    }

    @Override
    public String getName2() {
        return this.mDomain;
    }

    @Override
    public String getId() {
        return this.mType;
    }

    /**
     * Null payloads are dropped, so getAllChildren never holds null.
     */
    @Override
    public void addItem(Payload2 payload) {
        if (payload != null) {
            this.mPayloads.add(payload);
        }
    }

    @Override
    public List<Payload2> getAllChildren() {
        return this.mPayloads;
    }

    @Override
    public void normalize() {
        for (VersionedItem versionedItem : this.mItems) {
            versionedItem.normalize();
        }
        for (XmlNode node : getChildren()) {
            node.normalize();
        }
    }

    @Override
    public Payload2 getItemAt(int i) {
        return NodeDefaults.getItemAt(this, i);
    }

    @Override
    public void removeItem(VersionedItem versionedItem) {
        // Adds the item to mItems despite the method name.
        this.mItems.add(versionedItem);
    }

    @Override
    public VersionedItem findItemById(String str) {
        return NodeDefaults.findItemById(this, str);
    }

    @Override
    public VersionedItem findItemByName(String str) {
        Iterator<VersionedItem> iterator = this.mItems.iterator();
        while (iterator.hasNext()) {
            VersionedItem versionedItem = iterator.next();
            // Linear scan that returns the first item whose name matches, or null; an item with a
            // null name throws.
            if (versionedItem.getName().equals(str)) {
                return versionedItem;
            }
        }
        return null;
    }

    /**
     * Always creates and appends a new EcpCommand and never searches, so calling it twice with the
     * same keys adds two items.
     */
    @Override
    public VersionedItem findItemByTwoKeys(String str, String str2) {
        EcpCommand ecpCommand = new EcpCommand(str, str2);
        this.mItems.add(ecpCommand);
        return ecpCommand;
    }

    /**
     * Writes items, then child nodes, then payloads, with items and payloads indented one level
     * deeper and child nodes two. Type and domain go into the attributes unescaped.
     */
    @Override
    public String toXml(int i) {
        StringBuilder sb = new StringBuilder();
        appendIndent(i, sb);
        sb.append("<").append("ecp:container");
        sb.append(" ").append("type").append("=\"").append(getId()).append("\"");
        sb.append(" ").append("domain").append("=\"").append(getName2()).append("\"");
        sb.append(">").append("\r\n");
        for (VersionedItem versionedItem : getItems()) {
            // Every item must be an EcpCommand and every payload an XML element node, or the casts
            // throw ClassCastException.
            sb.append(((EcpCommand) versionedItem).toXml(i + 1));
        }
        for (XmlNode node : getChildren()) {
            sb.append(((XmlNode2) node).toXml(i + 2));
        }
        for (Payload2 payload2 : getAllChildren()) {
            sb.append(((XmlNode2) payload2).toXml(i + 1));
        }
        appendIndent(i, sb);
        sb.append("</ecp:container>").append("\r\n");
        return sb.toString();
    }
}
