package unnamed;

/**
 * <p> The enum specifies the status types of the response.</p>
 */
public enum HttpStatus {
    /**
     * Status of the succesfull request.
     */
     RESPONSE_OK("200 OK"),
    /**
     * Status of the request resource not found.
     */
    RESPONSE_NOT_FOUND("404 NOT FOUND"),
    /**
     * Status of not explicitly supported request.
     */
    RESPONSE_NOT_IMPLEMENTED("501 NOT IMPLEMENTED")

    ;
    /**
     * Textual information about status of http protocol.
     */
    public String text;

    HttpStatus(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
