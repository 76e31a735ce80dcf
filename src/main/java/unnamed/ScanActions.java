/*
 * Declares named, typed handlers for scan-related settings and events. The nested Keys interface
 * holds their key strings. Each static field below is built once, when the class initializes, by a
 * DataRequestFactory method from one of those keys and, for most fields, a value type. The factory
 * method chosen decides whether a handler is a plain ServiceHandler or a LegacyParameter, and
 * whether it carries a default.
 */
package unnamed;

public class ScanActions extends EventType {

    /**
     * The key constants are implicitly public static final. Because Keys extends EventNames, the
     * names declared in EventNames can also be reached through Keys. Changing a key string changes
     * which entry the matching handler refers to.
     */
    public interface Keys extends EventNames {
        String listEntrySettingOneKey = "${529}";
        String listEntrySettingFourKey = "${530}";
        String booleanSettingThreeKey = "${531}";
        String booleanSettingFourKey = "${532}";
        String scanEventSettingTwoKey = "${533}";
        String instanceSettingFiveKey = "${534}";
        String listEntrySettingTwoKey = "${535}";
        String scanJobSettingTwoKey = "${536}";
        String stringSettingFourKey = "${537}";
        String instanceSettingSixKey = "${538}";
        String instanceSettingSevenKey = "${539}";
        String listEntrySettingThreeKey = "${540}";
        String stringSettingOneKey = "${515}";
        String stringSettingTwoKey = "${516}";
        String extraKey = "${517}";
        String booleanSettingOneKey = "${518}";
        String instanceSettingFourKey = "${519}";
        String instanceSettingOneKey = "${520}";
        String scanEventSettingOneKey = "${521}";
        String booleanSettingTwoKey = "${522}";
        String stringSettingThreeKey = "${523}";
        String scanEntrySettingKey = "${524}";
        String scanRequestSettingKey = "${525}";
        String scanJobSettingOneKey = "${526}";
        String instanceSettingTwoKey = "${527}";
        String instanceSettingThreeKey = "${528}";


    }

    /**
     * createDataRequest pairs a key with an explicit value class, here String.
     */
    public static final ServiceHandler<String> stringSettingOne = DataRequestFactory.createDataRequest(Keys.stringSettingOneKey, String.class);
    public static final ServiceHandler<String> stringSettingTwo = DataRequestFactory.createDataRequest(Keys.stringSettingTwoKey, String.class);
    /**
     * booleanSettingOne and booleanSettingTwo are LegacyParameters built with a default of false.
     */
    public static final LegacyParameter<Boolean> booleanSettingOne = DataRequestFactory.createDeprecatedRequestWithDefault(Keys.booleanSettingOneKey, Boolean.class, false);
    /**
     * createDefaultRequest takes only the key. The SharedInstanceHolder type comes from the
     * declared field type.
     */
    public static final ServiceHandler<SharedInstanceHolder> instanceSettingOne = DataRequestFactory.createDefaultRequest(Keys.instanceSettingOneKey);
    public static final ServiceHandler<ScanEvent> scanEventSettingOne = DataRequestFactory.createDataRequest(Keys.scanEventSettingOneKey, ScanEvent.class);

    public static final LegacyParameter<Boolean> booleanSettingTwo = DataRequestFactory.createDeprecatedRequestWithDefault(Keys.booleanSettingTwoKey, Boolean.class, false);
    public static final ServiceHandler<String> stringSettingThree = DataRequestFactory.createDataRequest(Keys.stringSettingThreeKey, String.class);
    public static final ServiceHandler<ScanEntry> scanEntrySetting = DataRequestFactory.createDataRequest(Keys.scanEntrySettingKey, ScanEntry.class);

    public static final ServiceHandler<ScanRequest> scanRequestSetting = DataRequestFactory.createDataRequest(Keys.scanRequestSettingKey, ScanRequest.class);
    public static final ServiceHandler<ScanJob> scanJobSettingOne = DataRequestFactory.createDataRequest(Keys.scanJobSettingOneKey, ScanJob.class);
    public static final ServiceHandler<SharedInstanceHolder> instanceSettingTwo = DataRequestFactory.createDefaultRequest(Keys.instanceSettingTwoKey);

    public static final ServiceHandler<SharedInstanceHolder> instanceSettingThree = DataRequestFactory.createDefaultRequest(Keys.instanceSettingThreeKey);
    public static final ServiceHandler<ListEntry> listEntrySettingOne = DataRequestFactory.createDataRequest(Keys.listEntrySettingOneKey, ListEntry.class);
    public static final ServiceHandler<SharedInstanceHolder> instanceSettingFour = DataRequestFactory.createDefaultRequest(Keys.instanceSettingFourKey);
    /**
     * booleanSettingThree is a LegacyParameter created without a default, unlike booleanSettingOne
     * and booleanSettingTwo.
     */
    public static final LegacyParameter<Boolean> booleanSettingThree = DataRequestFactory.createDeprecatedRequest(Keys.booleanSettingThreeKey, Boolean.class);
    /**
     * booleanSettingFour is a plain ServiceHandler for Boolean.
     */
    public static final ServiceHandler<Boolean> booleanSettingFour = DataRequestFactory.createDataRequest(Keys.booleanSettingFourKey, Boolean.class);
    public static final ServiceHandler<ScanEvent> scanEventSettingTwo = DataRequestFactory.createDataRequest(Keys.scanEventSettingTwoKey, ScanEvent.class);
    public static final ServiceHandler<SharedInstanceHolder> instanceSettingFive = DataRequestFactory.createDefaultRequest(Keys.instanceSettingFiveKey);
    public static final ServiceHandler<ListEntry> listEntrySettingTwo = DataRequestFactory.createDataRequest(Keys.listEntrySettingTwoKey, ListEntry.class);
    public static final ServiceHandler<ScanJob> scanJobSettingTwo = DataRequestFactory.createDataRequest(Keys.scanJobSettingTwoKey, ScanJob.class);
    public static final ServiceHandler<String> stringSettingFour = DataRequestFactory.createDataRequest(Keys.stringSettingFourKey, String.class);
    public static final ServiceHandler<SharedInstanceHolder> instanceSettingSix = DataRequestFactory.createDefaultRequest(Keys.instanceSettingSixKey);
    public static final ServiceHandler<SharedInstanceHolder> instanceSettingSeven = DataRequestFactory.createDefaultRequest(Keys.instanceSettingSevenKey);
    public static final ServiceHandler<ListEntry> listEntrySettingThree = DataRequestFactory.createDataRequest(Keys.listEntrySettingThreeKey, ListEntry.class);
    public static final ServiceHandler<ListEntry> listEntrySettingFour = DataRequestFactory.createDataRequest(Keys.listEntrySettingFourKey, ListEntry.class);

}
