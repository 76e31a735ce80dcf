package unnamed;

import java.util.List;

/**
 * Items are NodeRepository entries; findItem and createItem take the same id and name pair.
 */
public interface RequestDocument {
    void processItems();

    String toXml();

    void setResource(NodeRepository resource);

    List<NodeRepository> getItems();

    ProductInfo getHeader();

    void setHeader(ProductInfo header);

    NodeRepository createItem(String id, String name);

    NodeRepository getResource();

    NodeRepository findItem(String id, String name);

    RequestDocument addItem(NodeRepository item);

}
