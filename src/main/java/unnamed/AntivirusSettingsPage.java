/*
 * Builds an antivirus settings screen from a layout. Current values come from a SettingsAccessor
 * and a ProtectionSettingsViewModel looked up in onCreate. Each menu item is bound to a handler
 * that writes the new value back and refreshes the item's description. Switch items apply changes
 * at once. The removable-media, scan-level and update-server items open child picker fragments,
 * each attached with its own request code, and their picks return through onActivityResult, which
 * dispatches on that code. Turning on unsafe-content detection opens a confirmation dialog first,
 * and a flag saved across instance state keeps the switch shown as on while that dialog is
 * pending.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems.guipages.view.SwitchMenuItemView;
import com.quanorix.ems2.megafon.R;

/**
 * Allows user to configure Antivirus parameters.
 */
@AnalyticsName("Antivirus Settings")
public class AntivirusSettingsPage extends BaseDialogFragment implements ViewFactory3
{
	/**
	 * Both keys equal OptionPickerDialog.KEY_ITEM_PICKED, so a picker's chosen int is read from
	 * the result bundle under the same key whichever of the two names is used.
	 */
	public static final String BUNDLE_REQUEST_KEY = OptionPickerDialog.KEY_ITEM_PICKED;
	public static final String BUNDLE_RESULT_KEY = BUNDLE_REQUEST_KEY;

	/**
	 * onActivityResult tells returning child fragments apart only by these codes, so they must
	 * stay distinct.
	 */
	private static final int REQUEST_CODE_CONFIRM_UNSAFE_CONTENT = 1;
	private static final int REQUEST_CODE_UPDATE_SERVER = 11;
	private static final int REQUEST_CODE_SCAN_LEVEL = 12;
	private static final int REQUEST_CODE_REMOVABLE_MEDIA = 13;

	private static final String KEY_CONFIRM_DIALOG_DISPLAYED = "confirm_dialog_displayed";

	public SettingsAccessor settings;
	public ProtectionSettingsViewModel antivirusStatus;

	public SwitchMenuItemView unsafeContentItem;
	public SimpleMenuItemView removableMediaItem;
	public SimpleMenuItemView updateServerItem;
	public SimpleMenuItemView scanLevelItem;

	/**
	 * True from the moment the unsafe-content confirmation dialog is attached until its result
	 * arrives. It is saved in onSaveInstanceState and restored in onViewCreated, so a recreated
	 * page still shows the switch on while the dialog is open.
	 */
	public boolean confirmDialogDisplayed;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both components are looked up before any view exists, because every init method called
		// from onViewCreated dereferences them.
		settings = findComponent(SettingsAccessor.class);
		antivirusStatus = findComponent(ProtectionSettingsViewModel.class);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.page_antivirus_settings;
	}

	@Override
	public ViewGroup createView(Context context)
	{
		return FragmentViewFactory.createView(this, context);
	}

	@Override
	public ActionBarView createPresenter(Context context)
	{
		return FragmentViewFactory.createPresenter(this, context);
	}

	@Override
	public ViewGroup getViewGroup()
	{
		return PageViewResolver.getViewGroup(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// On first creation there is no saved state and the flag keeps its default of false.
		if (savedInstanceState != null)
		{
			confirmDialogDisplayed = savedInstanceState.getBoolean(KEY_CONFIRM_DIALOG_DISPLAYED, false);
		}

		((ActionBarView)getViewGroup()).setTitle(R.string.menu_antivirus_settings);
		((ActionBarView)getViewGroup()).setHelpPage(AntivirusHelpLinks.advancedSettingsPage);

		// These calls assign the scanLevelItem, removableMediaItem and updateServerItem fields
		// that onActivityResult later updates. initScanLevelItem sets its field before calling
		// showScanLevel, which depends on it.
		initScanLevelItem(view);
		initRealTimeProtectionItem(view);
		initReputationSystemItem(view);
		initFeedbackSystemItem(view);
		initRemovableMediaItem(view);
		initUpdateServerItem(view);

		// The flags are read once and shared by both content items. The unsafe-content item uses
		// isRequiredTrue, and the unwanted-content item uses isAllowedTrue and hasAllowed.
		final ConditionalFlags flags = antivirusStatus.getFlags();
		initUnwantedContentItem(view, flags);
		initUnsafeContentItem(view, flags);

		LocaleUtils.applyLegacyRtl(view);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_CONFIRM_DIALOG_DISPLAYED, confirmDialogDisplayed);
	}

	public final String getStateText(boolean isEnabled)
	{
		// Every switch and state description uses this mapping of a boolean to the shared enabled
		// or disabled string.
		return ResourceUtils.getString(isEnabled ? R.string.common_enabled : R.string.common_disabled);
	}

	public final String getUpdateServerText(final int key)
	{
		// The key is resolved to a registry entry, and that entry's string resource becomes the
		// visible server label.
		return ResourceUtils.getString(UpdateServerRegistry.findServer(key).getResId());
	}

	public final void initFeedbackSystemItem(final View view)
	{
		final boolean alwaysOn = settings.isShowBanner();

		final SwitchMenuItemView feedbackSystemItem = view.findViewById(R.id.menu_item_live_grid_feedback_system);
		feedbackSystemItem.setDescription(getStateText(alwaysOn));
		feedbackSystemItem.setChecked(alwaysOn);
		// The lambda captures the item, so the handler refreshes the description of this same view
		// after writing the setting.
		feedbackSystemItem.setCheckedChangeListener((buttonView, isChecked) -> onFeedbackSystemChanged(feedbackSystemItem, buttonView, isChecked));
	}

	private void onFeedbackSystemChanged(SwitchMenuItemView feedbackSystemItem, final SwitchMenuItemView buttonView, final boolean isChecked)
	{
		settings.setAlwaysOn(isChecked);
		feedbackSystemItem.setDescription(getStateText(isChecked));
	}

	public final void initReputationSystemItem(final View view)
	{
		final boolean isVibrate = settings.isVibrateEnabled();

		final SwitchMenuItemView reputationSystemItem = view.findViewById(R.id.menu_item_live_grid_reputation_system);
		reputationSystemItem.setDescription(getStateText(isVibrate));
		reputationSystemItem.setChecked(isVibrate);
		reputationSystemItem.setCheckedChangeListener((buttonView, isChecked) -> onReputationSystemChanged(reputationSystemItem, buttonView, isChecked));
	}

	private void onReputationSystemChanged(SwitchMenuItemView reputationSystemItem, final SwitchMenuItemView buttonView, final boolean isChecked)
	{
		settings.setAutoHide(isChecked);
		reputationSystemItem.setDescription(getStateText(isChecked));
	}

	public final void initRealTimeProtectionItem(final View view)
	{
		final boolean enableRealTime = settings.isEnabled();

		final SwitchMenuItemView realTimeProtectionItem = view.findViewById(R.id.menu_item_real_time_protection);
		realTimeProtectionItem.setDescription(getStateText(enableRealTime));
		realTimeProtectionItem.setChecked(enableRealTime);
		realTimeProtectionItem.setCheckedChangeListener((buttonView, isChecked) -> onRealTimeProtectionChanged(realTimeProtectionItem, buttonView, isChecked));
	}

	private void onRealTimeProtectionChanged(SwitchMenuItemView realTimeProtectionItem, final SwitchMenuItemView buttonView, final boolean isChecked)
	{
		settings.setEnabled(isChecked);
		realTimeProtectionItem.setDescription(getStateText(isChecked));
	}

	public final void initUnsafeContentItem(final View view, @NonNull final ConditionalFlags flags)
	{
		// The switch shows on either when the flags report true or when a confirmation is pending.
		// For example, after a rotation with the dialog still open, flags false and
		// confirmDialogDisplayed true still give a checked switch.
		final boolean isEnabled = flags.isRequiredTrue() || confirmDialogDisplayed;

		unsafeContentItem = view.findViewById(R.id.menu_item_unsafe_content_detection);
		unsafeContentItem.setDescription(getStateText(isEnabled));
		unsafeContentItem.setChecked(isEnabled);
		unsafeContentItem.setCheckedChangeListener((buttonView, isChecked) -> onUnsafeContentChanged(buttonView, isChecked));
	}

	private void onUnsafeContentChanged(final SwitchMenuItemView buttonView, final boolean isChecked)
	{
		// Checking does not enable notifications yet; it only opens the dialog and waits for its
		// result. Unchecking disables them immediately. In both cases the description follows the
		// switch, and onActivityResult corrects it if the dialog is declined.
		if (isChecked)
		{
			UnsafeAppsDialog dialog = new UnsafeAppsDialog();
			dialog.attachChildFragment(this, REQUEST_CODE_CONFIRM_UNSAFE_CONTENT);
			confirmDialogDisplayed = true;
		}
		else
		{
			antivirusStatus.setNotifyEnabled(false);
		}
		unsafeContentItem.setDescription(getStateText(isChecked));
	}

	public final void initUnwantedContentItem(final View view, @NonNull final ConditionalFlags flags)
	{
		final boolean isEnabled = flags.isAllowedTrue();
		// isRequired is captured when the view is bound, so the analytics check below uses the
		// flag as it was then, not after later toggles.
		final boolean isRequired = flags.hasAllowed();

		final SwitchMenuItemView unwantedContentItem = view.findViewById(R.id.menu_item_unwanted_content_detection);
		unwantedContentItem.setDescription(getStateText(isEnabled));
		unwantedContentItem.setChecked(isEnabled);
		unwantedContentItem.setCheckedChangeListener((buttonView, isChecked) -> onUnwantedContentChanged(unwantedContentItem, isRequired, buttonView, isChecked));
	}

	private void onUnwantedContentChanged(SwitchMenuItemView unwantedContentItem, final boolean isRequired, final SwitchMenuItemView buttonView, final boolean isChecked)
	{
		antivirusStatus.setEnabled(isChecked);
		unwantedContentItem.setDescription(getStateText(isChecked));
		// The screen event is sent only when the switch is turned on and hasAllowed was false at
		// bind time.
		if (!isRequired && isChecked)
		{
			Analytics.newScreenEvent()
				.put("option", UnwantedFirstSetFeature.SettingsPage.ANTIVIRUS_ADVANCED_SETTINGS_PAGE)
				.send(new UnwantedFirstSetFeature());
		}
	}


	public final void initRemovableMediaItem(final View view)
	{
		// The stored option's label resource becomes the item's description.
		final ExternalMediaScanOption externalMediaScanOption = settings.getTimeoutValue();

		removableMediaItem = view.findViewById(R.id.menu_item_removable_media_action);
		removableMediaItem.setDescription(ResourceUtils.getString(externalMediaScanOption.getLabelRes()));
		removableMediaItem.setOnClickListener(this::onRemovableMediaClicked);
	}

	private void onRemovableMediaClicked(final View v)
	{
		openRemovableMediaActionDialog();
	}

	public final void openRemovableMediaActionDialog()
	{
		// The picker is preselected with the stored option's int value, so it opens on the current
		// choice.
		final int selected = settings.getTimeoutValue().getValue();

		final ExternalMediaScanFragment dialog = new ExternalMediaScanFragment();
		dialog.setPreselectedItem(selected);

		dialog.attachChildFragment(this, REQUEST_CODE_REMOVABLE_MEDIA);
	}

	public final void initScanLevelItem(final View view)
	{
		scanLevelItem = view.findViewById(R.id.scan_level);
		scanLevelItem.setOnClickListener(this::onScanLevelClicked);

		// The initial description is built from the stored value through the same showScanLevel
		// path that results use.
		final int maxAttempts = settings.getMaxAttempts();
		showScanLevel(maxAttempts);
	}

	private void onScanLevelClicked(final View v)
	{
		openScanLevelDialog();
	}

	public final void openScanLevelDialog()
	{
		final ScanLevelFragment scanLevelFragment = new ScanLevelFragment();
		// The current stored value is passed in, so the dialog opens on the active level.
		scanLevelFragment.setPreselectedItem(settings.getMaxAttempts());

		scanLevelFragment.attachChildFragment(this, REQUEST_CODE_SCAN_LEVEL);
	}

	public final void initUpdateServerItem(final View view)
	{
		updateServerItem = view.findViewById(R.id.menu_item_update_server);
		// The stored key is shown as its server label, and the same key preselects the picker on
		// click.
		updateServerItem.setDescription(getUpdateServerText(settings.getCheckInterval()));
		updateServerItem.setOnClickListener(this::onUpdateServerClicked);
	}

	private void onUpdateServerClicked(final View v)
	{
		final UpdateServerPage updateServerPage = new UpdateServerPage();
		updateServerPage.setPreselectedItem(settings.getCheckInterval());
		updateServerPage.attachChildFragment(this, REQUEST_CODE_UPDATE_SERVER);
	}

	/**
	 * On RESULT_OK the picked int is stored, this page's item is refreshed, and the value is
	 * pushed to the ScanStatusController component so it shows the new level too. Any other result
	 * code changes nothing.
	 */
	public final void onScanLevelResult(final int resultCode, @Nullable final Bundle data)
	{
		if (resultCode == Activity.RESULT_OK)
		{
			final int subActionId = data.getInt(BUNDLE_REQUEST_KEY);

			settings.setMaxAttempts(subActionId);
			showScanLevel(subActionId);
			findComponent(ScanStatusController.class).showScanLevel(subActionId);
		}
	}

	public final void showScanLevel(final int subActionId)
	{
		// The registry entry for the id supplies the description text through its toString.
		final EntryRegistry2.Entry entry = EntryRegistry2.findEntry(subActionId);
		scanLevelItem.setDescription(entry.toString());
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
			// The pending flag is cleared whatever the outcome. RESULT_OK enables notifications;
			// any other code, such as a cancel, disables them and sets the switch and description
			// back to off.
			case REQUEST_CODE_CONFIRM_UNSAFE_CONTENT:
				confirmDialogDisplayed = false;

				boolean isConfirmed = Activity.RESULT_OK == resultCode;
				antivirusStatus.setNotifyEnabled(isConfirmed);
				unsafeContentItem.setDescription(getStateText(isConfirmed));
				unsafeContentItem.setChecked(isConfirmed);
				break;

			case REQUEST_CODE_REMOVABLE_MEDIA:
				if (Activity.RESULT_OK == resultCode && data != null)
				{
					// fromValue maps the picked int to an option, and the option's own value is
					// what gets stored.
					final ExternalMediaScanOption option = ExternalMediaScanOption.fromValue(data.getInt(BUNDLE_RESULT_KEY));
					settings.setTimeout(option.getValue());
					removableMediaItem.setDescription(ResourceUtils.getString(option.getLabelRes()));
				}

				break;

			case REQUEST_CODE_UPDATE_SERVER:
				if (Activity.RESULT_OK == resultCode && data != null)
				{
					final int serverKey = data.getInt(BUNDLE_REQUEST_KEY);
					// The setting is written only when the pick differs from the stored key, so
					// choosing the current server again leaves settings and the label untouched.
					if (serverKey != settings.getCheckInterval())
					{
						settings.setCheckInterval(serverKey);
						updateServerItem.setDescription(getUpdateServerText(serverKey));
					}
				}
				break;

			case REQUEST_CODE_SCAN_LEVEL:
				// Unlike the other cases, the null and result-code handling is left to
				// onScanLevelResult.
				onScanLevelResult(resultCode, data);
				break;
		}
	}
}
