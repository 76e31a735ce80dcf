/*
 * Fills one report section through a DetailListBuilder, in this order: title, the premium toggle
 * with its enabled state, an optional browser-blocking setting, the installed-browser list, then
 * two accessibility rows. The accessibility-bound flag comes from a Single that provideScreen
 * builds with RxFlowHelper, and that Single is read synchronously.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

import com.quanorix.commoncore.core.accessibility.AccessibilityServiceManager;
import com.quanorix.commoncore.core.module.modules.ModuleRegistry;

import java.util.Collections;

import javax.inject.Inject;

public class AntiPhishingInfo extends AssociationAttributeContributor implements ScreenProvider {

	@NonNull
	public final SettingsRepository settingsStorage;

	@NonNull
	public final ModuleRegistry moduleRegistry;

	@Inject
	public AntiPhishingInfo(@NonNull SettingsRepository settingsStorage, @NonNull ModuleRegistry moduleRegistry) {
		this.settingsStorage = settingsStorage;
		this.moduleRegistry = moduleRegistry;
	}

	@Override
	public void contribute(DetailListBuilder reportBuilder) {
		reportBuilder.setTitle("ANTI_PHISHING")
				.addPremiumBooleanSetting("ANTI_PHISHING", AntiPhishingSettingKeys.ANTI_PHISHING_ENABLED)
				.setEnabled(settingsStorage.getValue3(AntiPhishingSettingKeys.ANTI_PHISHING_ENABLED));

		// The browser-blocking row is added only when a value is stored for its key, so the report
		// leaves it out when the value was never set.
		if (settingsStorage.hasValue(AntiPhishingSettingKeys.BLOCK_UNPROTECTED_BROWSERS)) {
			reportBuilder.addBooleanSetting("Block Unprotected Browsers", AntiPhishingSettingKeys.BLOCK_UNPROTECTED_BROWSERS);
		}

		reportBuilder.addList(
				"ANTI_PHISHING",
				Collections.singletonList(
						new InstalledBrowsersInfo(moduleRegistry).getInstalledBrowsersInfo()));

		reportBuilder.addBoolean("Accessibility", isAccessibilityEnabled());
		reportBuilder.addBooleanSetting("Accessibility Ignored", ConfigurationKey.ACCESSIBILITY_IGNORED);
	}

	public final boolean isAccessibilityEnabled() {
		// blockingGet holds the calling thread until the Single emits, and its value is then cast
		// to AccessibilityServiceManager. Calling this on the main thread stalls it for as long as
		// that takes.
		return ((AccessibilityServiceManager) provideScreen(AccessibilityServiceManager.class).blockingGet()).isServiceBound();
	}

	@Override
	public Single provideScreen(Class screenClass) {
		return RxFlowHelper.createSingle(this, screenClass);
	}
}
