/*
 * Tracks the app's own update status. onProductionVersionReceived compares the remote production
 * version with the installed build version and sets the presenter and state together. onReset
 * shows IN_PROGRESS for 2 seconds, then restores the earlier state. onDataRefresh opens the store
 * page for this package.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.UpdateState;

public class UpdateStatusPage extends AbstractStatusController {
	@Override
	public void onDataRefresh() {
		super.onDataRefresh();
		IntentLauncher.openMarketPage(resolveComponent(DeviceInfo2.class).getPackageName());
	}

	@Override
	public void onReset() {
		super.onReset();

		// The current state is captured before setStatus overwrites it, so the delayed task can
		// restore it.
		final UpdateState previousState = this.status;
		setStatus(UpdateState.IN_PROGRESS);

		// fake delay
		DelayedTaskController.getInstance().postDelayed(() -> applyDownloadState(previousState), 2000L);//2秒后恢复之前的状态
	}

	private void applyDownloadState(final UpdateState state) {
		setStatus(state);
	}

	public void onProductionVersionReceived(final RemoteConfigWrapper remoteConfig) {//接收服务器是否有新版本发布
		final String version = remoteConfig.getString("Production_version");
		final UpdateState state;

		// A blank remote version is treated as up to date and clears the presenter.
		if (!StringUtils.isBlank(version)) {
			final DeviceInfo2 deviceInfo = resolveComponent(DeviceInfo2.class);
			final String currentVersion = deviceInfo.getBuildVersionName();
			final VersionUtils.VersionComparison versionComparison = VersionUtils.compareVersions(currentVersion, version);

			// Only a NEWER_VERSION result creates a presenter for the remote version; every other
			// comparison result clears it.
			if (versionComparison == VersionUtils.VersionComparison.NEWER_VERSION) {
				presenter = new StatusPresenter(version);
				state = UpdateState.NEW_VERSION_READY_TO_UPDATE;
			} else {
				presenter = null;
				state = UpdateState.UP_TO_DATE;
			}
		} else {
			presenter = null;
			state = UpdateState.UP_TO_DATE;
		}

		setStatus(state);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		resolveComponent(EventSource.class).getEvents().subscribe(this::onProductionVersionReceived);
	}
}
