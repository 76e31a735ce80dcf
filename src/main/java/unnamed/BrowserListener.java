package unnamed;

import java.util.List;

/**
 * Listener interface for browser scanning.
 */
public interface BrowserListener {
	/**
	 * Callbacks for browser scanning: each found browser, the package list and running state
	 * changes.
	 */
	void onBrowserFound(ProviderAppEntry entry);

	void onPackageList(List<String> packageList);

	void onStatusChanged(boolean isRunning);
}
