/*
 * Static hooks that forward to a host activity: the event hook ignores the fragment it is given
 * and only asks the host to update its state.
 */
package unnamed;

import android.content.Intent;

public final class ActivityHelper {
	public static void onEvent(SelectableItem2 hostActivity, androidx.fragment.app.Fragment baseFragment) {
		hostActivity.updateState();
	}

	public static void onActivityResult(SelectableItem2 hostActivity, int requestCode, int resultCode, Intent data) {
	}
}
