/*
 * Two callbacks, receiving a ValueStore and a ValueWriter respectively.
 */
package unnamed;

public interface ResultListener6 {

    void onStatusChanged(ValueStore valueStore);

    void onEventReceived(ValueWriter valueWriter);
}
