/*
 * Builds a ScanResult for an app by combining device checks (unsecured Wi-Fi, root) with the
 * current threat list, and logs the risk count. It also keeps the user's choices to ignore root
 * and specific Wi-Fi networks in SettingsRepository. Ignored networks are stored as one ';'-joined
 * string of network ids, which is read into a HashSet, changed and written back.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.antiviruscore.core.modules.ThreatManager2;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class ScanRiskEvaluator implements StorageRepository
{
	@NonNull public final SettingsRepository preferences;
	@NonNull public final PackageInfoHelper scanNameProvider;
	@NonNull public final ProtectionStatusRefresher networkStateProvider;
	@NonNull public final WifiInfoProvider wifiInfoProvider;
	@NonNull public final WifiConnectionViewModel accountProvider;
	@NonNull public final ThreatManager2 moduleProvider;

	@Inject
	public ScanRiskEvaluator(
		@NonNull final SettingsRepository preferences,
		@NonNull final PackageInfoHelper scanNameProvider,
		@NonNull final ProtectionStatusRefresher networkStateProvider,
		@NonNull final WifiInfoProvider wifiInfoProvider,
		@NonNull final WifiConnectionViewModel accountProvider,
		@NonNull final ThreatManager2 moduleProvider)
	{
		this.preferences = preferences;
		this.scanNameProvider = scanNameProvider;
		this.networkStateProvider = networkStateProvider;
		this.wifiInfoProvider = wifiInfoProvider;
		this.accountProvider = accountProvider;
		this.moduleProvider = moduleProvider;
	}

	public boolean isRootWarningSuppressed()
	{
		// True when the device is not rooted or the user chose to ignore the root issue.
		return !isRooted() || preferences.getValue(BankingProtectionSettings.ignoreRootIssue);
	}

	public final boolean isUnsecuredWifi()
	{
		final WifiConnectionInfo info = accountProvider.getInfoLiveData().getValue();
		// Reads the latest Wi-Fi info held by the view model's LiveData, which is null if nothing
		// was posted yet; UnsecuredWifiChecker receives it as is.
		return new UnsecuredWifiChecker(info).isUnsecured();
	}

	public ScanResult createScanResult(@NonNull final String appName, LaunchMode launchMode)
	{
		final ScanResult scanResult = new ScanResult(appName, scanNameProvider.getAppLabel(appName), launchMode);

		SecurityEventTracker.track(SecurityEventType.SCAN_PERFORMED);

		if (isUnsecuredWifi())
		{
			scanResult.addRisk(RiskType.UNSECURED_WIFI);
		}

		if (isRooted())
		{
			scanResult.addRisk(RiskType.ROOT);
		}

		// getThreats may return null; both null and an empty list skip the threat risk.
		final List<ListEntry> threats = getThreats();
		if (threats != null && !threats.isEmpty())
		{
			// maxStatus starts at SCAN_WARNING and only rises to SCAN_CRITICAL. For example,
			// statuses [warning, critical, null] give a threat count of 3 and add
			// VIRUS_CONTAMINATION_RISK, since null entries are skipped in the loop but still
			// counted. All-warning threats add VIRUS_CONTAMINATION_POTENTIAL.
			ThreatType.ScanStatus maxStatus = ThreatType.ScanStatus.SCAN_WARNING;
			boolean hasUnwanted = false;
			for (ListEntry threat : threats)
			{
				final ThreatType type = threat.getStatus();
				if (type == null)
				{
					continue;
				}

				if (type.getScanStatus() == ThreatType.ScanStatus.SCAN_CRITICAL)
				{
					maxStatus = ThreatType.ScanStatus.SCAN_CRITICAL;
				}

				// Unwanted and unsafe app kinds both set the unwanted-app flag.
				if (type.getKind() == ThreatType.Kind.APP_UNWNT || type.getKind() == ThreatType.Kind.APP_UNSAFE)
				{
					hasUnwanted = true;
				}
			}

			scanResult.setUnwantedApp(hasUnwanted);
			scanResult.setThreats(threats.size(), maxStatus);
			scanResult.addRisk(maxStatus == ThreatType.ScanStatus.SCAN_CRITICAL ? RiskType.VIRUS_CONTAMINATION_RISK : RiskType.VIRUS_CONTAMINATION_POTENTIAL);
		}

		// The issue event fires only when at least one risk was added, while the SCN_LNCHD log
		// below records the count even when it is zero.
		if (scanResult.getRiskCount() > 0)
		{
			SecurityEventTracker.forEvent(SecurityEventType.ISSUE_FOUND).withCount(scanResult.getRiskCount());
		}

		ComponentBuilders.newServiceBuilder(PaymentFeature.class).addField("SCN_LNCHD", scanResult.getRiskCount()).logEmpty();

		return scanResult;
	}

	public final HashSet<String> getIgnoredSsids()
	{
		final String ssids = preferences.getValue(BankingProtectionSettings.ignoredWifi);
		// The HashSet collapses duplicates and loses the stored order; its entries are Wi-Fi
		// network ids in string form, as written by setWifiIgnored.
		return new HashSet<>(StringUtils.splitToList(ssids, ";"));
	}

	public final int getWifiNetworkId()
	{
		return wifiInfoProvider.getNetworkId();
	}

	public final boolean isRooted()
	{
		return networkStateProvider.checkRooted();
	}

	public final List<ListEntry> getThreats()
	{
		// Reads the LiveData's value right after creating it, so callers must handle a null list.
		return LiveDataFactory.toLiveData(moduleProvider.getThreats().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)).getValue();
	}

	public void setWifiIgnored(boolean ignored)
	{
		// A negative network id is skipped, so nothing is stored or removed for it.
		if (getWifiNetworkId() >= 0)
		{
			final HashSet<String> set = getIgnoredSsids();

			if (ignored)
			{
				set.add(String.valueOf(getWifiNetworkId()));
				ComponentBuilders.newServiceBuilder(PaymentFeature.class).addField("Wifi SSID", wifiInfoProvider.getSsid()).log("IGN_W");
			}
			else
			{
				set.remove(String.valueOf(getWifiNetworkId()));
			}

			// The whole set is rewritten as one ';'-joined string; removing an absent id still
			// writes the set back unchanged.
			preferences.setValue(BankingProtectionSettings.ignoredWifi, StringUtils.join(set, ";"));
		}
	}

	public boolean isWifiIgnored()
	{
		// Compares the current network id as a string against the stored set; a negative id is not
		// checked here.
		return getIgnoredSsids().contains(String.valueOf(getWifiNetworkId()));
	}

	public void setRootIgnored(boolean ignored)
	{
		// Logs the choice before saving it.
		ComponentBuilders.newServiceBuilder(PaymentFeature.class).addField("IGN_R", ignored).logEmpty();
		preferences.setValue(BankingProtectionSettings.ignoreRootIssue, ignored);
	}
}
