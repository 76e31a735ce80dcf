package unnamed;

/**
 * Connected Home consent to send network data: the "enable sending network data" dialog stores the
 * user's answer here, and the Connected Home screen asks for it before it starts.
 */
public class DataSendingSettings extends ResourceHolder {

    public boolean isSendingEnabled() {
        return ItemStoreUtils.get(SettingKeys2.ENABLE_SEND_NETWORK_SNAPSHOTS);
    }

    public void setDataSendingEnabled(boolean enabled) {
        ItemStoreUtils.set(SettingKeys2.ENABLE_SEND_NETWORK_SNAPSHOTS, enabled);
    }
}
