/*
 * Declares a List-typed data request made by createDataRequest from the key in the nested Strings
 * interface.
 */
package unnamed;

import java.util.List;

public class PreferenceKeys2 extends DataRequestFactory {
    public static final ServiceHandler<List> LIST_KEY = createDataRequest(Strings.KEY, List.class);

    public interface Strings {
        String KEY = "${162}";
    }
}
