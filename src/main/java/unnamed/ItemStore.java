/*
 * Wraps a command interface for a list of NotificationSettings entries. Reads come from query
 * results cast to the expected type, and most changes are sent through execute with the matching
 * ProductConstants key.
 */
package unnamed;

import java.util.List;

public class ItemStore extends BaseComponentActivity {

	public int getCount() {
		return (Integer) getCommands().query(ProductConstants.itemCount).getResult();
	}

	@SuppressWarnings("unchecked")
	public List<NotificationSettings> getItems() {
		return (List<NotificationSettings>) getCommands().query(ProductConstants.itemList).getResult();
	}

	public void setSelected(NotificationSettings entry) {
		getCommands().execute(ProductConstants.selectItem, entry);
	}

	public void deleteItem(NotificationSettings entry) {
		// Deletion goes to the UpdateStatus module's applyConfig rather than through a command.
		getModule(UpdateStatus.class).applyConfig(entry);
	}

	public void setDefault(NotificationSettings entry) {
		getCommands().execute(ProductConstants.setDefaultItem, entry);
	}

	public void addItem(NotificationSettings entry) {
		getCommands().execute(ProductConstants.addItem, entry);
	}

	public NotificationSettings getItemCopy(int index) {
		// Fetches the entry at the index through execute and returns its clone instead of the
		// stored entry.
		return ((NotificationSettings) getCommands().execute(ProductConstants.itemAtIndex, index).getResult()).clone();
	}
}
