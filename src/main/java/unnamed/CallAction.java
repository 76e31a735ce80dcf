/*
 * Lists the possible call actions, each holding a string resource id that toString resolves to
 * display text.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public enum CallAction {
	NO_ACTION(StringIds.NO_ACTION), BLOCK(StringIds.BLOCK), ALLOW(StringIds.ALLOW);

	public int code;

	CallAction(int code) {
		this.code = code;
	}

	/**
	 * Returns a new mutable list in declaration order, so callers can change it without affecting
	 * the enum.
	 */
	public static List<CallAction> asList() {
		List<CallAction> list = new LinkedList<>();
		Collections.addAll(list, values());
		return list;
	}

	@Override
	public String toString() {
		return ResourceUtils.getString(this.code);
	}

}
