/*
 * Fields are final and the constructor copies each Builder field once. Later setter calls on a
 * Builder therefore don't change instances already built, and each build call returns a new
 * instance.
 */
package unnamed;

/**
 * Snapshot of the license shown on the dashboard: the plan and its flags, and the web filter
 * figures. Built with Builder.
 */
public class SettingValue {
    public final LicensePlan plan;
    public final boolean extendedPremium;
    public final boolean autoRenew;
    public final boolean demoLicense;
    public final int blockedRequestCount;
    public final boolean filterAvailable;
    public final int filterLimit;

    /**
     * Reads the builder's public fields directly. A builder with no setter called gives plan
     * UNDEFINED, every flag false and both counts 0.
     */
    public SettingValue(Builder builder) {
        this.plan = builder.plan;
        this.extendedPremium = builder.extendedPremium;
        this.autoRenew = builder.autoRenew;
        this.demoLicense = builder.demoLicense;
        this.blockedRequestCount = builder.blockedRequestCount;
        this.filterAvailable = builder.filterAvailable;
        this.filterLimit = builder.filterLimit;
    }

    public LicensePlan getLicensePlan() {
        return plan;
    }

    /** A demo license is the trial. */
    public boolean isTrial() {
        return demoLicense;
    }

    public static class Builder {
        /**
         * Starts at UNDEFINED rather than null, so getLicensePlan returns null only after
         * setPlan(null).
         */
        public LicensePlan plan = LicensePlan.UNDEFINED;
        public boolean extendedPremium;
        public boolean autoRenew;
        public boolean demoLicense;
        public int blockedRequestCount;
        public boolean filterAvailable;
        public int filterLimit;

        /**
         * Each setter returns the builder so calls chain, for example new
         * Builder().setPlan(plan).setAutoRenew(true).build().
         */
        public Builder setPlan(LicensePlan plan) {
            this.plan = plan;
            return this;
        }

        public Builder setExtendedPremium(boolean extendedPremium) {
            this.extendedPremium = extendedPremium;
            return this;
        }

        public Builder setAutoRenew(boolean autoRenew) {
            this.autoRenew = autoRenew;
            return this;
        }

        public Builder setDemoLicense(boolean demoLicense) {
            this.demoLicense = demoLicense;
            return this;
        }

        public Builder setBlockedRequestCount(int blockedRequestCount) {
            this.blockedRequestCount = blockedRequestCount;
            return this;
        }

        public Builder setFilterAvailable(boolean filterAvailable) {
            this.filterAvailable = filterAvailable;
            return this;
        }

        public Builder setFilterLimit(int filterLimit) {
            this.filterLimit = filterLimit;
            return this;
        }

        public SettingValue build() {
            return new SettingValue(this);
        }
    }
}
