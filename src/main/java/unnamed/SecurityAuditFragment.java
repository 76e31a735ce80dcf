/*
 * Shows the security audit screen with two sections: device audit tiles and application audit
 * entries. Each section is either shown as a grid or replaced by a card that offers to enable it.
 * The SecurityAuditPresenter view model holds the enabled flags and publishes item lists and an
 * issue count, which observeLiveData binds to the adapters and the issue label; adapter selection
 * and count events open detail screens. updateDeviceAuditState and updateAppAuditState store the
 * flag in the presenter and switch the section's views. Order matters: adapters are created in
 * onAttach, observed in onCreate and attached in onViewCreated.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.ems.gui.view.SimpleNotificationCardView;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

import java.util.List;

@AnalyticsName("Security audit")
@FirstDive("Security Audit")
public class SecurityAuditFragment extends BaseDialogFragment implements ViewFactory3 {

    public TextView descriptionView;
    public TextView issueCountView;
    public TextView deviceTitleView;
    public TextView appTitleView;
    public CardView deviceAuditCard;
    public CardView appAuditCard;
    public SimpleNotificationCardView enableDeviceAuditCard;
    public SimpleNotificationCardView enableAppAuditCard;
    public RecyclerView deviceRecyclerView;
    public RecyclerView appRecyclerView;

    /**
     * Created in onAttach, so they exist before onCreate observes their live data and before
     * onViewCreated attaches them to the lists.
     */
    public SecurityAuditTileAdapter deviceAuditAdapter;
    public SecurityAuditAdapter appAuditAdapter;
    /**
     * Obtained in onCreate, initialized in onViewCreated and released in onDestroy.
     */
    public SecurityAuditPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.page_security_audit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        descriptionView = view.findViewById(R.id.tv_feature_description);
        issueCountView = view.findViewById(R.id.tv_dm_issue_count);
        deviceTitleView = view.findViewById(R.id.tv_device_audit_title);
        appTitleView = view.findViewById(R.id.tv_app_audit_title);
        deviceAuditCard = view.findViewById(R.id.device_audit_card);
        appAuditCard = view.findViewById(R.id.app_audit_card);
        enableDeviceAuditCard = view.findViewById(R.id.enable_device_audit_card);
        enableAppAuditCard = view.findViewById(R.id.enable_app_audit_card);

        deviceRecyclerView = view.findViewById(R.id.rv_device_monitoring);
        // The column count follows the screen width in 120dp steps; see calculateColumnCount.
        deviceRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),
                calculateColumnCount(view.getContext(), 120)));
        deviceRecyclerView.setAdapter(deviceAuditAdapter);

        appRecyclerView = view.findViewById(R.id.rv_application_audit);
        appRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),
                calculateColumnCount(view.getContext(), 120)));
        appRecyclerView.setAdapter(appAuditAdapter);

        // setupToolbar later sets this text again with the device link handler, so that handler is
        // the one in effect after view creation.
        descriptionView.setText(RtfFormatter.buildSpannable(
                ResourceUtils.getString(R.string.security_audit_description_device_audit_learn_more),
                R.color.aura_normal,
                false,
                (link) -> onAppAuditLinkClicked(link)));
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        ((ImageView)view.findViewById(R.id.iv_feature_icon)).setImageResource(R.drawable.sa_2ndlogo);
        // setupToolbar and setupEnableCards use the views looked up above, so they must run after
        // those assignments.
        setupToolbar();
        setupEnableCards();
        // Runs once the view exists, after the observers added in onCreate are already registered.
        presenter.initialize();

        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        deviceAuditAdapter = new SecurityAuditTileAdapter();
        appAuditAdapter = new SecurityAuditAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must be set before observeLiveData reads its live data. The adapters
        // observed there already exist because onAttach created them.
        presenter = getViewModel(SecurityAuditPresenter.class);
        observeLiveData();
    }

    @Override
    public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    private void onDeviceItemsChanged(List itemList) {
        deviceAuditAdapter.setItems(itemList);
        deviceAuditAdapter.notifyItemsChanged();
    }

    /**
     * A null count leaves the label unchanged.
     */
    private void onIssueCountChanged(Integer issueCount) {
        if (issueCount != null)
            showIssueCount(issueCount);
    }

    private void onAppItemsChanged(List appList) {
        if (appList != null) {
            appAuditAdapter.setEntries(appList);
            appAuditAdapter.notifyItemsChanged();
        }
    }

    public final void observeLiveData() {
        // The fragment is the lifecycle owner, so these observers stay registered until the
        // fragment itself is destroyed, not only its view.
        presenter.getDeviceItems().observe(this, this::onDeviceItemsChanged);
        presenter.getIssueCountLiveData().observe(this, this::onIssueCountChanged);
        presenter.getAppItems().observe(this, this::onAppItemsChanged);
        // Tile selections and application count events from the adapters open detail screens. The
        // handlers ignore null values.
        deviceAuditAdapter.getSelectionLiveData().observe(this, this::onOpenIssueDetails);
        appAuditAdapter.getCountLiveData().observe(this, this::onOpenIssueCount);
    }

    public final void setupToolbar() {
        ((ActionBarView) getViewGroup()).setTitle(R.string.tile_security_audit);
        ((ActionBarView) getViewGroup()).setHelpPage(SecurityAuditDocs.securityAuditPage);
        ((ActionBarView) getViewGroup()).setMenu(new ToolbarMenuHandler() {
            @Override
            public void populateMenu(Menu menu) {
                if (getPresenter(SecurityAuditFragment.this).isDeviceAuditEnabled()) {
                    menu.add(0, R.id.device_audit_menu_item, 1, ResourceUtils.getString(R.string.device_audit_disable));
                }
                if (getPresenter(SecurityAuditFragment.this).isAppAuditEnabled()) {
                    menu.add(0, R.id.app_audit_menu_item, 2, ResourceUtils.getString(R.string.application_audit_disable));
                }
            }

            @Override
            public int getThemeResId() {
                return PopupMenuStyles.getPopupMenuStyle(this);
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Each entry turns its audit off and then shows a status with false. Unknown ids
                // do nothing, and every click is reported as handled by returning true.
                switch (menuItem.getItemId()) {
                    case R.id.app_audit_menu_item:
                        setAppAuditFromMenu(SecurityAuditFragment.this, false);
                        SecurityAuditFragment.this.getViewModel(ScanStatusController.class).showStatus("App audit active", false);
                        break;
                    case R.id.device_audit_menu_item:
                        setDeviceAuditFromMenu(SecurityAuditFragment.this, false);
                        SecurityAuditFragment.this.getViewModel(ScanStatusController.class).showStatus("Device audit active", false);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        deviceRecyclerView.setNestedScrollingEnabled(false);
        appRecyclerView.setNestedScrollingEnabled(false);

        descriptionView.setText(RtfFormatter.buildSpannable(
                ResourceUtils.getString(R.string.security_audit_description_device_audit_learn_more),
                R.color.aura_normal, false, (link) -> onDeviceAuditLinkClicked(link)));
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows a count the presenter has already published without waiting for the observer to
        // deliver it.
        if (presenter.getIssueCountLiveData().getValue() != null) {
            showIssueCount((Integer) presenter.getIssueCountLiveData().getValue());
        }

        enableDeviceAuditCard.getCardTitle().setText(R.string.device_audit_enable);
        enableDeviceAuditCard.getCardDescription().setText(R.string.security_audit_description_device_audit);
        enableDeviceAuditCard.getStatusLine().setBackgroundColor(ResourceUtils.getColor(R.color.aura_normal));

        enableAppAuditCard.getCardTitle().setText(R.string.application_audit_enable);
        enableAppAuditCard.getCardDescription().setText(R.string.security_audit_description_application_audit);
        enableAppAuditCard.getStatusLine().setBackgroundColor(ResourceUtils.getColor(R.color.aura_normal));

        // Applies the presenter's stored flags to the views. Each call also writes the same flag
        // back to the presenter.
        updateDeviceAuditState(presenter.isDeviceAuditEnabled());
        updateAppAuditState(presenter.isAppAuditEnabled());
    }

    /**
     * Enabling from a card shows the status with true, while disabling from the menu passes false.
     */
    private void onEnableDeviceAuditClicked(View view) {
        updateDeviceAuditState(true);
        getViewModel(ScanStatusController.class).showStatus("Device audit active", true);
    }

    private void onEnableAppAuditClicked(View view) {
        updateAppAuditState(true);
        getViewModel(ScanStatusController.class).showStatus("App audit active", true);
    }

    /**
     * Both description link handlers make the same navigateForResult call with 0 and do not use
     * the link text.
     */
    private void onDeviceAuditLinkClicked(String link) {
        Navigator.getInstance().navigateForResult(this, 0);
    }

    private void onAppAuditLinkClicked(String link) {
        Navigator.getInstance().navigateForResult(this, 0);
    }

    public final void setupEnableCards() {
        // A button is added only when the card's button container is empty, so repeated setup
        // calls do not stack buttons.
        if (enableDeviceAuditCard.getBtnContainer().getChildCount() == 0) {
            enableDeviceAuditCard.addButton(ResourceUtils.getString(R.string.common_enable), ResourceUtils.getColor(R.color.aura_normal), (v) -> onEnableDeviceAuditClicked(v));
        }
        if (enableAppAuditCard.getBtnContainer().getChildCount() == 0) {
            enableAppAuditCard.addButton(ResourceUtils.getString(R.string.common_enable), ResourceUtils.getColor(R.color.aura_normal), (v) -> onEnableAppAuditClicked(v));
        }
    }

    /**
     * The shared more button stays visible while either audit is enabled. Example: with device on,
     * turning app off leaves the button visible; with both off, it is hidden.
     */
    public final void updateAppAuditState(boolean enabled) {
        presenter.setAppAuditEnabled(enabled);
        if (enabled) {
            appTitleView.setVisibility(View.VISIBLE);
            appAuditCard.setVisibility(View.VISIBLE);
            ((ActionBarView) getViewGroup()).getMoreButton().setVisibility(View.VISIBLE);
            enableAppAuditCard.setVisibility(View.GONE);
        } else {
            appTitleView.setVisibility(View.GONE);
            appAuditCard.setVisibility(View.GONE);
            enableAppAuditCard.setVisibility(View.VISIBLE);
            if (!presenter.isDeviceAuditEnabled()) {
                ((ActionBarView) getViewGroup()).getMoreButton().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors updateAppAuditState for the device section and checks the app flag before hiding the
     * more button.
     */
    public final void updateDeviceAuditState(boolean enabled) {
        presenter.setDeviceAuditEnabled(enabled);
        if (enabled) {
            deviceTitleView.setVisibility(View.VISIBLE);
            deviceAuditCard.setVisibility(View.VISIBLE);
            ((ActionBarView) getViewGroup()).getMoreButton().setVisibility(View.VISIBLE);
            enableDeviceAuditCard.setVisibility(View.GONE);
        } else {
            deviceTitleView.setVisibility(View.GONE);
            deviceAuditCard.setVisibility(View.GONE);
            enableDeviceAuditCard.setVisibility(View.VISIBLE);
            if (!presenter.isAppAuditEnabled()) {
                ((ActionBarView) getViewGroup()).getMoreButton().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts the screen width from pixels to dp and divides it by the column width, truncating
     * at both steps. Example: 1080px at density 2.75 gives 392dp, and 392 / 120 gives 3 columns.
     */
    public static int calculateColumnCount(Context context, int columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return screenWidthDp / columnWidthDp;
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
    public ViewGroup getViewGroup() {
        return FragmentViewAccessor.getView(this);
    }

    /**
     * These static helpers are used by the anonymous menu handler in setupToolbar to reach this
     * fragment's update methods and presenter.
     */
    public static void setAppAuditFromMenu(SecurityAuditFragment fragment, boolean enabled) {
        fragment.updateAppAuditState(enabled);
    }

    public static void setDeviceAuditFromMenu(SecurityAuditFragment fragment, boolean enabled) {
        fragment.updateDeviceAuditState(enabled);
    }

    public static SecurityAuditPresenter getPresenter(SecurityAuditFragment fragment) {
        return fragment.presenter;
    }

    public final void showIssueCount(int issueCount) {
        // A positive count shows the plural issues text in bold with the warning color. Zero or a
        // negative count shows the no-issues text in normal weight and text color.
        if (issueCount > 0) {
            issueCountView.setText(ResourceUtils.getQuantityString(R.plurals.security_audit_issues_found, issueCount));
            issueCountView.setTypeface(issueCountView.getTypeface(), Typeface.BOLD);
            issueCountView.setTextColor(ResourceUtils.getColor(R.color.aura_warning));
        } else {
            issueCountView.setText(R.string.common_no_issues);
            issueCountView.setTypeface(issueCountView.getTypeface(), Typeface.NORMAL);
            issueCountView.setTextColor(ResourceUtils.getColor(R.color.aura_text));
        }
    }

    public final void openIssueDetails(SettingsItem item) {
        // The item details are converted with toString before they are passed to
        // IssueDetailsFactory.
        getNavigationView().showFragment(new IssueDetailsFactory().create(item.getDetails().toString()));
    }

    public final void openIssueCount(int issueCount) {
        getNavigationView().showFragment(AppAuditDetailFragment.newInstance(issueCount));
    }

    private void onOpenIssueDetails(SettingsItem item) {
        if (item != null) {
            openIssueDetails(item);
        }
    }

    private void onOpenIssueCount(Integer issueCount) {
        if (issueCount != null) {
            openIssueCount(issueCount);
        }
    }
}
