package unnamed;

/**
 * Address of the update mirror that the user chose, kept as a setting.
 */
public class AddressConfig implements CallbackRegistry2 {

    public String address;

    public String getAddress() {
        return address;
    }

    @Override
    public void addCallback(ResultCallback11 reader) {
        ServerEntry obj = new ServerEntry();
        obj.putString("address", address);
        reader.onResult(obj);
    }

    @Override
    public void removeCallback(ThreatReader writer) {
        address = writer.getData().getString("address");
    }
}
