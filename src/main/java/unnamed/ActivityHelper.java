package unnamed;

import android.content.Intent;

public final class ActivityHelper {
	/**
	 * The fragment argument is unused; only the host is refreshed.
	 */
	public static void onEvent(HostActivity hostActivity, BaseFragment2 baseFragment) {
		hostActivity.updateState();
	}

	public static void onActivityResult(HostActivity hostActivity, int requestCode, int resultCode, Intent data) {
	}
}
