package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * Base for startup wizard pages: binds the shared header, texts and button bar, and sends page
 * behaviour to AntitheftPageDefaults.
 */
public abstract class StartupWizardBasePage extends LegacyPermissionFragment implements AntitheftPage, ViewFactory3, PermissionPage {
    public TextView titleView;

    public TextView noticeView;

    public TextView detailView;

    public TextView descriptionView;

    public ImageView headerImage;

    @Override
    public void showTitleRes(int resId) {
        AntitheftPageDefaults.showTitleRes(this, resId);
    }

    @Override
    public boolean consumesBack() {
        return AntitheftPageDefaults.consumesBack(this);
    }

    /**
     * Subclasses return false to hide the back button in the action bar.
     */
    public boolean showBackButton() {
        return true;
    }

    @Override
    public ViewGroup getActionBarView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These ids come from startup_wizard_base_page; a subclass with another layout gets null
        // for any view it lacks.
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

    @Override
    public ViewGroup getButtonBar() {
        return ButtonBarAccessor.getButtonBar(this);
    }

    public TextView getNoticeView() {
        return noticeView;
    }

    @Override
    public void onEvent(int id, Object sender) {
        AntitheftPageDefaults.onEvent(this, id, sender);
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
    public void saveState(Bundle outState) {
        AntitheftPageDefaults.saveState(this, outState);
    }

    @Override
    public void onBackPressed() {
        AntitheftPageDefaults.onBackPressed(this);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public boolean isNavigationLocked() {
        return AntitheftPageDefaults.isNavigationLocked(this);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    private void onRightClick(View view) {
        onRightClicked();
    }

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
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }
    // endregion
}
