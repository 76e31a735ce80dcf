/*
 * A settings toggle bound to DeviceAuditSettings.NFC_STATE: its flag mirrors whether NFC is
 * currently enabled, and it counts as supported only when the device reports NFC as available.
 */
package unnamed;

public class AntitheftToggleItem extends ToggleSettingItem {

    public AntitheftToggleItem() {
        super(DeviceAuditSettings.NFC_STATE);
    }

    @Override
    public Flag createFlag() {
        NfcFeature2 nfcFeature2 = ServiceLocator2.get(NfcFeature2.class);
        return new BooleanFlag(nfcFeature2.isEnabled());
    }

    @Override
    public boolean isSupported() {
        NfcFeature2 nfcFeature2 = ServiceLocator2.get(NfcFeature2.class);
        return nfcFeature2.isNfcAvailable();
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
