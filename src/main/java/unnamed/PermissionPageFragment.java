/*
 * Shows a layout asking the user to grant a special permission and closes the page once that
 * permission is present. The layout id and the api class travel in the arguments bundle. onCreate
 * builds a SpecialPermissionViewModel from the api class and observes its state, while onResume
 * queries hasSpecialPermission directly; both feed onReadyChanged. The continue button opens the
 * permission settings, and most interface methods hand this fragment to helper classes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

@Deprecated
public class PermissionPageFragment extends BaseDialogFragment implements AntitheftPage, Command4, AutoProtectionPage {
    public boolean contentShown;
    public SpecialPermissionViewModel viewModel;

    /**
     * The Class object is stored as a Serializable under "api_class", and getApiClass reads it
     * back with an unchecked cast, so both keys must match here and in the getters.
     */
    public static Bundle createArguments(@LayoutRes int layoutResId, Class<? extends Command5> apiClass) {
        Bundle args = new Bundle();
        args.putInt("layout_res_id", layoutResId);
        args.putSerializable("api_class", apiClass);
        return args;
    }

    public static PermissionPageFragment newInstance(@LayoutRes int layoutResId, Class<? extends Command5> apiClass) {
        PermissionPageFragment fragment = new PermissionPageFragment();
        fragment.p0(createArguments(layoutResId, apiClass));
        return fragment;
    }

    /**
     * Registered as the right button's click listener in onViewCreated.
     */
    private void onContinueClicked(View v) {
        viewModel.openSpecialPermissionSettings();
    }

    @LayoutRes
    public final int getLayoutResId() {
        // requireArguments fails when the fragment has no arguments, so every instance needs the
        // bundle from createArguments.
        return requireArguments().getInt("layout_res_id");
    }

    public final Class<? extends Command5> getApiClass() {
        return (Class<? extends Command5>) requireArguments().getSerializable("api_class");
    }

    public final void onReadyChanged(boolean isReady) {
        // The contentShown flag makes closing happen at most once: if the observer reports true
        // and onResume then also sees true, the second call does nothing.
        if (isReady && !contentShown) {
            contentShown = true;
            // A page shown as a dialog is cancelled; otherwise it is popped from the navigation
            // back stack.
            if (isActive()) {
                cancel();
            } else {
                getNavigationView().getNavigator().popBackStack();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setTag(R.id.gui_content, getApiClass());
        ((ActionBarView) getViewGroup()).showLogoHideTitle();
        ((ButtonBarHost) getView2()).setRightButtonText(R.string.common_continue);
        ((ButtonBarHost) getView2()).setRightClickListener(this::onContinueClicked);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A ViewModelProvider scoped to this fragment returns the same view model across
        // re-creation, and the factory hands it the api class.
        viewModel = new androidx.lifecycle.ViewModelProvider(this, new SpecialPermissionViewModel.Factory(getApiClass()))
                .get(SpecialPermissionViewModel.class);

        viewModel.getState().observe(this, isReady -> onReadyChanged((boolean) isReady));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checks the permission on every resume, since it can change while the settings screen
        // opened by continue is in front.
        onReadyChanged(viewModel.hasSpecialPermission());
    }

    @Override
    public boolean isActive() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void selectPage(int code) {
        DeviceAdminHelper2.finishWithResult(this, code);
    }

    @Override
    public void sendResult(int requestCode, Object data) {
        DeviceAdminHelper2.sendResult(this, requestCode, data);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createContainer(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createToolbar(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        return ButtonBarViewFactory.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ButtonBarViewFactory.create(this, context);
    }

    @Override
    public ViewGroup getViewGroup() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public ViewGroup getView2() {
        return ButtonBarViewAccessor.getViewGroup(this);
    }

    @Override
    public void restoreState(Bundle savedState) {
        DeviceAdminHelper2.saveState(this, savedState);
    }

    @Override
    public boolean canNavigateBack() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    @Override
    public void cancel() {
        DeviceAdminHelper2.cancel(this);
    }
}
