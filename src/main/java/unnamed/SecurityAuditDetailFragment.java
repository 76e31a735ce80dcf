/*
 * Shows one security-audit setting, picked by the name passed in the fragment arguments, and lets
 * the user enable it, disable it from the toolbar menu, or run its fix action. onCreate builds a
 * StateViewModel keyed by that name and observes its result, so each emitted SettingsItem goes to
 * bindFeature. bindFeature switches between a warning card and an enable card depending on whether
 * the item is enabled. The observer uses the fragment as lifecycle owner, so values arrive only
 * after onViewCreated has looked up the views that bindFeature writes to.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.gui.view.SimpleNotificationCardView;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Security audit detail")
public class SecurityAuditDetailFragment extends LegacyPermissionFragment implements ViewFactory3 {

    /**
     * Argument key under which newInstance stores the feature name and from which onCreate reads
     * it back.
     */
    private static final String KEY_FEATURE_NAME = "KEY_FEATURE_NAME";

    public StateViewModel viewModel;
    public SettingsItem feature;
    public ImageView statusIcon;
    public TextView descriptionView, detailView;
    public SimpleNotificationCardView notificationCard, enableCard;

    /**
     * The name goes into the arguments bundle so it survives re-creation of the fragment; a blank
     * name makes onCreate leave the page.
     */
    public static SecurityAuditDetailFragment newInstance(@NonNull final String featureName) {
        SecurityAuditDetailFragment fragment = new SecurityAuditDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_FEATURE_NAME, featureName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the item's own clear action; no rebind happens here, so the screen changes only when
     * the view model emits again or refresh is called.
     */
    private void onFixClicked(final View view) {
        feature.clear();
    }

    private void onEnableClicked(final View view) {
        setFeatureEnabled(true);
    }

    /**
     * Rebinds right away instead of waiting for the view model, so the cards switch at once; does
     * nothing until a feature has been bound.
     */
    public void setFeatureEnabled(boolean enabled) {
        if (feature != null) {
            feature.setAllowed(enabled);
            bindFeature(feature);
        }
    }

    /**
     * Null emissions are ignored and the last bound item stays. Enabled: the enable card is
     * hidden, the icon is fully opaque, and the warning card shows only for ATTENTION_REQUIRED.
     * Disabled: the icon is dimmed to 0.4 and the enable card is rebuilt.
     */
    public final void bindFeature(final SettingsItem feature) {
        if(feature != null) {
            this.feature = feature;
            ((ActionBarView) getView()).setTitle(this.feature.getName());
            ((ActionBarView) getView()).getMoreButton().setEnabled(true);
            statusIcon.setImageResource(this.feature.getIconRes());
            descriptionView.setText(this.feature.getDescriptionText());
            detailView.setText(this.feature.getWarningText(this.feature.getWarning()));
            if (this.feature.isEnabled()) {
                enableCard.setVisibility(View.GONE);
                notificationCard.setVisibility(View.GONE);
                ((ActionBarView) getView()).getMoreButton().setVisibility(View.VISIBLE);
                statusIcon.setAlpha(1.0f);
                if (this.feature.getStatus() == SecurityLevel.ATTENTION_REQUIRED) {
                    notificationCard.getCardTitle().setText(ResourceUtils.getString(this.feature.getAttentionTitleRes()));
                    notificationCard.getCardDescription().setText(ResourceUtils.getString(this.feature.getMinValue()));
                    notificationCard.getStatusLine().setBackgroundColor(ResourceUtils.getColor(R.color.aura_warning));
                    notificationCard.setVisibility(View.VISIBLE);
                    // The fix button is added only while the container is empty, so repeated binds
                    // don't stack duplicates; a zero text resource means the item offers no fix
                    // button.
                    if (notificationCard.getBtnContainer().getChildCount() == 0 && this.feature.getActionButtonTextRes() != 0)
                        notificationCard.addButton(ResourceUtils.getString(this.feature.getActionButtonTextRes()), ResourceUtils.getColor(R.color.aura_warning), this::onFixClicked);
                }
            } else {
                notificationCard.setVisibility(View.GONE);
                ((ActionBarView) getView()).getMoreButton().setVisibility(View.GONE);
                statusIcon.setAlpha(0.4f);
                enableCard.getCardTitle().setText(ResourceUtils.getString(this.feature.getHelpRes()));
                enableCard.getCardDescription().setText(ResourceUtils.getHtmlString(this.feature.getSummaryRes()));
                enableCard.getStatusLine().setBackgroundColor(ResourceUtils.getColor(R.color.aura_normal));
                enableCard.setVisibility(View.VISIBLE);
                // Clearing first keeps exactly one enable button across rebinds.
                enableCard.getBtnContainer().removeAllViews();
                enableCard.addButtonWithId(R.id.feature_enable, ResourceUtils.getString(this.feature.getLabelRes()), ResourceUtils.getColor(R.color.aura_normal), this::onEnableClicked);
            }
        }
    }

    /**
     * Must run only after viewModel is set; onCreate calls it only for a non-blank name.
     */
    public final void observeFeature() {
        viewModel.getResult().observe(this, this::bindFeature);
    }

    /**
     * The more button stays disabled until bindFeature enables it; the menu has a single disable
     * entry that routes to setFeatureEnabled(false).
     */
    public final void setupMoreMenu(final View view) {
        view.findViewById(R.id.iv_help).setVisibility(View.GONE);
        ((ActionBarView) getView()).getMoreButton().setEnabled(false);
        ((ActionBarView) getView()).setMenu(new ToolbarMenuHandler() {
            @Override
            public void populateMenu(final Menu menu) {
                menu.add(Menu.NONE, R.id.feature_disable, 1, ResourceUtils.getString(R.string.common_disable));
            }

            @Override
            public boolean onMenuItemClick(final MenuItem menuItem) {
                // Other item ids are reported as unhandled.
                if (menuItem.getItemId() == R.id.feature_disable) {
                    setFeatureEnabled(false);
                    return true;
                }
                return false;
            }

            @Override
            public int getThemeResId() {
                return PopupMenuStyles.getPopupMenuStyle(this);
            }
        });
    }

    /**
     * Rebinds the current item; before the first bind this does nothing because bindFeature
     * ignores null.
     */
    public void refresh() {
        bindFeature(feature);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusIcon = view.findViewById(R.id.iv_description_icon);
        descriptionView = view.findViewById(R.id.tv_device_audit_description);
        detailView = view.findViewById(R.id.tv_device_audit_detail_description);
        notificationCard = view.findViewById(R.id.notification_card);
        enableCard = view.findViewById(R.id.enable_card);
        setupMoreMenu(view);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the name is missing or blank, viewModel stays null and the page navigates back
        // without observing anything.
        final String featureName = getExtras().getString(KEY_FEATURE_NAME, null);
        if (!StringUtils.isBlank(featureName)) {
            viewModel = new ViewModelProvider(this, new StateViewModel.Factory(featureName)).get(StateViewModel.class);
            observeFeature();
        } else {
            Logger2.logDebug(getClass(), "${29}");
            getHostActivity().getNavigation().goBack();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.page_device_audit_detail;
    }

    @Override
    public ViewGroup createView(final Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(final Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup getView() {
        return FragmentViewAccessor.getView(this);
    }
}
