/*
 * Settings entry for the encryption check that passes its type, icon and text resources to
 * SettingsItem.
 */
package unnamed;

public class EncryptionSettingsItem extends SettingsItem {
    public EncryptionSettingsItem() {
        super(SecurityCheckType.ENCRYPTION, IconResources.ICON, ResIds.resIdJ,
                ResIds.resIdK, ResIds.resIdR, ResIds.resIdS, ResIds.resIdT, TextResources.TITLE,
                ResIds.resIdQ, ResIds.resIdP, ResIds.resIdO, ResIds.resIdN, ResIds.resIdM,
                ResIds.resIdL);
    }

    @Override
    public void clear() {
        // Clearing this item does not reset any stored state; it only opens the system security
        // settings.
        SettingsIntents.openSecuritySettings();
    }
}
