package unnamed;

/**
 * Feature that only supplies its key; the rest comes from the base class.
 */
public class ProactiveProtectionFeature extends RotatingLogFile {
    @Override
    public String getFeatureKey() {
        return "proactive_protection";
    }
}
