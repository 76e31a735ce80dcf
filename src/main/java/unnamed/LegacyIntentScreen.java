/*
 * Deprecated wizard-step contract for screens driven by an Intent, with a readiness check and an
 * observable Boolean flag.
 */
package unnamed;

import android.content.Intent;

@Deprecated
public interface LegacyIntentScreen extends LegacyWizardStep {
  Intent getIntent();

  void onNewIntent(Intent intent);

  boolean isReady();

  ServiceHandler<Boolean> observeFlag();

  boolean canHandleIntent();
}
