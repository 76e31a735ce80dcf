/*
 * A wizard step that receives an incoming Intent along with its path segments.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

public interface IntentHandler2 extends LegacyWizardStep {
	void handleIncomingIntent(List<String> segments, Intent intent);
}
