/*
 * In-memory request document that keeps groups in insertion order, remembers the group whose id is
 * resource, and holds a header. It serialises everything as an ecp:message XML document with CRLF
 * line endings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class XmlMessage implements RequestDocument {
    public NodeRepository resource;
    public ProductInfo header;
    public List<NodeRepository> items = new ArrayList<>();

    @Override
    public RequestDocument addItem(NodeRepository item) {
        // A resource group is both remembered and appended; a later one replaces the remembered
        // reference, but both stay in the list.
        if (item.getId().equals("resource")) {
            resource = item;
        }
        items.add(item);
        return this;
    }

    @Override
    public List<NodeRepository> getItems() {
        return items;
    }

    @Override
    public ProductInfo getHeader() {
        return header;
    }

    @Override
    public NodeRepository getResource() {
        return resource;
    }

    @Override
    public void setHeader(ProductInfo header) {
        this.header = header;
    }

    @Override
    public void processItems() {
        for (NodeRepository item : getItems()) {
            item.normalize();
        }

    }

    @Override
    public String toXml() {
        final StringBuilder message = new StringBuilder();
        message.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append('\r').append('\n');
        message.append("<ecp:message xmlns:ecp=\"http://www.quanorix.com/2012/02/ecp\">").append('\r').append('\n');
        {
            for (NodeRepository group : getItems()) {
                // Each group must be an EcpContainer or the cast fails; groups are written at
                // indent depth 1 in list order.
                message.append(((EcpContainer) group).toXml(1));
            }
        }
        message.append("</ecp:message>").append('\r').append('\n');
        return message.toString();
    }

    @Override
    public void setResource(NodeRepository resource) {
        // Sets the reference only; the group is not added to the item list.
        this.resource = resource;
    }

    @Override
    public NodeRepository createItem(String id, String name) {
        EcpContainer item = new EcpContainer(id, name);
        // Goes through addItem, so an id of resource also sets the resource reference.
        addItem(item);
        return item;
    }

    @Override
    public NodeRepository findItem(String id, String name) {
        // The first group matching both name and id wins; with no match, EcpContainer.EMPTY is
        // returned rather than null.
        NodeRepository result = EcpContainer.EMPTY;
        for (NodeRepository item : getItems()) {
            if (name.equals(item.getName2()) && id.equals(item.getId())) {
                result = item;
                break;
            }
        }
        return result;
    }

}
