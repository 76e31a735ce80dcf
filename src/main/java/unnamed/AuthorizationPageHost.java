/*
 * Gates fragment transactions behind an authorization page. The constructor makes the navigator
 * build every transaction as a FragmentTransactionGuard that reports back to this host, and accept
 * decides whether each one may go through. When authorization is enabled, accept keeps the
 * transaction in currentPage and shows a tagged auth fragment instead, and dispose later commits
 * the kept transaction. pageListener, set by bindViewModel, feeds the authorization lookup.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quanorix.authorization.gui.pages.PageAuthorizationHandler;

public abstract class AuthorizationPageHost extends BaseFragmentHost implements MessageHandler {
    /**
     * Transaction held back by accept while the auth page is shown; dispose commits it and clears
     * this field.
     */
    public FragmentTransactionGuard currentPage;
    public AntitheftViewModelBase pageListener;

    public AuthorizationPageHost(androidx.fragment.app.FragmentManager fragmentManager, int containerId) {
        super(fragmentManager, containerId);
        getNavigator().setTransactionFactory(this::createPage);
    }

    private FragmentTransactionWrapper createPage(androidx.fragment.app.FragmentManager fragmentManager, int containerId) {
        return new FragmentTransactionGuard(fragmentManager, containerId, this);
    }

    public abstract Fragment createAuthFragment(VisibilitySetting authorization);

    @Override
    public boolean accept(FragmentTransactionGuard i) {
        // The return value is true when no authorization is enabled, and false when the
        // transaction was kept in currentPage.
        boolean result = true;
        VisibilitySetting authorization = PageAuthorizationHandler.findAuthorization(i.getPages(), pageListener);
        // This runs before the authorization check, so the entry-point flag is added whether or
        // not the transaction is held.
        ensureEntryPoint(i);
        if (authorization.isEnabled()) {
            result = false;
            currentPage = i;
            Fragment page = createAuthFragment(authorization);
            if (page == null) {
                Logger2.logErrorWithTrace(getClass(), "${980}");
            } else if (!(page instanceof PageHost)) {
                Logger2.logErrorWithTrace(getClass(), "${981}${982}");
            } else {
                // Any earlier auth page is removed first, so it is not left beside the new one.
                removeAuthPage();
                getNavigator().addWithTag(page, "AUTH_PAGE_TAG").commit();
            }
        } else {
            removeAuthPage();
        }
        return result;
    }

    /**
     * The flag is added only when the transaction brings a NavigationTarget whose flow is not
     * EVERYONE and no AuthorizationFragment already in the manager reports anything but EVERYONE.
     * For example, a restricted page pushed over only open pages gets the flag, but one pushed
     * over a restricted page does not.
     */
    public final void ensureEntryPoint(FragmentTransactionGuard i) {
        boolean isFlowSet = false;
        for (Fragment page : i.getPages()) {
            if (page instanceof NavigationTarget && ((NavigationTarget) page).getFlow() != ActionRequest.EVERYONE) {
                isFlowSet = true;
                break;
            }
        }
        if (isFlowSet) {
            isFlowSet = false;
            for (Fragment page : getNavigator().getFragmentManager().getFragments()) {
                if (page instanceof AuthorizationFragment && ((AuthorizationFragment) page).createViewModel() != ActionRequest.EVERYONE) {
                    isFlowSet = true;
                    break;
                }
            }
            if (!isFlowSet) {
                i.addFlag("AUTHORIZATION_ENTRY_POINT");
            }
        }
    }

    public final void removeAuthPage() {
        Fragment page = getNavigator().findFragmentByTag("AUTH_PAGE_TAG");
        if (page != null) {
            getNavigator().remove(page).commit();
        }
    }

    @Override
    public void dispose() {
        if (currentPage != null) {
            // Once the manager has saved state, the kept transaction is committed with state loss
            // allowed.
            if (getNavigator().getFragmentManager().isStateSaved()) {
                currentPage.commitAllowingStateLoss();
            } else {
                currentPage.commit();
            }
            currentPage = null;
        }
    }

    /**
     * accept passes whatever is stored here to findAuthorization, and the field is null until this
     * method is called.
     */
    public void bindViewModel(@NonNull AntitheftViewModelBase listener) {
        pageListener = listener;
    }
}
