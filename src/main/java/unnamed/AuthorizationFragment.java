package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.authorization.gui.pages.PageAuthorizationHandler;

/**
 * Page fragment that is shown only once its authorization view model allows the access the page
 * asks for. By default a page asks for nothing (EVERYONE, within the session).
 */
public abstract class AuthorizationFragment extends BaseDialogFragment2 implements NavigationTarget {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PageAuthorizationHandler(getPageClass(), this);
    }

    /**
     * The authorization view model of the page.
     */
    @NonNull
    public Class<? extends AntitheftViewModelBase> getPageClass() {
        return ActionDefaults.defaultTarget(this);
    }

    /**
     * The access the page asks for.
     */
    public ActionRequest createViewModel() {
        return ActionDefaults.defaultAccess(this);
    }

    @NonNull
    @Override
    public Class<? extends AntitheftViewModelBase> getTargetClass() {
        return getPageClass();
    }

    @Override
    public ActionRequest getFlow() {
        return createViewModel();
    }

    @Override
    public SessionScope getCallbacks() {
        return ActionDefaults.defaultScope(this);
    }
}
