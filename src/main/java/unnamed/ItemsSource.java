/*
 * Wizard step that exposes item-loading outcomes as observable LiveData Result values.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface ItemsSource extends LegacyWizardStep {
	LiveData<Result<String, ItemsLoader.RequestError>> observeItems();
}
