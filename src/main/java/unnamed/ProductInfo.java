/*
 * Read-only view of a token together with its source, timestamp and validity flag.
 */
package unnamed;

public interface ProductInfo {
    public String getToken();

    public String getSource();

    public long getTimestamp();

    public boolean isValid();
}
