/*
 * Single-constant enum of purchase events; each constant exposes its fixed event name through
 * NamedItem.getName.
 */
package unnamed;

public enum PurchaseEvent implements NamedItem {
	UNACKNOWLEDGED_PURCHASE_RECOVERED("UnacknowledgedPurchaseRecovered");

	public final String eventName;

	PurchaseEvent(String eventName) {
		this.eventName = eventName;
	}

	@Override
	public String getName() {
		return eventName;
	}
}
