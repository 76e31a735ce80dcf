/*
 * Static helpers that take a RequestDocument. initialize and both setters have empty bodies, and
 * getNodeRepository returns null, so no call changes the document.
 */
package unnamed;

public final class RequestDocumentDefaults {
    public static void initialize(RequestDocument requestDocument) {

    }

    public static NodeRepository getNodeRepository(RequestDocument requestDocument) {
        return null;
    }

    public static void setNodeRepository(RequestDocument requestDocument, NodeRepository nodeRepository) {

    }

    public static void setProductInfo(RequestDocument requestDocument, ProductInfo productInfo) {

    }
}
