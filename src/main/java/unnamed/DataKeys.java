/*
 * Declares two shared service handlers, one typed as List and one as SharedInstanceHolder, each
 * built from a KeyNames key with no default.
 */
package unnamed;

import java.util.List;

public class DataKeys extends DataRequestFactory {
    public interface KeyNames {

        String LIST_KEY = "${11}";
        String DEFAULT_KEY = "${12}";
    }

    public static final ServiceHandler<List> LIST_KEY = createDataRequest(KeyNames.LIST_KEY, List.class);
    public static final ServiceHandler<SharedInstanceHolder> DEFAULT_KEY = createDefaultRequest(KeyNames.DEFAULT_KEY);
}
