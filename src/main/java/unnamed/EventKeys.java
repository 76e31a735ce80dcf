/*
 * Declares the string keys of several shared values and builds one typed ServiceHandler per key.
 * Instance-holder keys use the default request factory. Keys for FlaggedValue, Integer and
 * LockTrigger values pass a class token so the handler is typed to that class.
 */
package unnamed;

public class EventKeys extends AppSettings3 {

    /**
     * Extends the parent key set so the parent's keys and these constants are available through
     * one interface.
     */
    public static interface Keys extends AppSettings3.Keys {

        String firstSharedKey = "${376}";

        String flaggedValueKey = "${377}";

        String secondSharedKey = "${378}";

        String integerKey = "${379}";

        String thirdSharedKey = "${380}";

        String lockTriggerKey = "${381}";

        String fourthSharedKey = "${382}";

        String fifthSharedKey = "${383}";
    }

    /**
     * Each handler is built once, when the class loads, from the matching string constant in Keys.
     */
    public static final ServiceHandler<SharedInstanceHolder> firstSharedKey = DataRequestFactory.createDefaultRequest(Keys.firstSharedKey);
    public static final ServiceHandler<FlaggedValue> flaggedValueKey = DataRequestFactory.createDataRequest(Keys.flaggedValueKey, FlaggedValue.class);
    public static final ServiceHandler<SharedInstanceHolder> secondSharedKey = DataRequestFactory.createDefaultRequest(Keys.secondSharedKey);
    public static final ServiceHandler<Integer> integerKey = DataRequestFactory.createDataRequest(Keys.integerKey, Integer.class);
    public static final ServiceHandler<SharedInstanceHolder> thirdSharedKey = DataRequestFactory.createDefaultRequest(Keys.thirdSharedKey);
    public static final ServiceHandler<LockTrigger> lockTriggerKey = DataRequestFactory.createDataRequest(Keys.lockTriggerKey, LockTrigger.class);
    public static final ServiceHandler<SharedInstanceHolder> fourthSharedKey = DataRequestFactory.createDefaultRequest(Keys.fourthSharedKey);
    public static final ServiceHandler<SharedInstanceHolder> fifthSharedKey = DataRequestFactory.createDefaultRequest(Keys.fifthSharedKey);
}
