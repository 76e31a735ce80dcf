/*
 * Serves as a base fragment for startup wizard pages. onViewCreated finds the shared header image
 * and text views, wires the button bar's right and left clicks to the empty onRightClicked and
 * onLeftClicked hooks for subclasses, shows or hides the back button and puts the logo in the
 * action bar. Result, cancel, back and state calls are passed to DeviceAdminHelper2 along with
 * this page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

/**
 * Base for startup wizard pages: binds the shared header, texts and button bar, and sends page
 * behaviour to DeviceAdminHelper2.
 */
public abstract class StartupWizardBasePage extends LegacyPermissionFragment implements AntitheftPage, ViewFactory3, PermissionPage {
    public TextView titleView;

    public TextView noticeView;

    public TextView detailView;

    public TextView descriptionView;

    public ImageView headerImage;

    /**
     * Sets no text itself: it passes the id to selectPage, which finishes the page through
     * DeviceAdminHelper2.finishWithResult.
     */
    public void showTitleRes(int resId) {
        selectPage(resId);
    }

    @Override
    public void selectPage(int featureId) {
        DeviceAdminHelper2.finishWithResult(this, featureId);
    }

    /**
     * True while DeviceAdminHelper2 reports a dialog fragment on this page.
     */
    public boolean consumesBack() {
        return isActive();
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }

    /**
     * Read once in onViewCreated; a subclass returning false hides the action bar back button.
     */
    public boolean showBackButton() {
        return true;
    }

    public ViewGroup getActionBarView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields, and the getters that return them, stay null until this runs.
        this.headerImage = view.findViewById(R.id.startup_wizard_header_image);
        this.titleView = view.findViewById(R.id.content_title);
        this.descriptionView = view.findViewById(R.id.content_description);
        this.detailView = view.findViewById(R.id.content_detail);
        this.noticeView = view.findViewById(R.id.content_notice);

        ((ButtonBarHost) getButtonBar()).setRightClickListener(view1 -> onRightClick(view1));
        ((ButtonBarHost) getButtonBar()).setLeftClickListener(this::onLeftClick);
        ((ActionBarView) getActionBarView()).getBackButton().setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
        ((ActionBarView) getActionBarView()).showLogoHideTitle();
    }

    public ViewGroup getButtonBar() {
        return ViewGroupUtils.getViewGroup(this);
    }

    public TextView getNoticeView() {
        return noticeView;
    }

    /**
     * Events are passed on unchanged as results, the event id becoming the request id.
     */
    public void onEvent(int id, Object sender) {
        sendResult(id, sender);
    }

    @Override
    public void sendResult(int requestID, @Nullable Object arguments) {
        DeviceAdminHelper2.sendResult(this, requestID, arguments);
    }

    public TextView getDetailView() {
        return detailView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }


    public ImageView getHeaderImage() {
        return headerImage;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The incoming bundle is handed to DeviceAdminHelper2.saveState.
        DeviceAdminHelper2.saveState(this, savedInstanceState);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public boolean isNavigationLocked() {
        // Gives the same answer as canNavigateBack, which asks DeviceAdminHelper2.
        return canNavigateBack();
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    private void onRightClick(View view) {
        onRightClicked();
    }

    /**
     * Empty hook reached from the right button's click listener; subclasses override it to act on
     * the click.
     */
    public void onRightClicked() {
    }

    private void onLeftClick(View view) {
        onLeftClicked();
    }

    public void onLeftClicked() {
    }

    // region VIEWS
    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_base_page;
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
        // The extra container and the button bar host come from ViewFactory2, while the page view
        // and action bar come from FragmentViewFactory.
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }
    // endregion
}
