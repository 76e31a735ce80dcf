package unnamed;

// Filter whose result depends only on LicenseInfo3, not on the item
public class ServiceSupportCheck implements Filter4 {
    @Override
    public boolean accept(KeyValueStorage item) {
        // The item is ignored; the result is the same for every item.
        return LicenseInfo3.isSupported();
    }
}
