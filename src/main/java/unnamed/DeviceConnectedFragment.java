/*
 * A wizard page shown once the device is linked to an account. onViewCreated sets the action bar
 * title and a Finish button, and pressing Finish ends the page with result code -1. Activity
 * checks, results, cancel, back handling and state are each passed with this fragment to static
 * helpers in DeviceAdminHelper2. View and bar creation go to FragmentViewFactory and ViewFactory2.
 * The bars come from getRootView and getViewGroup and are cast to ActionBarView and ButtonBarHost,
 * so those views must have those types by the time onViewCreated runs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

// View displayed after the device was connected to the account, with a finish button
@FirstDive("MyEset - Device Connected")
public class DeviceConnectedFragment extends BaseDialogFragment implements ViewFactory3, AntitheftPage, PermissionPage {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast fails with ClassCastException if the root view is not an ActionBarView.
        ActionBarView actionBar = (ActionBarView) getActionBar();
        actionBar.setTitle(R.string.myeset_actionbar_title);

        ButtonBarHost bottomBar = (ButtonBarHost) getBottomBar();
        // This sets only the label; the click handler is attached separately just below.
        bottomBar.setRightButtonText(R.string.common_finish);

        ((ButtonBarHost) getBottomBar()).setRightClickListener(this::onDoneClicked);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int resultCode) {
        DeviceAdminHelper2.finishWithResult(this, resultCode);
    }

    private void onDoneClicked(View view) {
        // -1 is the value of Activity.RESULT_OK, and it is passed on as this page's result.
        selectPage(-1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myeset_device_connected_page;
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override 
    public void sendResult(int commandId, Object param) {
        DeviceAdminHelper2.sendResult(this, commandId, param);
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
     * The root view doubles as the action bar, which is cast to ActionBarView by the callers.
     */
    public ViewGroup getActionBar() {
        return getRootView();
    }

    /**
     * The bottom bar is this view group, which onViewCreated casts to ButtonBarHost.
     */
    public ViewGroup getBottomBar() {
        return getViewGroup();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        DeviceAdminHelper2.saveState(this, savedInstanceState);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }

    @Override
    public boolean canNavigateBack() {
        // Whether back is handled is decided entirely by DeviceAdminHelper2 for this page.
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
