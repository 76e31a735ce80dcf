/*
 * Shows the payment protection screen: a title, icon and clickable description, an app grid fed by
 * the ListViewModel's names, and an empty-state panel, switching between grid and panel by whether
 * the names list is empty. onCreate fetches the features and starts observing names; onViewCreated
 * binds the views and pushes the current value once. Clicking an app opens the safe launcher
 * wizard for that package and sends a report event; the edit button, the empty panel and the
 * menu's dismiss callback all call setState(4). Most contract methods delegate to helper classes,
 * passing this fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems.bankingprotection.ui.applicationlist.ApplicationGridListComponent;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@FirstDive("Payment Protection main")
public class PaymentProtectionFragment extends BaseDialogFragment implements ScreenContract, PageViewFactory {

    public ListViewModel viewModel;
    public PermissionFeature featureState;

    /**
     * Null until onViewCreated; updateAppList checks it because the observer registered in
     * onCreate may fire before the views exist.
     */
    public ApplicationGridListComponent appListComponent;

    public View containerView;
    public View emptyView;

    public static PaymentProtectionFragment newInstance(Bundle args) {
        PaymentProtectionFragment fragment = new PaymentProtectionFragment();
        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getView()).setHelpPage(PaymentProtectionMenu.helpPage);

        setupViews(view);

        ((ActionBarView) getView()).setMenu(new PaymentProtectionMenu.PaymentMenuCallback() {
            @Override
            public void onHelpRequested() {
                // Switches to state 3, then shows a long toast with the disabled-status text.
                PaymentProtectionFragment.this.setState(3);

                ToastUtils.showLongMessage(PaymentProtectionFragment.this.getContext(),
                        ResourceUtils.getString(R.string.banking_protection_status_disabled));
            }

            @Override
            public void onDismiss() {
                PaymentProtectionFragment.this.setState(4);
            }

            @Override
            public void populateMenu(Menu menu) {
                BankingProtectionMenuHelper.addMenuItems(this, menu);
            }

            @Override
            public int getThemeResId() {
                return PopupMenuStyles.getPopupMenuStyle(this);
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return BankingProtectionMenuHelper.handleMenuItem(this, item);
            }
        });

        appListComponent = view.findViewById(R.id.component_safe_launcher_app_list);
        appListComponent.setOnApplicationClickListener(this::onApplicationClicked);

        containerView = view.findViewById(R.id.ll_container_safe_launcher);
        emptyView = view.findViewById(R.id.ll_container_safe_launcher_empty);
        emptyView.setOnClickListener(this::onEmptyClick);

        View editButton = view.findViewById(R.id.component_safe_launcher_edit);
        editButton.setOnClickListener(this::onEditClick);

        // Update app list with current data
        updateAppList(viewModel.getNames().getValue());

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        featureState = getFeature(PermissionFeature.class);

        viewModel = getFeature(ListViewModel.class);
        viewModel.getNames().observe(this, this::updateAppList);

        // The flag is removed after use so that recreating the fragment with the same arguments
        // does not trigger state 4 again.
        if (getArguments().getBoolean("SAFE_LAUNCHER_MANAGE", false)) {
            getArguments().remove("SAFE_LAUNCHER_MANAGE");
            setState(4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Below Lollipop, or when the feature is unsupported, resume leaves the state unchanged;
        // otherwise every resume sets state 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !featureState.isSupported()) {
            return;
        }

        setState(0);
    }

    @Override
    public boolean isBackHandled() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void setState(int newState) {
        DeviceAdminHelper2.finishWithResult(this, newState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bp_page_main;
    }

    @Override
    public void clearState() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void putValue(int key, Object value) {
        DeviceAdminHelper2.sendResult(this, key, value);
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
    public ViewGroup getView() {
        return ContentContainerHelper.getView(this);
    }

    @Override
    public void saveState(Bundle bundle) {
        DeviceAdminHelper2.saveState(this, bundle);
    }

    @Override
    public boolean hasContent() {
        return DeviceAdminHelper2.canHandleBack(this);
    }

    public final void setupViews(View view) {
        ActionBarView titleBar = (ActionBarView) getView();
        titleBar.setTitle(R.string.banking_protection_label);

        ImageView iconView = view.findViewById(R.id.iv_feature_icon);
        iconView.setImageResource(R.drawable.banking_protection_feature_icon);

        TextView descView = view.findViewById(R.id.tv_feature_description);
        // Taps on a link in the description route to openHelpPage.
        TextLinkHelper.setClickableText(descView, R.string.banking_protection_feature_description, link -> {
            openHelpPage(link);
        });
    }

    private void openHelpPage(String link) {
        Navigator navigator = Navigator.getInstance();
        // Navigates through the Navigator singleton by attaching child fragment 0 to this
        // fragment.
        navigator.attachChildFragment(this, 0);
    }

    private void onEmptyClick(View view) {
        setState(4);
    }

    private void onApplicationClicked(int position, GroupedItem2 item) {
        // The grid items are cast to AppItem to read the package name, so the list must hold only
        // AppItem entries.
        launchSafeLauncher(((AppItem) item).getPackageName());
    }

    private void onEditClick(View view) {
        setState(4);
    }

    public final void launchSafeLauncher(String packageName) {
        Bundle args = new Bundle();
        args.putSerializable("WIZARD_SAFE_LAUNCH_TYPE", LaunchMode.SAFE_LAUNCHER_IN_APP);
        args.putString("WIZARD_PACKAGE_NAME", packageName);

        // Opens the wizard with the back stack kept, passing the launch mode and package, then
        // sends a report carrying the package name.
        PageNavigator.openPageRetainStack(SafeLauncherWizardPage.class, args, true);
        ComponentBuilders.newServiceBuilder(PaymentFeature.class)
                .addField("PRT_PP_LNCH_SFL_PP", packageName)
                .send();
    }

    public final void updateAppList(List<String> value) {
        if (appListComponent != null) {
            List<GroupedItem2> apps = AppInfoFactory.createAppInfos(appListComponent.getContext(), value);

            appListComponent.setItems(apps);

            // A null list counts as empty. Example: an empty list hides the container and shows
            // the empty panel; one name does the reverse.
            boolean isEmpty = (value == null || value.isEmpty());
            containerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }
}
