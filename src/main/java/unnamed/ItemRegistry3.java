/*
 * Maps string keys to ResourceHolders. clearAll calls clear on each holder and then empties the
 * map, and putItem calls onCleared on any holder it replaces. getKeys returns a copy of the keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ItemRegistry3 {

	public final HashMap<String, ResourceHolder> items = new HashMap<>();

	public final void clearAll() {
		for (ResourceHolder internalViewModel : items.values()) {
			internalViewModel.clear();
		}
		items.clear();
	}

	public final ResourceHolder getItem(String key) {
		return items.get(key);
	}

	public Set<String> getKeys() {
		return new HashSet<>(items.keySet());
	}

	public final void putItem(String key, ResourceHolder viewModel) {
		final ResourceHolder oldViewModel = items.put(key, viewModel);
		if (oldViewModel != null) {
			// Re-putting the same instance under the same key still calls onCleared on it.
			oldViewModel.onCleared();
		}
	}
}
