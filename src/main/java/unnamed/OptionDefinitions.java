/*
 * Declares typed option descriptors, each built once during class initialization by OptionFactory
 * from one of the OptionKeys strings. Boolean, details and holder options are indexed by
 * SecurityCheckType, and an integer option belongs to SharedInstanceHolder.
 */
package unnamed;

public class OptionDefinitions extends BooleanSettings {

    /**
     * Each key here is used by exactly one descriptor below.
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
     * create takes a key, a SecurityCheckType index type and a value type. createHolder takes only
     * the key and index type and yields SharedInstanceHolder values. createSimple, used for
     * intOption, takes only the key and value type.
     */
    public static final OptionDescriptor<SecurityCheckType, Boolean> boolOption = OptionFactory.create(OptionKeys.boolKey, SecurityCheckType.class, Boolean.class);
    public static final OptionDescriptor<SecurityCheckType, SharedInstanceHolder> holderOption = OptionFactory.createHolder(OptionKeys.holderKey, SecurityCheckType.class);
    public static final OptionDescriptor<SecurityCheckType, CheckDetails> detailsOption = OptionFactory.create(OptionKeys.detailsKey, SecurityCheckType.class, CheckDetails.class);
    public static final OptionDescriptor<SecurityCheckType, SharedInstanceHolder> holderAltOption = OptionFactory.createHolder(OptionKeys.holderAltKey, SecurityCheckType.class);
    public static final OptionDescriptor<SecurityCheckType, Boolean> boolAltOption = OptionFactory.create(OptionKeys.boolAltKey, SecurityCheckType.class, Boolean.class);
    public static final OptionDescriptor<SharedInstanceHolder, Integer> intOption = OptionFactory.createSimple(OptionKeys.intKey, Integer.class);
}
