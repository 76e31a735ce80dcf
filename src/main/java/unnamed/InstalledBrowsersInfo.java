/*
 * Serializes every entry from the module registry to JSON and returns them as one array under the
 * key "Installed Browsers".
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;

import com.quanorix.commoncore.core.module.modules.ModuleRegistry;

public class InstalledBrowsersInfo {
	public final ModuleRegistry modules;

	public InstalledBrowsersInfo(ModuleRegistry modules) {
		this.modules = modules;
	}

	public KeyValue getInstalledBrowsersInfo() {
		List<ProviderAppEntry> installedBrowsersInfo = modules.getModules();

		// An empty registry yields an empty array, not null.
		JSONArray array = new JSONArray();
		for(ProviderAppEntry browsersInfo : installedBrowsersInfo) {
			array.put(browsersInfo.toJson());
		}

		return new KeyValue("Installed Browsers", array);
	}
}
