package unnamed;

// Filter that accepts when the current licence plan is the given plan; the item is not read.
public class ProfileMatcher implements Filter4 {
    public final LicensePlan plan;

    public ProfileMatcher(LicensePlan plan) {
        this.plan = plan;
    }

    @Override
    public boolean accept(KeyValueStorage item) {
        return LicenseInfo3.getPlan() == plan;
    }
}
