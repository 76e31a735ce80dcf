/*
 * Drives the antivirus main screen: a toolbar menu, a threats summary, automatic scan settings and
 * a virus-database update item. onCreate resolves the shared view models and registers
 * lifecycle-bound observers. onViewCreated then binds the views, the click handlers and a
 * feature-granted callback. Those observers write update progress and results into updateMenuItem.
 * A manual scan starts from the scan button, passes through a storage-permission check and can
 * come back through onActivityResult. Child pages and dialogs are opened through the navigator or
 * attached with request codes that onActivityResult dispatches on.
 */
package unnamed;

import android.app.Activity;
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

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems.antivirus.newgui.mainpage.AntivirusThreatsComponent;
import com.quanorix.ems.antivirus.newgui.mainpage.AutomaticScansComponent;
import com.quanorix.ems.guipages.view.SimpleMenuItemView;
import com.quanorix.ems.guipages.viewmodels.ManageExternalStoragePermissionViewModel;
import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Antivirus main screen.
 */
@AnalyticsName("Antivirus")
@FirstDive("Antivirus main menu")
@AndroidEntryPoint
public class AntivirusMainPage extends HiltBaseFragment4 implements ViewFactory3 {

	/**
	 * Request code for scan explanation
	 */
	private static final int REQUEST_CODE_SCAN_EXPLANATION = 4;

	/**
	 * Bound in onViewCreated and written by the update observers registered in onCreate; it is
	 * disabled during progress and re-enabled only when a result arrives.
	 */
	public SimpleMenuItemView updateMenuItem;
	public ItemsViewModel scanLogViewModel;

	public AutomaticScansComponent automaticScansComponent;
	public AppUpdateViewModel antivirusViewModel;
	public AntivirusThreatsComponent threatsComponent;

	public final void setupToolbar() {
		//设置页面标题 杀毒软件
		((ActionBarView) getActionBarContainer()).setTitle(R.string.menu_antivirus);
		((ActionBarView) getActionBarContainer()).setHelpPage(AntivirusHelpLinks.antivirusPage);

		((ActionBarView) getActionBarContainer()).setMenu(new ToolbarMenuHandler() {
			@Override
			public void populateMenu(Menu menu) {
				menu.add(Menu.NONE, R.id.settings, 0, R.string.menu_antivirus_settings);//设置

				// The count is read each time the menu is populated. A null or zero count hides
				// the scan logs entry, while a count of 3 adds it.
				Integer count = (Integer) scanLogViewModel.getCount().getValue();
				if (count != null && count > 0) {
					menu.add(Menu.NONE, R.id.scan_logs, 0, R.string.menu_scan_logs);//扫描日志
				}

				// The adware entry needs both a license and API level 21 or higher; failing either
				// one omits it.
				if (isAdwareFeatureEnabled() && supportsAdwareDetector()) {//广告过滤
					menu.add(Menu.NONE, R.id.antivirus_menu_item_adware_detector, 0, R.string.adware_detector_feature_name);
				}
			}


			@Override
			public int getThemeResId() {
				return PopupMenuStyles.getPopupMenuStyle(this);
			}

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Any id other than the three handled here returns false, which leaves the click
				// to other handlers.
				boolean handled = false;

				if (item.getItemId() == R.id.settings) {//设置
					openSettingsPage();
					handled = true;
				}

				if (item.getItemId() == R.id.scan_logs) {//扫描日志
					openScanLogsPage();
					handled = true;
				}

				if (item.getItemId() == R.id.antivirus_menu_item_adware_detector) {//广告过滤
					openAdwareDetectorPage();
					handled = true;
				}

				return handled;
			}
		});
	}

	public final boolean isAdwareFeatureEnabled() {
		return resolveComponent(LicenseComponent.class).isLicensed();
	}

	public final boolean supportsAdwareDetector() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	@Override
	public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		setupToolbar();
		ImageView icon = v.findViewById(R.id.iv_feature_icon);
		icon.setImageResource(R.drawable.featureicon_antivirus);
		TextView description = v.findViewById(R.id.tv_feature_description);
		//描述文本
		description.setText(R.string.antivirus_feature_description);

		v.findViewById(R.id.scan_action).setOnClickListener(this::onScanActionClick);//点击扫描

		threatsComponent = v.findViewById(R.id.threats);
		threatsComponent.setOnUnresolvedThreatsClickListener(this::onUnresolvedThreatsClick);
		threatsComponent.setOnWhiteListClickListener(this::onWhiteListClick);
		// Listeners are set before attachToOwner, so the component is fully wired when it binds to
		// the fragment.
		threatsComponent.attachToOwner(this);

		//自动扫描
		automaticScansComponent = v.findViewById(R.id.automatic_scans);
		automaticScansComponent.setOwner(this);
		// Code 2 is the request code that onActivityResult later hands to onTimePicked.
		automaticScansComponent.setTimePickerRequestCode(2);
		automaticScansComponent.attachToOwner(this);

		updateMenuItem = v.findViewById(R.id.menu_item_update);
		updateMenuItem.setOnClickListener(this::onUpdateItemClick);

		//扫描权限授予后开始手动扫描
		getFeature(WizardSettingsSection.ANTIVIRUS_SCAN).whenGranted(this::startManualScan);

		LocaleUtils.applyLegacyRtl(v);
		// Runs last, after all views are bound.
		checkManualUpdateRequest();
	}

	public final void checkManualUpdateRequest() {
		Bundle bundle = getArguments();
		if (bundle == null) {
			return;
		}

		// An empty default means a missing key never matches the notification class name below.
		String className = bundle.getString("source_class_name", "");

		// Matched by simple class name, so this runs only when the screen was opened from the
		// update notification.
		if (UpdateNotification2.class.getSimpleName().equals(className)) {
			//发送统计
			Analytics.newScreenEvent().send(AnalyticsEvent.ANTIVIRUS_MANUAL_UPDATE_NOTIFICATION);

			if (antivirusViewModel.isUpdateAvailable()) {
				antivirusViewModel.maybeShowAdForNotification();
			} else {
				antivirusViewModel.showInterstitial();
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resolved in onCreate, which runs before the menu reads scanLogViewModel and before
		// checkManualUpdateRequest reads antivirusViewModel.
		scanLogViewModel = resolveComponent(ItemsViewModel.class);
		resolveComponent(ProtectionSettingsStore.class).setProtectionType(ProtectionType.ANTIVIRUS);
		antivirusViewModel = resolveComponent(AppUpdateViewModel.class);

		// Observers are tied to the fragment's lifecycle: the update result sets the item status,
		// progress sets its text, and a restart flag shows the dialog.
		antivirusViewModel.getUpdateResult().observe(this, this::updateStatusDescription);
		antivirusViewModel.getUpdateProgress().observe(this, this::updateProgressStatus);
		antivirusViewModel.getRestartNeeded().observe(this, this::showScanPrompt);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshed on every resume, so changes made on the threat or whitelist pages show when
		// the user returns.
		threatsComponent.refresh();
	}


	public final void startManualScan() {//开启手动扫描
		//发送统计事件  开启手动扫描
		resolveComponent(EventDispatcher.class).post(AnalyticsEvent.ANTIVIRUS_SCAN_MANUAL);
		antivirusViewModel.trackScreenView();
	}

	private void onScanActionClick(View v) {//点击扫描按钮
		// The scan button never scans directly; it always goes through the permission check first.
		onManageStoragePermissionClick();
	}

	public final void openAdwareDetectorPage() {
		getNavigator().openPage(new AdwareDetectorWizard());
	}

	public final void openScanLogsPage() {
		getNavigator().openPage(new ScanLogsFragment());
	}

	public final void openSettingsPage() {//打开antivirus设置页
		getNavigator().openPage(new AntivirusSettingsPage());
	}

	public final void openUnresolvedThreatsPage() {
		getNavigator().openPage(new UnresolvedThreatsFragment());
	}

	public final void openWhiteListPage() {//白名单页面
		getNavigator().openPage(new IgnoredThreatsPage());
	}

	private void onUnresolvedThreatsClick(View v) {//点击未处理的威胁时打开
		openUnresolvedThreatsPage();
	}

	private void onWhiteListClick(View v) {//白名单清单
		openWhiteListPage();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.antivirus_main_page;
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
	public ViewGroup getActionBarContainer() {
		return FragmentViewAccessor.getView(this);
	}

	private void onUpdateItemClick(View v) {
		startManualUpdate();
	}

	public final void startManualUpdate() {//发送统计事件，然后开始拉取病毒库
		resolveComponent(EventDispatcher.class).post(AnalyticsEvent.ANTIVIRUS_MANUAL_UPDATE);//发送统计事件
		if (antivirusViewModel.isUpdateAvailable()) {
			antivirusViewModel.maybeShowAdForAntivirusPage();
		} else {
			antivirusViewModel.showInterstitial();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to the scan component before the request codes are checked
		// here.
		automaticScansComponent.onTimePicked(requestCode, resultCode, data);
		// Code 3 matches the dialog attached in showScanPrompt, and only RESULT_OK shows the
		// interstitial.
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			antivirusViewModel.showInterstitial();
		}
		// The scan starts when the explanation page returns, whatever its resultCode is.
		if (requestCode == REQUEST_CODE_SCAN_EXPLANATION) {
			startManualScan();
		}
	}

	public final void showScanPrompt(boolean restartNeeded) {
		if (restartNeeded) {
			new ManualUpdateDialog2().attachChildFragment(this, 3);
			// The ad is hidden once the dialog is attached.
			antivirusViewModel.hideAd();
		}
	}

	public final void onManageStoragePermissionClick() {//点击扫描开始权限检查
		final ManageExternalStoragePermissionViewModel viewModel =
				resolveComponent(ManageExternalStoragePermissionViewModel.class);

		// There are three paths: if the permission is already granted, the scan starts at once; if
		// it can be granted but is not yet, the explanation page opens with code 4; if it is
		// unsupported, the feature is granted instead.
		if (viewModel.isSupported()) {//支持该权限
			if (viewModel.isPermissionGranted()) {//权限开启
				startManualScan();
			} else {//没开启权限
				GenericPages.newInstance(
							R.layout.manage_external_storage_permission_page,
							ManageExternalStoragePermissionViewModel.class,
							true
					).attachChildFragment(this, REQUEST_CODE_SCAN_EXPLANATION);
			}
		} else {//不支持
			grantPermission(WizardSettingsSection.ANTIVIRUS_SCAN);
			resolveComponent(ScanStatusController.class).showInfo("Start scan manually AV");
		}
	}

	public final void updateProgressStatus(UpdateProgress item) {//更新进度的状态
		String description = ResourceUtils.getString(R.string.common_updating);//"正在更新"
		ByteSizeFormatter formatter;
		long current = item.getCurrent();
		long total = item.getTotal();

		// Detailed text is shown only while a total is known and not yet reached. For example, 5
		// MB of 20 MB during DOWNLOAD shows both sizes formatted, and 3 of 10 during COMPILE shows
		// raw counts. A total of 0 or current equal to total keeps the generic text.
		if (total > 0 && current < total) {//检查是否结束
			switch (item.getStage()) {
				case DOWNLOAD://下载阶段
					formatter = new ByteSizeFormatter(current);
					ByteSizeFormatter fullFormatter = new ByteSizeFormatter(total);
					description = ResourceUtils.getFormattedString(R.string.common_updating_progress,
							SizeFormatter.format(formatter), SizeFormatter.format(fullFormatter));
					break;
				case COMPILE://编译阶段
					description = ResourceUtils.getFormattedString(R.string.common_updating_progress, current, total);
					break;
				default:
					break;
			}

		}

		// The item is disabled while progress arrives and stays disabled until
		// updateStatusDescription receives a non-null result.
		updateMenuItem.setEnabled(false);
		updateMenuItem.setDescription(description);
	}

	public final void updateStatusDescription(AppUpdateViewModel.UpdateState updateState) {//更新状态

		DurationSetting result = updateState.getResult();
		String description = UpdateStatusFormatter.getUpdateStatusText(updateState.getInfo(), result);

		updateMenuItem.setDescription(description);

		// When isAllowed is true the item is flagged ATTENTION_REQUIRED; otherwise it is NORMAL.
		updateMenuItem.setStatus(updateState.isAllowed()
				? SimpleMenuItemView.MenuItemStatus.ATTENTION_REQUIRED : SimpleMenuItemView.MenuItemStatus.NORMAL);

		// With a null result the enabled state is left unchanged, so an item disabled during
		// progress stays disabled.
		if (result != null) {
			updateMenuItem.setEnabled(true);
		}
	}
}
