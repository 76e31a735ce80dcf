/*
 * Holds one data request key built from Keys.key for SharedInstanceHolder values.
 */
package unnamed;

public class ProductKeys extends DataRequestFactory
{
    public static final ServiceHandler<SharedInstanceHolder> entryKey = DataRequestFactory.createDataRequest(Keys.key, SharedInstanceHolder.class);

    public interface Keys extends FeatureKeys.SettingKeyNames
    {
        String key = "${655}";
    }
}
