/*
 * NFC security-check item, offered only when the device reports NFC as available; its clear action
 * opens the system NFC settings.
 */
package unnamed;

public class NfcFeature extends SettingsItem {

    public NfcFeature() {
        super(
                SecurityCheckType.NFC,
                IconIds.nfcIcon,
                ResourceIds6.resIdD0,
                ResourceIds6.resIdE0,
                ResourceIds6.resIdL0,
                ResourceIds6.resIdM0,
                ResourceIds6.resIdN0,
                LayoutIds.securityCheckLayout,
                ResourceIds6.resIdK0,
                ResourceIds6.resIdJ0,
                ResourceIds6.resIdI0,
                ResourceIds6.resIdH0,
                ResourceIds6.resIdG0,
                ResourceIds6.resIdF0);
    }

    @Override
    public boolean isAllowed() {
        // The parent's conditions are checked first, so the service lookup runs only when they
        // pass.
        return super.isAllowed() && ServiceLocator.getService(NfcFeature2.class).isNfcAvailable();
    }

    @Override
    public void clear() {
        // Sends the user to the system settings; nothing here changes NFC state.
        SettingsIntents.openNfcSettings();
    }
}
