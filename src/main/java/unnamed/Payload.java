/*
 * A mutable pair of a SourceConfig item and an int count, with plain getters.
 */
package unnamed;

public class Payload {
	public SourceConfig item;
	public int count;
	public Payload(SourceConfig item, int count) {
		this.item = item;
		this.count = count;
	}

	public SourceConfig getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}
}
