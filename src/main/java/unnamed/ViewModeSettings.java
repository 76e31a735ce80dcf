package unnamed;

import com.quanorix.framework.proguard.Keep;

/**
 * Reads and writes the view mode, RADAR or SUMMARY, stored under the UI_MODE key through
 * ItemStoreUtils.
 */
public class ViewModeSettings extends BaseComponentActivity {
	public static enum ViewMode {
		@Keep RADAR,
		@Keep SUMMARY
	}

	public ViewMode getViewMode() {
		return ItemStoreUtils.get(ConnectedHomeSettings.UI_MODE);
	}

	public void setViewMode(ViewMode viewMode) {
		ItemStoreUtils.set(ConnectedHomeSettings.UI_MODE, viewMode);
	}
}
