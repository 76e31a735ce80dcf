/*
 * Reports the anti-theft account feature and restriction: the owner-only feature when the
 * accountOwnerOnly setting is true, otherwise the anti-theft variant, and restricted whenever
 * protection status is off.
 */
package unnamed;

public class AntitheftAccountInfo extends AntiTheftAccountManager {
    @Override
    public AccountFeatures.Feature getAntiTheftFeature() {
        if (((ComponentHolder3) getViewModel(ComponentHolder3.class)).getBoolean(SettingsKeys.accountOwnerOnly).booleanValue()) {
            return AccountFeatures.Feature.ACCOUNT_OWNER;
        }
        return AccountFeatures.Feature.ACCOUNT_OWNER_ANTITHEFT;
    }

    @Override
    public boolean isRestricted() {
        return !((ProtectionStatusProvider2) getService(ProtectionStatusProvider2.class)).isProtected();
    }
}
