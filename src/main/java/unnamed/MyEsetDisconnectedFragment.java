/*
 * A single-button dialog page for a wizard: it sets a title and an OK button, and pressing OK ends
 * the page with action -1. Its page and permission callbacks each hand this fragment to
 * DeviceAdminHelper2, which does the work. View, presenter, container and button-bar creation go
 * to FragmentViewFactory and ViewFactory2.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("2 - MyEset disconnected")
public class MyEsetDisconnectedFragment extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        // The title and button are set after the superclass has finished its view setup, and the
        // casts rely on the accessors returning an ActionBarView and a ButtonBarHost.
        super.onViewCreated(v, savedInstanceState);

        ((ActionBarView) getView()).setTitle(R.string.myeset_actionbar_title);
        ((ButtonBarHost) getButtonBar()).setRightButtonText(R.string.common_ok);
        ((ButtonBarHost) getButtonBar()).setRightClickListener((it) -> {this.onRightButtonClicked(it);});
        LocaleUtils.applyLegacyRtl(v);
    }

    @Override
    public void setState(int state, Object data) {
        // State changes are passed to the helper as results of this page.
        DeviceAdminHelper2.sendResult(this, state, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.myeset_device_disconnected_page;
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    private void onRightButtonClicked(View v) {
        // OK ends the page with -1, not the 0 that the wizard reads as back.
        selectPage(-1);
    }

    @Override
    public void selectPage(int pageAction) {
        // Both the OK button and back arrive here; the helper closes the page with the given
        // action.
        DeviceAdminHelper2.finishWithResult(this, pageAction);
    }

    @Override
    public boolean canGoBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void onSaveState(Bundle arguments) {
        DeviceAdminHelper2.saveState(this, arguments);
    }

    @Override
    public void onDetached() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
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

    /**
     * Overrides Fragment.getView with a ViewGroup return; onViewCreated casts this to
     * ActionBarView.
     */
    public ViewGroup getView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }
}
