/*
 * Holds a SettingsCategories value together with the SettingsCategoryItem entries that belong to
 * it; both fields are public and mutable, and the getters return the stored references.
 */
package unnamed;

import com.quanorix.commoncore.core.settings.SettingsCategories;

import java.util.List;

public class CategoryGroup {

    public SettingsCategories categories;
    public List<SettingsCategoryItem> items;

	public CategoryGroup(SettingsCategories categories, List<SettingsCategoryItem> items) {
		this.categories = categories;
		this.items = items;
	}

	public List<SettingsCategoryItem> getItems() {
		return items;
	}

    public SettingsCategories getCategories() {
        return categories;
    }
}
