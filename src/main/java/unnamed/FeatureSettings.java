/*
 * Declares typed handlers for five stored values, each built by DataRequestFactory from one string
 * key. License results and shared instances each come in a primary and a secondary slot. The first
 * three pass a value class, so their results are typed by it; the last two use the default request
 * form with no class argument.
 */
package unnamed;

public class FeatureSettings extends DataRequestFactory {

    public static final ServiceHandler<LicenseResult> PRIMARY_LICENSE_RESULT = DataRequestFactory.createDataRequest(
            FeatureKeys.KEY_PRIMARY_LICENSE_RESULT, LicenseResult.class);
    public static final ServiceHandler<LicenseResult> SECONDARY_LICENSE_RESULT = DataRequestFactory.createDataRequest(
            FeatureKeys.KEY_SECONDARY_LICENSE_RESULT, LicenseResult.class);
    public static final ServiceHandler<ActivationStatus> ACTIVATION_STATUS = DataRequestFactory.createDataRequest(
            FeatureKeys.KEY_ACTIVATION_STATUS, ActivationStatus.class);
    public static final ServiceHandler<SharedInstanceHolder> PRIMARY_SHARED_INSTANCE = DataRequestFactory.createDefaultRequest(
            FeatureKeys.KEY_PRIMARY_SHARED_INSTANCE);
    public static final ServiceHandler<SharedInstanceHolder> SECONDARY_SHARED_INSTANCE = DataRequestFactory.createDefaultRequest(
            FeatureKeys.KEY_SECONDARY_SHARED_INSTANCE);

    /**
     * Each key must stay distinct, since every handler above is created from exactly one of these
     * strings.
     */
    public interface FeatureKeys extends Keys {
        String KEY_PRIMARY_LICENSE_RESULT = "${893}";
        String KEY_SECONDARY_LICENSE_RESULT = "${894}";
        String KEY_ACTIVATION_STATUS = "${895}";
        String KEY_PRIMARY_SHARED_INSTANCE = "${896}";
        String KEY_SECONDARY_SHARED_INSTANCE = "${897}";
    }
}
