/*
 * Immutable pair of a URL string and its UrlCategory, set once in the constructor and read through
 * getters.
 */
package unnamed;

public class UrlEntry {
    public final UrlCategory category;
    public final String url;

    public UrlEntry(String url, UrlCategory category) {
        this.url = url;
        this.category = category;
    }

    public UrlCategory getCategory() {
        return this.category;
    }

    public String getUrl() {
        return this.url;
    }
}
