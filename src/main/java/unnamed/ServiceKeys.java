/*
 * Declares eleven request descriptors, each built once during class initialization by a
 * RequestFactory method from a key string and the parameter and result types. The declared field
 * types show the pattern: create takes both types, createWithParams yields SharedInstanceHolder
 * results, createWithResult takes SharedInstanceHolder parameters, and createNamed uses
 * SharedInstanceHolder for both.
 */
package unnamed;

public class ServiceKeys extends RequestFactory {
    public static final LegacyParamTask<ScanResultPair, Boolean> REQUEST_984 = RequestFactory.create(KeyNames.KEY_984, ScanResultPair.class, Boolean.class);
    public static final LegacyParamTask<PlaceholderMarker, Boolean> REQUEST_985 = RequestFactory.create(KeyNames.KEY_985, PlaceholderMarker.class, Boolean.class);
    public static final LegacyParamTask<PlaceholderMarker, Boolean> REQUEST_986 = RequestFactory.create(KeyNames.KEY_986, PlaceholderMarker.class, Boolean.class);
    /**
     * Only the parameter class is passed; the result type is SharedInstanceHolder, as the field's
     * declared type shows.
     */
    public static final LegacyParamTask<ActionRequest, SharedInstanceHolder> REQUEST_987 = RequestFactory.createWithParams(KeyNames.KEY_987, ActionRequest.class);
    /**
     * Key only: both parameter and result are SharedInstanceHolder.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> REQUEST_988 = RequestFactory.createNamed(KeyNames.KEY_988);
    /**
     * Only the result class is passed; the parameter side is SharedInstanceHolder.
     */
    public static final LegacyParamTask<SharedInstanceHolder, AccessRule> REQUEST_989 = RequestFactory.createWithResult(KeyNames.KEY_989, AccessRule.class);
    public static final LegacyParamTask<ActionRequest, Boolean> REQUEST_990 = RequestFactory.create(KeyNames.KEY_990, ActionRequest.class, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> REQUEST_991 = RequestFactory.createNamed(KeyNames.KEY_991);
    public static final LegacyParamTask<UnusedPlaceholder2, SharedInstanceHolder> REQUEST_992 = RequestFactory.createWithParams(KeyNames.KEY_992, UnusedPlaceholder2.class);
    public static final LegacyParamTask<UnusedPlaceholder2, SharedInstanceHolder> REQUEST_993 = RequestFactory.createWithParams(KeyNames.KEY_993, UnusedPlaceholder2.class);
    public static final LegacyParamTask<ActionRequest, Boolean> REQUEST_994 = RequestFactory.create(KeyNames.KEY_994, ActionRequest.class, Boolean.class);

    /**
     * Each key is its request's number wrapped in ${...}, so REQUEST_n always pairs with KEY_n. As
     * compile-time constants, these strings are inlined into the fields above.
     */
    public interface KeyNames {
        public static final String KEY_984 = "${984}";
        public static final String KEY_985 = "${985}";
        public static final String KEY_986 = "${986}";
        public static final String KEY_987 = "${987}";
        public static final String KEY_988 = "${988}";
        public static final String KEY_989 = "${989}";
        public static final String KEY_990 = "${990}";
        public static final String KEY_991 = "${991}";
        public static final String KEY_992 = "${992}";
        public static final String KEY_993 = "${993}";
        public static final String KEY_994 = "${994}";
    }
}
