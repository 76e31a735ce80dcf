/*
 * Abstract provider that builds a PageComponent for a parent fragment. It reports its list item
 * type as COMPONENT and by default returns null for the options menu.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.quanorix.uiframework.pages.PageComponent;

public abstract class PageComponentProvider extends BooleanSettingHolder {

    public abstract PageComponent createComponent(Fragment parentFragment);

    public StateListener getOptionsMenu() {
        return null;
    }

    @Override
    public ListItemType createConfig() {
        return ListItemType.COMPONENT;
    }
}
