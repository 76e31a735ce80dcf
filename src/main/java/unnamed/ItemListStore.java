/*
 * Step contract holding ProtectionType items, a selected ID, filtering and removal.
 */
package unnamed;

import java.util.List;

public interface ItemListStore extends LegacyWizardStep {

	List<ProtectionType> getItems();

	Long getSelectedId();

	List<ProtectionType> filterItems(List<ProtectionType> items);

	void setSelectedId(Long id);

	void removeItem(ProtectionType item);
}
