/*
 * Dialog fragment that renders a navigation drawer. onCreate fetches DrawerViewModel;
 * onViewCreated binds the views, wires the premium and EIS upgrade buttons, then observes the view
 * model's item list. Each emission of that list clears and rebuilds the item container, building
 * item rows, component views or dividers according to each holder's type. Clicks route to actions,
 * destinations or purchase screens. After a drawer item or a component action is handled, a host
 * that implements EnableListener receives onStateChanged(false).
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.guipages.pagecomponents.PremiumButtonComponent;
import com.quanorix.ems.newgui.components.EisUpgradeButtonComponent;
import com.quanorix.ems2.megafon.R;

import java.util.List;

public class DrawerFragment extends BaseDialogFragment2 {

    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onViewCreated starts
     * observing its items.
     */
    public DrawerViewModel viewModel;

    public ViewGroup itemsContainer;
    public PremiumButtonComponent premiumButton;
    public EisUpgradeButtonComponent eisUpgradeButton;


    private void onComponentClicked(PageComponentProvider pageComponentProvider, View view) {
        openComponent(pageComponentProvider);
    }


    private void onPremiumButtonClicked(View view) {
        // Pops the drawer off the back stack before the purchase screen opens; the factory gets
        // the label "Drawer - Premium upgrade button".
        getNavigationView().getNavigator().popBackStack();
        openScreen("Premium upgrade button");
        updateHostNavigation(false);
    }


    private void onEisUpgradeClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("PURCHASE_DESTINATION", "Drawer - EIS upgrade button");

        // The destination label travels as an argument to the SKU screen, which is shown without
        // popping the drawer.
        Fragment fragment = new SkuSelectionScreen2();
        fragment.setArguments(bundle);
        getNavigationView().showFragment(fragment);
    }

    private void onDrawerItemClicked(ItemState itemState, View view) {
        handleItemSelection(itemState);

    }


    public final void openComponent(PageComponentProvider component) {
        StateListener action = component.getAction();
        // A component without an action does nothing, and the host is not notified.
        if (action != null) {
            action.onStateChanged(getNavigationView());
            updateHostNavigation(false);
        }
    }

    /**
     * Premium gating takes precedence over an action, and an action over a destination. For
     * example, an item that needs premium and also has an action opens the purchase screen
     * instead. The host is notified even when none of the three cases matches.
     */
    public final void handleItemSelection(ItemState itemState) {
        if (itemState.requiresPremium()) {
            getNavigationView().getNavigator().popBackStack();
            openScreen(itemState.getFeature().toString());
        } else if (itemState.getAction() != null) {
            getNavigationView().getNavigator().popBackStack();
            itemState.getAction().onStateChanged(getNavigationView());
        } else if (itemState.getDestination() != null) {
            getNavigationView().getNavigator().popBackStack();
            viewModel.navigateTo(itemState.getDestination());
        }
        updateHostNavigation(false);
    }

    public final void openScreen(String screenName) {
        // The screen name gets a "Drawer - " prefix, for example "Drawer - Premium upgrade
        // button". When the factory returns null for the current subscription, nothing is shown.
        BaseDialogFragment fragment = PurchaseFragmentFactory.createFragment(
                getViewModel(SubscriptionViewModel2.class).getCurrentSubscription(), "Drawer - " + screenName);
        if (fragment != null) {
            getNavigationView().showFragment(fragment);
        }
    }

    public void renderItems(List<BooleanSettingHolder> drawerItems) {
        // Clearing first keeps repeated emissions from stacking duplicate rows; visible holders
        // are then added in list order.
        itemsContainer.removeAllViews();

        for (BooleanSettingHolder drawerItem : drawerItems) {
            boolean hasItem = drawerItem.isVisible();
            if (hasItem) {
                addDrawerItem(drawerItem);
            }
        }
    }

    public final void bindBetaTag(ImageView tagIv, ItemState aTag) {
        // The beta tag is hidden whenever the premium tag is shown, so an item never displays both
        // tags.
        boolean hasBetaTag = aTag.isBeta() && !aTag.requiresPremium();
        ViewUtils.setVisible(tagIv, hasBetaTag);
    }

    public final void bindBackground(View container, ItemState itemState) {
        // Non-highlighted rows keep the inflated layout's background; each render inflates new
        // views, so no highlight carries over.
        if (itemState.isHighlighted()) {
            container.setBackgroundColor(ResourceUtils.getColor(R.color.aura_background_pressed));
        }
    }

    public final void bindIcon(ImageView icon, ItemState specificStateAuraItem) {
        // The enabled flag selects both the icon resource and the view's enabled state, so the two
        // stay consistent.
        icon.setImageResource(specificStateAuraItem.isEnabled() ? specificStateAuraItem.getEnabledIcon() : specificStateAuraItem.getDisabledIcon());
        icon.setEnabled(specificStateAuraItem.isEnabled());
    }

    public final void bindPremiumTag(ImageView tagIv, ItemState specificStateAuraItem) {
        boolean isPremiumMode = specificStateAuraItem.requiresPremium();
        ViewUtils.setVisible(tagIv, isPremiumMode);
    }

    public final void bindStatusIcon(ImageView statusIcon, ItemState itemState) {
        boolean isPremiumMode = itemState.requiresPremium();

        // Premium-gated items and NORMAL or UNDEFINED statuses hide the icon. Only risk, attention
        // and information statuses get a drawable; any other status leaves iconId at 0.
        if (isPremiumMode || SecurityLevel.NORMAL == itemState.getStatus()
                || SecurityLevel.UNDEFINED == itemState.getStatus()) {
            ViewUtils.setVisible(statusIcon, false);
        } else {
            ViewUtils.setVisible(statusIcon, true);

            int iconId = 0;
            if (SecurityLevel.SECURITY_RISK == itemState.getStatus()) {
                iconId = R.drawable.feature_threat;
            } else if (SecurityLevel.ATTENTION_REQUIRED == itemState.getStatus()) {
                iconId = R.drawable.feature_warning;
            } else if (SecurityLevel.INFORMATION == itemState.getStatus()) {
                iconId = R.drawable.feature_info;
            }
            statusIcon.setImageResource(iconId);
        }
    }

    public final void bindTitle(TextView title, ItemState itemState) {
        title.setText(itemState.getTitle());
        title.setEnabled(itemState.isEnabled());

        // The disabled color is applied explicitly, alongside setEnabled, so that disabled items
        // look different.
        int colorId = itemState.isEnabled() ? R.color.drawer_item_text_color : R.color.drawer_item_text_disabled_color;
        title.setTextColor(ResourceUtils.getColor(colorId));
    }

    @Override
    public void onViewCreated(View fragmentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);

        // bindViews must run first, because bindPremiumButton uses premiumButton and renderItems
        // uses itemsContainer, both assigned there.
        bindViews(fragmentView);
        bindPremiumButton();
        observeItems();
    }

    public final void updateHostNavigation(boolean enable) {
        Object host = g();
        // Only a host implementing EnableListener is notified; for any other host, or null, the
        // call has no effect.
        if (host != null && host instanceof EnableListener) {
            ((EnableListener) host).onStateChanged(enable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(DrawerViewModel.class);
    }


    public final void addDrawerItem(BooleanSettingHolder holder) {
        // ITEM holders are cast to ItemState and COMPONENT holders to PageComponentProvider, so
        // the declared type must match the concrete class. Types other than these three add
        // nothing.
        if (ListItemType.ITEM == holder.getType()) {
            // The row is inflated with attachToRoot false so that the container's layout
            // parameters apply; addView then attaches it.
            View drawerItem = getLayoutInflater().inflate(R.layout.ems_drawer_item, itemsContainer, false);
            ViewUtils.setVisible(drawerItem, holder.isVisible());

            final ItemState itemState = (ItemState) holder;

            // Each row takes the view id provided by its state, so every item keeps a distinct id.
            drawerItem.setId(itemState.getViewId());

            bindTitle((TextView) drawerItem.findViewById(R.id.drawer_item_title), itemState);
            bindIcon((ImageView) drawerItem.findViewById(R.id.drawer_item_icon), itemState);
            bindBetaTag((ImageView) drawerItem.findViewById(R.id.drawer_item_beta_tag), itemState);
            bindPremiumTag((ImageView) drawerItem.findViewById(R.id.drawer_item_premium_tag), itemState);
            bindBackground(drawerItem, itemState);
            bindStatusIcon((ImageView) drawerItem.findViewById(R.id.drawer_item_status_icon), itemState);

            itemsContainer.addView(drawerItem);
            drawerItem.setOnClickListener(v -> onDrawerItemClicked(itemState, v));
            LocaleUtils.applyLegacyRtl(drawerItem);
        } else if (ListItemType.COMPONENT == holder.getType()) {
            PageComponentProvider provider = (PageComponentProvider) holder;
            FrameLayout container = provider.createView(this);
            itemsContainer.addView(container);
            container.setOnClickListener(v -> onComponentClicked(provider, v));
        } else if (ListItemType.DIVIDER == holder.getType()) {
            View divider = getLayoutInflater().inflate(R.layout.ems_drawer_divider, itemsContainer, false);
            itemsContainer.addView(divider);
            LocaleUtils.applyLegacyRtl(divider);
        }
    }

    public final void observeItems() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.getItems().observe(this, this::renderItems);
    }

    public final void bindPremiumButton() {
        premiumButton.setOnClickListener(v -> onPremiumButtonClicked(v));
    }

    public final void bindViews(View anchorView) {
        itemsContainer = (ViewGroup) anchorView.findViewById(R.id.drawer_items);

        premiumButton = anchorView.findViewById(R.id.premium_button);
        premiumButton.attach(this);

        eisUpgradeButton = anchorView.findViewById(R.id.eis_upgrade_button_component);
        eisUpgradeButton.attach(this);
        eisUpgradeButton.setUpgradeButtonClickListener(v -> onEisUpgradeClicked(v));

        // On tablet layouts the drawer's action bar is hidden; otherwise it is shown explicitly.
        if (ScreenUtils.isTabletLayout(getContext())) {
            anchorView.findViewById(R.id.drawer_action_bar).setVisibility(View.GONE);
        } else {
            anchorView.findViewById(R.id.drawer_action_bar).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_menu;
    }
}
