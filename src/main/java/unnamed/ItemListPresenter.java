/*
 * Builds the drawer menu from settings flags and keeps each entry's visibility up to date.
 * handleCommand2 must run first, because it sets up the empty item list and the default live
 * sources. getItems then loads the items lazily, and loading subscribes the presenter to each
 * entry's parameter source and LiveData. Each change runs refreshItems, which recomputes the
 * entries and publishes them under the items key. updateDividers is shared by both paths: it
 * refreshes every ITEM entry's state and then hides dividers that would appear back to back or
 * first.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.androidapi.DeviceInfo;
import com.quanorix.framework.commands.Handler;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemListPresenter extends BaseCommandHandler {
	public List<BooleanSettingHolder> items;
	public List<LegacyParamTask> liveSources;

	/**
	 * Each divider is checked against the last enabled entry before it. Take [DIVIDER, DIVIDER,
	 * ITEM]: the second divider is disabled because the enabled entry before it is also a divider.
	 * The first divider is then disabled after the loop because it is the first enabled entry.
	 */
	public final void updateDividers(List<BooleanSettingHolder> items) {
		BooleanSettingHolder lastEnabledItem = null;
		BooleanSettingHolder firstEnabledItem = null;

		for (int i = 0; i < items.size(); i++) {
			BooleanSettingHolder item = items.get(i);
			// Entries of type ITEM are cast to ItemState, so every ITEM entry has to be an
			// ItemState.
			if (MenuItemType.ITEM == item.createConfig()) {
				updateItemState((ItemState) item);
			}

			if (firstEnabledItem == null && item.isEnabled()) {
				firstEnabledItem = item;
			}

			if (lastEnabledItem != null &&
					MenuItemType.DIVIDER == lastEnabledItem.createConfig() && MenuItemType.DIVIDER == item.createConfig()) {
				item.setEnabled(false);
			}

			if (item.isEnabled()) {
				lastEnabledItem = item;
			}
		}

		/* a divider must not be the first enabled entry */
		if (firstEnabledItem != null && MenuItemType.DIVIDER == firstEnabledItem.createConfig()) {
			// Runs after the loop, because the first enabled entry is only known once every
			// entry's state has been updated.
			firstEnabledItem.setEnabled(false);
		}
	}

	/**
	 * The item sources are added to a list that already holds the two default sources, and all of
	 * them are subscribed together under one key.
	 */
	public final void registerLiveSources(List<BooleanSettingHolder> items) {
		liveSources.addAll(collectLiveSources(items));
		getPrimaryComponent().subscribe(this, ConfigKeys2.ITEM_KEY, liveSources.toArray(new LegacyParamTask[liveSources.size()]));
		observeLiveData(items);
	}

	/**
	 * Sets up the state that getItems and registerLiveSources depend on.
	 */
	@Override
	public void handleCommand2() {
		super.handleCommand2();
		this.items = Collections.emptyList();
		this.liveSources = new LinkedList<>();
		liveSources.add(LiveSourceKeys.DEFAULT_SOURCE);
		liveSources.add(EventType.promoCodeConfigurationChangedEvent);
	}

	@Handler(declaredIn = ConfigKeys2.class, key = "${147}")
	public List<BooleanSettingHolder> getItems() {
		// Loading happens only while the list is empty, so if the builder produces no entries,
		// every call loads again.
		if (items.isEmpty()) {
			loadItems();
		}

		updateDividers(items);
		return items;
	}

	public final void observeLiveData(List<BooleanSettingHolder> items) {
		for (BooleanSettingHolder item : items) {
			if (item instanceof ItemState) {
				LiveData<SecurityLevel> liveData = ((ItemState) item).getStateLiveData();
				if (liveData != null) {
					Consumer<SecurityLevel> updateItems = this::onLiveDataChanged;
					// The observers are added with observeForever and are never removed in this
					// class, so they stay active for as long as the LiveData does.
					liveData.observeForever(updateItems);
				}
			}
		}
	}

	/**
	 * Collects only ItemState entries that have a parameter source; other entries are skipped.
	 */
	public final List<ServiceHandler> collectLiveSources(List<BooleanSettingHolder> items) {
		List<ServiceHandler> liveSourceTasks = new LinkedList<>();
		for (BooleanSettingHolder item : items) {
			if (item instanceof ItemState) {
				LegacyParameter<SecurityLevel> paramTask = ((ItemState) item).getPagingData();
				if (paramTask != null) {
					liveSourceTasks.add(paramTask);
				}
			}
		}

		return liveSourceTasks;
	}

	/**
	 * Each menu section is turned on or off by a resolved setting. The dashboard depends on the
	 * device being a tablet, and call filtering depends on its status not being NOT_AVAILABLE.
	 */
	public final void loadItems() {
		ComponentHolder3 appSettings = getComponent(ComponentHolder3.class);
		DeviceInfo DeviceInfo4 = getService(DeviceInfo.class);

		// create new items collection
		items = new DrawerMenu.Builder()
				.enablePromo(appSettings.resolve(SettingsKeys.booleanFalseSetting5))
				.enableAntivirus(appSettings.resolve(AntitheftSettings.wipeEnabled))
				.enableExtraSection(appSettings.resolve(SettingsKeys.booleanFalseSetting12))
				.enableAntiTheft(appSettings.resolve(AntitheftSettings.lockEnabled))
				.enableAntiPhishing(appSettings.resolve(AntitheftSettings.contactsEnabled))
				.enableAppLock(appSettings.resolve(AntitheftSettings.findEnabled))
				.enableConnectedHome(appSettings.resolve(AntitheftSettings.sirenEnabled))
				.enableSecurityAudit(appSettings.resolve(SettingsKeys.booleanFalseSetting1))
				.enableBankingProtection(appSettings.resolve(AntitheftSettings.smsCommandsEnabled))
				.enableDashboard(DeviceInfo4.isTablet())
				.enableDebug(false)
				.enableCallFilter(getService(CallScreeningStatusProvider.class).computeStatus() !=
						AvailabilityState.NOT_AVAILABLE)
				.build()
				.createMenuItems();

		// Subscribing here means that sources are registered again each time the items are
		// reloaded.
		registerLiveSources(items);
	}

	public final void updateItemState(ItemState item) {
		if (item.getProvider() != null) {
			// A null result from the provider counts as hidden.
			Boolean showItem = (Boolean) getPrimaryComponent().execute(item.getProvider()).getResult();
			item.setEnabled(showItem != null && showItem);
		} else {
			item.setEnabled(true);
		}

		if (item.isEnabled()) {
			// A closed entry is reset: it is not active, not dismissed, and its load state is
			// UNDEFINED.
			if (item.isClosed()) {
				item.setEnabled2(false);
				item.setDismissed(false);
				item.setLoadState(SecurityLevel.UNDEFINED);
			} else {
				LicenseInfo4 licenseInfo = getComponent(LicenseInfo4.class);
				// A loading entry is dismissed only when premium is not active.
				boolean dissmised = item.isLoading() && !licenseInfo.isPremiumActive();
				item.setDismissed(dissmised);

				if (dissmised) {
					item.setEnabled2(false);
				} else if (item.getPagingData() != null) {
					SecurityLevel state = getPrimaryComponent().getCurrentValue(item.getPagingData());
					item.setEnabled2(state != null && !state.equals(SecurityLevel.UNDEFINED));
					item.setLoadState(state);
				} else if (item.getStateLiveData() != null) {
					SecurityLevel state = (SecurityLevel) item.getStateLiveData().getValue();
					item.setEnabled2(state != null && !state.equals(SecurityLevel.UNDEFINED));
					item.setLoadState(state);
				} else {
					item.setEnabled2(true);
				}
			}
		}
	}

	public final void onLiveDataChanged(SecurityLevel newState) {
		refreshItems();
	}

	/**
	 * Also runs when any observed LiveData changes, through onLiveDataChanged, which ignores the
	 * new value.
	 */
	@Handler(declaredIn = ConfigKeys2.class, key = "${148}")
	public void refreshItems() {
		updateDividers(items);
		getPrimaryComponent().publish(SourceKeys.ITEMS_KEY, items);
	}
}
