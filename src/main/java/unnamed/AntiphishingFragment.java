/*
 * Builds the anti-phishing page from a layout with a feature header, a notification list, two
 * browser lists and a switch for unwanted content detection, and sends taps on them to other
 * pages. onAttach creates the shared icon loader and the three adapters. onCreate then gets the
 * two view models and subscribes to their lists, and onViewCreated attaches listeners and
 * RecyclerViews to the adapters, so both steps depend on the adapters already existing. Data from
 * the view model goes into the adapters, and each browser list update also shows or hides its
 * section title. The toolbar menu has one item, which turns the feature off and leaves the page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.commongui.androidapi.rtf.RtfFormatter;
import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

import java.util.List;

/**
 * Page showing the anti-phishing state, its notifications and the supported and unsupported browsers.
 */
@AnalyticsName("Antiphishing")
@FirstDive("Antiphishing")
public class AntiphishingFragment extends BaseDialogFragment implements ViewFactory3 {

	/**
	 * Set in onCreate. It supplies the observed notification and browser lists, and it takes the
	 * disable request and the return intent.
	 */
	public AntiphishingSettings viewModel;

	/**
	 * Supplies the unwanted content detection flags read in onViewCreated, and receives each new
	 * switch state.
	 */
	public ProtectionSettingsViewModel settingsViewModel;

	public BrowserListAdapter supportedBrowsersAdapter;

	public BrowserListAdapter unsupportedBrowsersAdapter;

	public BrowserListNotificationAdapter notificationsAdapter;

	/**
	 * Shared by both browser adapters. It is created in onAttach with the browser icon width
	 * dimension passed twice, and its cache is cleared in onDestroyView.
	 */
	public ImageSource iconLoader;

	private void updateNotifications(List<ScanStatusItem> scanStatusItems) {
		notificationsAdapter.setItems(scanStatusItems);
	}

	private void openLearnMore(String url) {
		Navigator.getInstance().q4(this, 0);
	}

	private void onBrowserAction(int position, SelectableItem item) {
		handleBrowserItem(item);
	}

	/**
	 * previousValue is captured once when the view is created and never refreshed. While it is
	 * false, every switch from off to on sends the analytics event, so off, on, off, on sends it
	 * twice.
	 */
	private void onUnwantedContentToggled(boolean previousValue, SwitchMenuItemView itemView, boolean enabled) {
		settingsViewModel.setEnabled(enabled);
		itemView.setDescription(ResourceHelper.getString(enabled ? R.string.common_enabled : R.string.common_disabled));
		if (!previousValue && enabled) {
			AnalyticsTracker.getInstance()
				.put("option", UnwantedFirstSetFeature.Source.ANTIPHISHING_MAIN_PAGE)
				.send(new UnwantedFirstSetFeature());
		}
	}

	/**
	 * Checks run in a fixed order: visible, then enabled, then selected, and the first match picks
	 * the page. Only the last three use the label as the id passed to the next page, and only the
	 * selected case also passes the unique id and count.
	 */
	public final void handleBrowserItem(SelectableItem selectableItem) {
		if (selectableItem.isVisible()) {
			getNavigationView().showFragment(new AccessibilityFragment());
		} else {
			String id = selectableItem.getLabel();
			if (selectableItem.isEnabled()) {
				getNavigationView().showFragment(EnabledBrowserFragment.newInstance(id));
			} else {
				if (selectableItem.isSelected()) {
					getNavigationView().showFragment(AntiphishingBrowserInfoFragment.newInstance(id, selectableItem.getUniqueId(), selectableItem.getCount()));
				} else {
					getNavigationView().showFragment(CategoryFragment.newInstance(id));
				}
			}
		}
	}

	/**
	 * The primary button compares the item's max progress against two constants, and the secondary
	 * button compares its max value against a third. Any other view id or value does nothing.
	 */
	public final void onNotificationAction(int viewId, ScanStatusItem selectedItem) {
		if (R.id.primary_action_button == viewId) {
			if (AntiphishingSettings.SHOULD_ENABLE_ANTIPHISHING == selectedItem.getMaxProgress()) {
				getNavigationView().showFragment(new AccessibilityFragment());
			} else if (AntiphishingSettings.SHOULD_UPDATE_CHROME == selectedItem.getMaxProgress()) {
				IntentLauncher.openMarketPage("com.android.chrome");
			}
		} else if (R.id.secondary_action_button == viewId && AntiphishingSettings.SHOULD_ENABLE_ESPORT_NOTIFICATION == selectedItem.getMaxValue()) {
			// The return intent pointing at the main activity is stored before the system
			// accessibility settings open. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps that settings
			// task out of the recents list.
			viewModel.setReturnIntent(new Intent(getContext(), PageNavigator.getMainActivityClass()));
			startActivity(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS)
				.setFlags(
					Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
		}
	}

	/**
	 * Each call casts getView() to ActionBarView, so this must run once the view exists;
	 * onViewCreated calls it near the end.
	 */
	public final void setupToolbar() {
		((ActionBarView) getView()).setTitle(R.string.tile_antiphishing);

		((ActionBarView) getView()).setHelpPage(AntiphishingLinks.HELP_PAGE);

		//Menu
		((ActionBarView) getView()).setMenu(new ToolbarMenuHandler() {
			@Override
			public void populateMenu(Menu menu) {
				menu.add(0, R.id.feature_disable, 1, ResourceHelper.getString(R.string.common_disable));
			}

			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				// The feature is turned off before the back stack is popped, and the toast uses
				// the fragment's context. Other items return false so they are left for other
				// handlers.
				if (menuItem.getItemId() == R.id.feature_disable) {
					viewModel.setAntiphishingEnabled(false);
					getNavigationView().getNavigator().popBackStack();
					ToastUtils.showLongMessage(getContext(), ResourceHelper.getString(R.string.antiphishing_status_disabled));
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
	 * Shared setup for both browser lists: a vertical linear layout with half the inner page
	 * margin as bottom spacing between items.
	 */
	public final void setupBrowserList(View root, int resId, BrowserListAdapter adapter) {
		RecyclerView rv = root.findViewById(resId);
		rv.setLayoutManager(new LinearLayoutManager(root.getContext()));
		rv.addItemDecoration(new BottomSpacingDecoration(ResourceHelper.getDimension(R.dimen.page_content_inner_margin_half)));
		rv.setAdapter(adapter);
	}

	/**
	 * The observers are registered in onCreate with the fragment as lifecycle owner, before any
	 * view exists. That is why the browser updates check getView() for null.
	 */
	public final void observeViewModel() {
		viewModel.getNotifications().observe(this, this::updateNotifications);
		viewModel.getSupportedBrowsers().observe(this, this::updateSupportedBrowsers);
		viewModel.getUnsupportedBrowsers().observe(this, this::updateUnsupportedBrowsers);
	}

	public final void setupFeatureHeader(View root) {
		TextView featureDescription = root.findViewById(R.id.tv_feature_description);
		// Link spans in the description call openLearnMore. LinkMovementMethod is set next because
		// without it the spans receive no taps.
		featureDescription.setText(RtfFormatter.buildSpannable(ResourceHelper.getString(R.string.antiphishing_description_learn_more),
			R.color.aura_normal,
			false,
			this::openLearnMore));
		featureDescription.setMovementMethod(LinkMovementMethod.getInstance());

		ImageView featureIcon = root.findViewById(R.id.iv_feature_icon);
		featureIcon.setImageResource(R.drawable.featureicon_antiphishing);
	}

	public final void setupNotificationList(View root) {
		RecyclerView mNotificationRecyclerView = root.findViewById(R.id.notifications);

		mNotificationRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
		mNotificationRecyclerView.setAdapter(notificationsAdapter);
	}

	@Override
	public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		setupFeatureHeader(v);

		// The listener is set before the list is attached, so no item is shown without one.
		notificationsAdapter.setClickListener(this::onNotificationAction);

		setupNotificationList(v);

		// One listener serves both browser adapters, so taps in either list go through
		// handleBrowserItem.
		BaseListAdapter.ClickListener clickListener = this::onBrowserAction;

		supportedBrowsersAdapter.setClickListener(clickListener);
		setupBrowserList(v, R.id.supported_browsers, supportedBrowsersAdapter);

		unsupportedBrowsersAdapter.setClickListener(clickListener);
		setupBrowserList(v, R.id.unsupported_browsers, unsupportedBrowsersAdapter);

		SwitchMenuItemView menuItemUnwantedContent = v.findViewById(R.id.menu_item_unwanted_content_detection);
		ConditionalFlags conditionalFlags = settingsViewModel.getFlags();
		boolean allowed = conditionalFlags.isAllowedTrue();
		// The switch state comes from isAllowedTrue, while the value passed to the toggle handler
		// comes from hasAllowed.
		boolean previousAllowed = conditionalFlags.hasAllowed();
		menuItemUnwantedContent.setChecked(allowed);
		menuItemUnwantedContent.setDescription(ResourceHelper.getString(allowed ? R.string.common_enabled : R.string.common_disabled));
		menuItemUnwantedContent.setCheckedChangeListener((itemView, enabled) -> this.onUnwantedContentToggled(previousAllowed, itemView, enabled));

		setupToolbar();
		LocaleUtils.applyLegacyRtl(v);
	}

	/**
	 * The title is hidden when the list is empty. When getView() gives null the adapter still receives
	 * the items and the title is left as it was.
	 */
	public final void updateSupportedBrowsers(List<SelectableItem> selectableItems) {
		supportedBrowsersAdapter.setItems(selectableItems);

		View v = getView();
		if (v != null) {
			View mergeTitle = v.findViewById(R.id.supported_browsers_title);
			mergeTitle.setVisibility(selectableItems.size() > 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Works like updateSupportedBrowsers but for the unsupported list and its own title; an empty
	 * list hides the title.
	 */
	public final void updateUnsupportedBrowsers(List<SelectableItem> selectableItems) {
		unsupportedBrowsersAdapter.setItems(selectableItems);

		View v = getView();
		if (v != null) {
			View mergeTitle = v.findViewById(R.id.unsupported_browsers_title);
			mergeTitle.setVisibility(selectableItems.size() > 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		iconLoader = new ImageSource(
			context,
			ResourceHelper.getDimension(R.dimen.browser_icon_width),
			ResourceHelper.getDimension(R.dimen.browser_icon_width),
			getResources()
		);

		// The adapters are created here so they exist before the observers added in onCreate can
		// deliver data and before onViewCreated attaches them.
		notificationsAdapter = new BrowserListNotificationAdapter();
		supportedBrowsersAdapter = new BrowserListAdapter(iconLoader);
		unsupportedBrowsersAdapter = new BrowserListAdapter(iconLoader);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = Z(AntiphishingSettings.class);
		settingsViewModel = getViewModel(ProtectionSettingsViewModel.class);
		observeViewModel();
	}

	@Override
	public void onDestroyView() {
		// The icon cache is cleared before the base class tears the view down.
		iconLoader.clearCache();

		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean pageIsChosen) {
		super.onHiddenChanged(pageIsChosen);
		// The view model is told only when the flag passed in is false.
		if (!pageIsChosen) {
			viewModel.onPageHidden();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.antiphishing_page;
	}

	@Override
	public ViewGroup createView(Context context) {
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context) {
		return FragmentViewFactory.createPresenter(this, context);
	}

	/**
	 * Returns the page root as a ViewGroup from the accessor, which the ActionBarView casts in
	 * setupToolbar rely on.
	 */
	@Override
	public ViewGroup getView() {
		return FragmentViewAccessor.getView(this);
	}
}
