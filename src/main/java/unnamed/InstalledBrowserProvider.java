/*
 * Lists installed web browsers. It resolves the activities that handle a VIEW intent for an https
 * URL and keeps the first entry per package. It then loads each package's info and content
 * providers from the PackageManager into ProviderAppEntry records. isBrowserInstalled rebuilds
 * that whole list on each call and matches by package name.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class InstalledBrowserProvider implements HiltScreenComponent {

	public final InstalledAppsProvider storage;
	public final PackageManager packageManager;

	@Inject
	public InstalledBrowserProvider(InstalledAppsProvider storage, PackageManager packageManager) {
		this.storage = storage;
		this.packageManager = packageManager;
	}

	@NonNull
	public final List<ResolveInfo> removeDuplicatePackages(List<ResolveInfo> browserList) {
		List<ResolveInfo> uniqueBrowserList = new LinkedList<>();
		LinkedList<String> uniquePackageNames = new LinkedList<>();

		for (ResolveInfo resolveInfo : browserList) {
			String packageName = resolveInfo.activityInfo.packageName;

			if (!uniquePackageNames.contains(packageName)) {
				uniqueBrowserList.add(resolveInfo);
				uniquePackageNames.add(packageName);
			}
		}

		return uniqueBrowserList;
	}

	/**
	 * Finds all installed web browsers.
	 *
	 * @return a list of all installed web browsers
	 */
	@NonNull
	public List<ProviderAppEntry> getInstalledBrowsers() {
		LinkedList<ProviderAppEntry> installedBrowserList = new LinkedList<>();

		try {
			PackageManager packageManager = this.packageManager;

			for (ResolveInfo resolveInfo : queryBrowsers()) {
				try {
					// GET_PROVIDERS fills packageInfo.providers, which goes into the entry. A
					// package that can no longer be found throws NameNotFoundException and is
					// logged and skipped without ending the loop.
					PackageInfo packageInfo = packageManager.getPackageInfo(
							resolveInfo.activityInfo.packageName, PackageManager.GET_PROVIDERS);
					String name = resolveInfo.loadLabel(packageManager).toString();
					int installedVersion = packageInfo.versionCode;
					String launcherActivity = resolveInfo.activityInfo.name;
					String packageName = resolveInfo.activityInfo.packageName;
					String stringInstalledVersion = packageInfo.versionName;
					String applicationSourceDir = packageInfo.applicationInfo.sourceDir;
					ProviderInfo[] browserProviders = packageInfo.providers;

					ProviderAppEntry installedApp = new ProviderAppEntry(name, packageName, launcherActivity,
							installedVersion, browserProviders, applicationSourceDir, stringInstalledVersion);

					installedBrowserList.add(installedApp);
				} catch (PackageManager.NameNotFoundException e) {
					ActivityLogger.warning().withSource(InstalledBrowserProvider.class)
							.withThrowable(e)
							.log("getAllInstalledBrowsers() - browser application could not be found");
				}
			}
		} catch (Throwable t) {
			// Any other failure stops the scan but still returns the browsers collected so far.
			ActivityLogger.error().withSource(InstalledBrowserProvider.class).withThrowable(t).log(
					"${1323}");
		}
		return installedBrowserList;
	}

	public List<ResolveInfo> queryBrowsers() {
		// Any activity answering ACTION_VIEW for this https URL is treated as a browser here.
		return removeDuplicatePackages(storage.queryActivitiesCompat(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.vendor.example"))));
	}

	public boolean isBrowserInstalled(String browserPackage) {
		// Matches on package name only; if the scan failed and returned an empty list, this
		// returns false.
		for (ProviderAppEntry browser : getInstalledBrowsers()) {
			if (StringUtils.equalsNullable(browser.getPackageName(), browserPackage)) {
				return true;
			}
		}
		return false;
	}
}
