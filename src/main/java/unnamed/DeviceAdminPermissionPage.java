/*
 * Shows a permission page that waits for a setting to become enabled and then closes itself. The
 * enabled state reaches onPermissionStateChanged from two sources: the view model's LiveData,
 * observed from onCreate, and a direct read of isFeatureEnabled in onResume. The onResume read
 * catches a change made while the page was paused. The requestSent flag is reset in onCreate, so
 * the first enabled report closes the page and later ones are ignored. Most interface methods hand
 * this page to DeviceAdminHelper2 or to the view factory helpers.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Antitheft - Device Admin")
public class DeviceAdminPermissionPage extends BaseDialogFragment implements AntitheftPage, ViewFactory3, PermissionPage {
    /**
     * Set once the page has started closing, so repeated enabled reports from LiveData and
     * onResume don't close it twice.
     */
    public boolean requestSent;
    public SettingsModel viewModel;

    public DeviceAdminPermissionPage() {
        super();
    }

    private void onContinueClicked(View v) {
        // Continue does not close the page; it only switches the view model's message resource to
        // the settings info text.
        this.viewModel.setMessageRes(R.string.antitheft_enable_uninstall_protection_info_settings);
    }

    public final void onPermissionStateChanged(boolean enabled) {
        // Disabled reports do nothing and never clear requestSent; only onCreate resets it.
        if(enabled && !this.requestSent) {
            this.requestSent = true;
            // Inside a wizard the page is closed through the wizard. Otherwise the navigator is
            // finished.
            if(this.isActive()) {
                this.navigateBack();
            }
            else {
                this.getNavigationView().getNavigator().popBackStack();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarView)this.getView()).showLogoHideTitle();
        ((ButtonBarHost)this.getView2()).setRightButtonText(R.string.common_continue);
        ((ButtonBarHost)this.getView2()).setRightClickListener(view1 -> this.onContinueClicked(view1));
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on every creation, so a recreated page can close again.
        this.requestSent = false;
        this.viewModel = this.findComponent(SettingsModel.class);
        // LiveData delivers values only while this fragment is at least started; the value is
        // unboxed to boolean before use.
        this.viewModel.getEnabledState().observe(this, enabled -> this.onPermissionStateChanged(((boolean)enabled)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the current state on each resume as well, so the page closes even when the
        // LiveData emitted nothing new.
        this.onPermissionStateChanged(this.viewModel.isFeatureEnabled());
    }

    @Override
    public boolean isActive() {
        // The helper's answer here picks the closing route in onPermissionStateChanged:
        // navigateBack when true, the navigator's back stack when false.
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int permResult) {
        DeviceAdminHelper2.finishWithResult(this, permResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antitheft_grant_device_admin_permission;
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int requestCode, Object result) {
        DeviceAdminHelper2.sendResult(this, requestCode, result);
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

    public ViewGroup getView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getView2() {
        return ViewGroupUtils.getViewGroup(this);
    }

    @Override
    public void restoreState(Bundle state) {
        DeviceAdminHelper2.saveState(this, state);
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
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
