package unnamed;

/**
 * Immutable pairing of an address with its web page category.
 */
public class UrlEntry {
    public final WebPageCategory category;
    public final String url;

    public UrlEntry(String url, WebPageCategory category) {
        this.url = url;
        this.category = category;
    }

    public WebPageCategory getCategory() {
        return this.category;
    }

    public String getUrl() {
        return this.url;
    }
}
