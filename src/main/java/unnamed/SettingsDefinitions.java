package unnamed;

/**
 * Events that open the product's web pages: the terms, support, privacy and licence pages, and any
 * link given as the event's data.
 */
public class SettingsDefinitions extends EventType {
    public static final ServiceHandler<SharedInstanceHolder> OPEN_TERMS = DataRequestFactory.createDefaultRequest(Keys.OPEN_TERMS_KEY);
    public static final ServiceHandler<SharedInstanceHolder> OPEN_SUPPORT = DataRequestFactory.createDefaultRequest(Keys.OPEN_SUPPORT_KEY);
    public static final ServiceHandler<SharedInstanceHolder> OPEN_PRIVACY = DataRequestFactory.createDefaultRequest(Keys.OPEN_PRIVACY_KEY);
    public static final ServiceHandler<SharedInstanceHolder> OPEN_LICENSE = DataRequestFactory.createDefaultRequest(Keys.OPEN_LICENSE_KEY);
    public static final ServiceHandler<String> OPEN_LINK = DataRequestFactory.createDataRequest(Keys.OPEN_LINK_KEY, String.class);

    public interface Keys extends EventType.EventNames {
        String OPEN_TERMS_KEY = "${657}";
        String OPEN_SUPPORT_KEY = "${658}";
        String OPEN_PRIVACY_KEY = "${659}";
        String OPEN_LICENSE_KEY = "${660}";
        String OPEN_LINK_KEY = "${661}";
    }
}
