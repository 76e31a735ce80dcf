/*
 * A recovery menu page with three items: customer care, clear data and uninstall. One shared click
 * listener sends every item to onMenuItemClicked, which chooses the action by view id. Clearing
 * and uninstalling can be protected. If the permission check reports that protection applies, a
 * PIN dialog is opened with request code 1 or 2 and the action is deferred. The action then runs
 * only when onPageResult gets that code back with result -1. The components are fetched in
 * onCreate, and the listener is built before the buttons are bound.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems2.megafon.R;

public class RecoveryMainPage extends BaseDialogFragment implements ViewFactory5 {

    public View.OnClickListener clickListener;

    public PermissionChecker permissionChecker;

    public RecoveryManager recoveryManager;

    private void onMenuItemClicked(View v2) {
        // The operation numbers 1 and 2 passed here must match the request codes checked in
        // onPageResult. Otherwise an approved PIN would trigger no action or the wrong one.
        switch (v2.getId()) {
            case R.id.recovery_main_clear_data:
                // A false result means the PIN dialog is now open, so the action is left for
                // onPageResult.
                if (checkAuthorization(1)) {
                    clearData();
                }
                break;
            case R.id.recovery_main_customer_care:
                getNavigationView().showFragment(new CustomerCarePage());
                break;
            case R.id.recovery_main_uninstall:
                if (checkAuthorization(2)) {
                    uninstallApp();
                }
                break;
            default:
                break;
        }
    }

    public final void clearData() {
        this.recoveryManager.q();
    }

    // Shows the PIN dialog when protection applies; the action then runs from onPageResult.
    public final boolean checkAuthorization(int operation) {
        boolean granted;
        // The dialog is opened when the check returns true, so a true here means protection is
        // needed, not that access is granted.
        if (this.permissionChecker.isAllowed(ActionRequest.USER, SessionScope.MANDATORY)) {
            AuthenticationDialog authFragment = new PinAuthenticationFragment();
            // Links the dialog back to this page with the operation as its request code.
            authFragment.setTargetPage(this, operation);
            getPageHost().getDialogManager().add(authFragment).commit();
            granted = false;
        } else {
            granted = true;
        }
        return granted;
    }

    public final void uninstallApp() {
        this.recoveryManager.F();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the bind calls, which read clickListener; binding earlier would attach a
        // null listener.
        createClickListener();
        bindCustomerCareButton(view);
        bindClearDataButton(view);
        bindUninstallButton(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recovery_main_page;
    }

    @Override
    public void onPageResult(int requestCode, int resultCode, @Nullable Bundle data) {
        super.onPageResult(requestCode, resultCode, data);
        // Any result other than -1, such as a cancelled or failed PIN, leaves both actions undone.
        if (-1 == resultCode) {
            if (requestCode == 1) {
                clearData();
            } else if (requestCode == 2) {
                uninstallApp();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both components are read by click handling, so they must be set before the view can
        // receive clicks.
        this.permissionChecker = getComponent(PermissionChecker.class);
        this.recoveryManager = getComponent(RecoveryManager.class);
    }

    public final void bindClearDataButton(View view) {
        ((SimpleMenuItemView) view.findViewById(R.id.recovery_main_clear_data)).setOnClickListener(this.clickListener);
    }

    public final void bindCustomerCareButton(View view) {
        ((SimpleMenuItemView) view.findViewById(R.id.recovery_main_customer_care)).setOnClickListener(this.clickListener);
    }

    public final void bindUninstallButton(View view) {
        ((SimpleMenuItemView) view.findViewById(R.id.recovery_main_uninstall)).setOnClickListener(this.clickListener);
    }

    /**
     * A static route into the private click handler, used by code that holds the page but cannot
     * call private members.
     */
    public static void dispatchClick(RecoveryMainPage page, View view) {
        page.onMenuItemClicked(view);
    }

    @Override
    public ViewGroup createView(Context context) {
        return ViewFactoryHelper2.createViewGroup(this, context);
    }

    @Override
    public ActionBarMoreButton createController(Context context) {
        return ViewFactoryHelper2.createView(this, context);
    }

    public ViewGroup getContainerView() {
        return getRootView();
    }

    public final void createClickListener() {
        this.clickListener = new RecoveryMenuClickListener(this);
    }
}
