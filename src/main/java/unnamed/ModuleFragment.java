/*
 * GUI fragment that uses SyncCommandHandler as its presenter class, wraps its view in a
 * PresenterFragment and takes its toolbar and options menu from the controller. It supplies no
 * view style.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.quanorix.commongui.gui.common.fragments.BaseGuiFragment;
import com.quanorix.commongui.gui.common.fragments.CommonFragment;

public class ModuleFragment extends BaseGuiFragment {

    @Override
    @NonNull
    public Class<? extends AntitheftViewModelBase> getPresenterClass() {
        return SyncCommandHandler.class;
    }

    @Override
    public ActionRequest getToolbar() {
        // Each delegating getter calls ensureController() before getController(), so this order
        // must be kept in any new getter.
        ensureController();
        return getController().getToolbar();
    }


    @Override
    public OptionsMenu getOptionsMenu() {
        ensureController();
        return getController().getOptionsMenu();
    }

    @Override
    public CommonFragment createFragmentView(View view) {
        return new PresenterFragment(view);
    }

    @Override
    public ViewStyle createViewStyle() {
        return null;
    }
}
