package unnamed;

/**
 * Identifies a request by its content, so two requests with identical content get the same ID.
 */
public final class UniqueIdGenerator {
    private UniqueIdGenerator() {
    }

    /**
     * The ID is the Base64 SHA-1 of the built request document. The document is finished only
     * after hashing and is not finished if hashing throws.
     */
    public static String generate(BaseApiRequest request) {
        RequestDocument requestDocument = request.buildRequest();
        String sha1Base64 = CryptoUtils.sha1Base64(requestDocument.toXml());
        requestDocument.processItems();
        return sha1Base64;
    }
}
