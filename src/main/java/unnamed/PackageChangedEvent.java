package unnamed;

/**
 * Event fired when Payment Protection is protected package changed
 *
 */
public class PackageChangedEvent implements NamedItem {

    @Override
    public String getName() {
        // This fixed text is the event name used by NamedItem lookups.
        return "Payment Protection Protected Package changed";
    }
}
