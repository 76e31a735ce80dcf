/*
 * Settings page that shows the subclass's allowed file types in a PackageListFragment with its
 * header hidden, and refreshes that list each time the page is selected.
 */
package unnamed;

import java.util.List;

public abstract class SettingsScreenBase extends ManagedFragment {
    /**
     * Created with the instance, so getSettings returns the same fragment both before and after
     * onInitialize.
     */
    public PackageListFragment settings = new PackageListFragment(DialogStyle.headerStyle, ResourceIds.headerResource, DialogStyle.itemStyle, ResourceIds.itemResource);

    public abstract List<String> getAllowedFileTypes();

    @Override
    public PackageListFragment getSettings() {
        return this.settings;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        this.settings.refresh();
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        setPageTitle(ResourceIds5.settingsTitle);
        replacePageItems(null, ThemeStyles.headlineStyle);
        this.settings.setHeaderVisible(false);
        // getAllowedFileTypes is read once, at initialization.
        this.settings.setItems(getAllowedFileTypes());
    }
}
