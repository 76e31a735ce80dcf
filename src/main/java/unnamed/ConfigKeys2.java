/*
 * Declares two result-typed config keys through RequestFactory, one giving a List and one a
 * SharedInstanceHolder; each key string repeats a constant in Keys.
 */
package unnamed;

import java.util.List;

public class ConfigKeys2 extends RequestFactory {
   public interface Keys {
      String LIST_NAME = "${147}";
      String ITEM_NAME = "${148}";
   }
   public static final ConfigKey<SharedInstanceHolder, List> LIST_KEY = RequestFactory.createWithResult("${147}", List.class);
   public static final ConfigKey<SharedInstanceHolder, SharedInstanceHolder> ITEM_KEY = RequestFactory.createWithResult("${148}", SharedInstanceHolder.class);
}
