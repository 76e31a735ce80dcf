/*
 * A wizard page fragment whose layout and permission view model class both come from its argument
 * bundle. onCreate builds the view model and observes its permission state, and onResume checks
 * the current grant again; the first granted result closes the page once. onViewCreated wires the
 * continue button, an optional skip button, and a back button that shows only when a target
 * fragment is set. closeScreen picks one of three exit routes depending on isActive and whether a
 * target fragment exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.commongui.gui.navigation.DelayedNavigator;
import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class GenericPages extends InjectedFragment implements AntitheftPage, ViewFactory3, PermissionPage {
    private static final String ARGS_LAYOUT_RES_ID = "layout_res_id";
    private static final String ARGS_OPTIONAL = "is_optional";
    private static final String ARGS_PERMISSION_VIEW_MODEL = "permission_view_model";
    /**
     * Set by the first granted result, so the observer and the onResume check cannot both close
     * the screen; nothing shown resets it.
     */
    public boolean resultDelivered = false;
    public PermissionViewModel permissionViewModel;

    /**
     * The class is stored with putSerializable, which works because Class is Serializable. The
     * optional flag is not written here, so isOptional reads its default of false.
     */
    public static Bundle createArgs(@LayoutRes int i, Class<? extends PermissionViewModel> cls) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_LAYOUT_RES_ID, i);
        bundle.putSerializable(ARGS_PERMISSION_VIEW_MODEL, cls);
        return bundle;
    }

    public static GenericPages newInstance(@LayoutRes int i, Class<? extends PermissionViewModel> cls) {
        GenericPages genericPages = new GenericPages();
        genericPages.setArguments(createArgs(i, cls));
        return genericPages;
    }

    /**
     * Passing false for z gives the same page as newInstance, except that the flag is stored
     * explicitly.
     */
    public static GenericPages newOptionalInstance(@LayoutRes int i, Class<? extends PermissionViewModel> cls, boolean z) {
        GenericPages genericPages = new GenericPages();
        Bundle createArgs = createArgs(i, cls);
        createArgs.putBoolean(ARGS_OPTIONAL, z);
        genericPages.setArguments(createArgs);
        return genericPages;
    }

    /**
     * The routes are tried in order. If isActive is true, it navigates back. Otherwise, with a
     * target fragment, it sends -1 (the value of Activity.RESULT_OK) and then finishes. With
     * neither, it falls back to the activity's back dispatcher.
     */
    public final void closeScreen() {
        if (isActive()) {
            navigateBack();
        } else if (getTargetFragment() != null) {
            sendResult(-1, null);
            finish();
        } else {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @LayoutRes
    public final int getLayoutResId() {
        return requireArguments().getInt(ARGS_LAYOUT_RES_ID);
    }

    /**
     * requireArguments throws if no bundle was set, so the page must be built through the static
     * factories.
     */
    public final Class<? extends PermissionViewModel> getViewModelClass() {
        return (Class<? extends PermissionViewModel>) requireArguments().getSerializable(ARGS_PERMISSION_VIEW_MODEL);
    }

    public final boolean isOptional() {
        return requireArguments().getBoolean(ARGS_OPTIONAL, false);
    }

    /**
     * The click view is ignored; the navigator receives the activity and the target chosen by the
     * view model.
     */
    private void onContinueClicked(DelayedNavigator delayedNavigator, View view) {
        delayedNavigator.start(requireActivity(), this.permissionViewModel.getNavigationTarget());
    }

    private void onSkipClicked(View view) {
        closeScreen();
    }

    /**
     * Sends 0 (the value of RESULT_CANCELED), where closeScreen sends -1.
     */
    private void onBackClicked(View view) {
        sendResult(0, null);
        finish();
    }

    /**
     * A false value returns at once, so a denied permission leaves the page open. A second true
     * value after delivery is also ignored.
     */
    public final void onPermissionResult(boolean z) {
        if (!z || this.resultDelivered) {
            return;
        }
        this.resultDelivered = true;
        closeScreen();
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public ViewGroup getToolbarView() {
        return FragmentViewAccessor.getView(this);
    }

    public ViewGroup getView2() {
        return ViewGroupUtils.getViewGroup(this);
    }

    /**
     * The wizard holding this page is its parent fragment.
     */
    @Override
    public Fragment getFragment() {
        return getParentFragment();
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tags the root view with the view model class under the gui_content id.
        view.setTag(R.id.gui_content, getViewModelClass());
        ((ActionBarView) getToolbarView()).showLogoHideTitle();
        ((ButtonBarHost) getView2()).setRightButtonText(R.string.common_continue);
        // The navigator is read once, and the click listener keeps that same instance.
        DelayedNavigator navigator = this.permissionViewModel.getNavigator();
        ((ButtonBarHost) getView2()).setRightClickListener(view1 -> onContinueClicked(navigator, view1));
        if (isOptional()) {
            ((ButtonBarHost) getView2()).setLeftButtonText(R.string.common_skip);
            ((ButtonBarHost) getView2()).setLeftClickListener(view1 -> onSkipClicked(view1));
        }
        // The back button is rewired only when there is a target fragment to receive the cancel
        // result.
        if (getTargetFragment() != null) {
            ((ActionBarView) getToolbarView()).getBackButton().setOnClickListener(view1 -> onBackClicked(view1));
        }
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The view model must exist before onViewCreated, onResume and onDestroyView dereference
        // it. The observer uses the fragment as its lifecycle owner.
        this.permissionViewModel = getViewModel(getViewModelClass());
        this.permissionViewModel.getPermissionState().observe(this, z -> onPermissionResult((boolean) z));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a permission granted while the page was paused, for example in system settings,
        // when no state change reaches the observer.
        onPermissionResult(this.permissionViewModel.isPermissionGranted());
    }

    @Override
    public void onDestroyView() {
        // The navigator's context is detached before the superclass tears the view down.
        this.permissionViewModel.getNavigator().detachContext();
        super.onDestroyView();
    }

    @Override
    public void selectPage(int i) {
        DeviceAdminHelper2.finishWithResult(this, i);
    }

    @Override
    public void navigateBack() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void sendResult(int i, Object obj) {
        DeviceAdminHelper2.sendResult(this, i, obj);
    }

    @Override
    public void restoreState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
