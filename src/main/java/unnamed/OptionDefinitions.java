package unnamed;

public class OptionDefinitions extends BooleanSettings {

    /**
     * Keys for the option descriptors below; each descriptor uses the key of the same name.
     */
    public interface OptionKeys extends Keys {
        String boolKey = "${447}";
        String holderKey = "${448}";
        String holderAltKey = "${449}";
        String detailsKey = "${450}";
        String intKey = "${451}";
        String boolAltKey = "${452}";
    }

    /**
     * Descriptors keyed by SecurityCheckType, holding per-check flags, holders and details.
     */
    public static final LegacyParamTask<SecurityCheckType, Boolean> boolOption = RequestFactory.create(OptionKeys.boolKey, SecurityCheckType.class, Boolean.class);
    public static final LegacyParamTask<SecurityCheckType, SharedInstanceHolder> holderOption = RequestFactory.createWithParams(OptionKeys.holderKey, SecurityCheckType.class);
    public static final LegacyParamTask<SecurityCheckType, WarningInfo> detailsOption = RequestFactory.create(OptionKeys.detailsKey, SecurityCheckType.class, WarningInfo.class);
    public static final LegacyParamTask<SecurityCheckType, SharedInstanceHolder> holderAltOption = RequestFactory.createWithParams(OptionKeys.holderAltKey, SecurityCheckType.class);
    public static final LegacyParamTask<SecurityCheckType, Boolean> boolAltOption = RequestFactory.create(OptionKeys.boolAltKey, SecurityCheckType.class, Boolean.class);
    /**
     * The int option is keyed by SharedInstanceHolder instead of SecurityCheckType.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Integer> intOption = RequestFactory.createWithResult(OptionKeys.intKey, Integer.class);
}
