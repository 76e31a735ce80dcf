package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Last handler of MainActivity's intent chain: an intent that carries a link (data URI) starts
 * the deep link campaign tracking.
 */
public class ShortcutHandler implements ComponentHolder2 {
	public void handleIntent(@Nullable Intent intent) {
		if (intent != null && intent.getData() != null) {
			getComponent(DeeplinkCampaignTracker.class).handleDeeplink(intent.getData());
		}
	}
}
