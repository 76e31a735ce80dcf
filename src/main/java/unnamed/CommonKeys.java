/*
 * Exposes one shared handler, created by createDefaultRequest from Keys.key.
 */
package unnamed;

public class CommonKeys extends DataRequestFactory {
    public static final ServiceHandler<SharedInstanceHolder> sharedInstance = createDefaultRequest(Keys.key);

    public interface Keys {
        String key = "${42}";
    }
}
