/*
 * A promo dialog page whose only custom behaviour is a right-hand "try now" button that finishes
 * the page with result -1. All other work is handed to static helpers: DeviceAdminHelper2 handles
 * back and up presses, results, cancelling and saved state, while FragmentViewFactory and
 * ViewFactory2 build the views, presenter and button-bar holder required by the implemented
 * interfaces. onViewCreated relies on getButtonBar returning a view that is also a ButtonBarHost.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ConnectedHomePromoPage extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {
    /**
     * Reports -1 through setResult, so the click goes through the same
     * DeviceAdminHelper2.finishWithResult path as any other result.
     */
    private void onTryNowClicked(View view) {
        setResult(-1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The superclass must lay out the view first, because the button bar is looked up from
        // this page. The cast to ButtonBarHost throws ClassCastException if that view group does
        // not implement the interface.
        super.onViewCreated(view, savedInstanceState);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_try_now);
        ((ButtonBarHost) getButtonBar()).setRightClickListener(clicked -> onTryNowClicked(clicked));
    }

    @Override
    public boolean handleBackPressed() {
        // Returns the helper's answer directly, so whether a back press is consumed depends on the
        // page's dialog-fragment state.
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void setResult(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.connected_home_promo_page;
    }

    @Override
    public void finish() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void setResultWithData(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public void restoreState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public boolean handleUpPressed() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    public ViewGroup getContainerView() {
        return getRootView();
    }

    /**
     * Resolved through ViewGroupUtils on every call rather than cached, so each call returns
     * whatever the helper finds now.
     */
    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
