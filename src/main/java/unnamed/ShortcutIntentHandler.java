/*
 * Turns a shortcut intent into an action: handleShortcut reads one string extra, and for each
 * known value opens a page, may start a scan or a module update, and logs which shortcut was used.
 * The module accessors at the bottom all resolve components through LegacyExtensionsKt with this
 * object as owner; the shortcut branches use getModule.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.quanorix.ems.antivirus.newgui.mainpage.AntivirusMainFragment;

public class ShortcutIntentHandler implements ComponentHolder2 {
	/**
	 * A null intent, or one without the extra, counts as having no action, and handleShortcut then
	 * does nothing.
	 */
	public final boolean hasShortcutAction(@Nullable Intent intent) {
		return (intent != null && intent.hasExtra("ems_shortcut_action"));
	}

	public void handleShortcut(@Nullable Intent intent) {
		if (hasShortcutAction(intent)) {
			String shortcutType = intent.getStringExtra("ems_shortcut_action");
			// The extra's value must be non-null, since a switch on a String throws on null.
			// Values matching no case are ignored. The debug shortcut is the only known one that
			// logs no analytics event.
			switch (shortcutType) {
				case "start_scan":
					getModule(ApkScanTask.class).execute(SettingKeysA.START_SCAN);
					PageNavigator.openPage(AntivirusMainFragment.class);
					getModule(AnalyticsLogger2.class).logEvent(AnalyticsEvent.SHORTCUT_USED, "start_scan");
					break;
				case "security_report":
					PageNavigator.openPage(SecurityReportFragment.class);
					getModule(AnalyticsLogger2.class).logEvent(AnalyticsEvent.SHORTCUT_USED, "security_report");
					break;
				case "update_modules":
					PageNavigator.openPage(AntivirusMainFragment.class);
					getModule(ApkScanTask.class).execute(SettingKeys2.START_MODULES_UPDATE);
					getModule(AnalyticsLogger2.class).logEvent(AnalyticsEvent.SHORTCUT_USED, "update_modules");
					break;
				case "shortcut_debug":
					PageNavigator.openPage(DebugActionsFragment.class);
					break;
				case "activity_log":
					PageNavigator.openPage(ActivityLogPage.class);
					getModule(AnalyticsLogger2.class).logEvent(AnalyticsEvent.SHORTCUT_USED, "activity_log");
					break;
				default:
					break;
			}
		}
	}

	public ComponentHolder getModuleRegistry() {
		// All module lookups delegate to LegacyExtensionsKt with this object as owner.
		return LegacyExtensionsKt.getEnvironment(this);
	}

	/**
	 * getModule, findModule, requireModule and obtainModule make the same getComponent call, so
	 * they return the same result for the same class.
	 */
	public <T extends ObjectResolver> T getModule(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}

	@Override
	public Context getApplicationContext() {
	    return LegacyExtensionsKt.getContext(this);
	}

	public <T extends ObjectResolver> T findModule(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}

	public <T extends ObjectResolver> T requireModule(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}

	public <T extends ObjectResolver> T obtainModule(Class<T> c) {
	    return LegacyExtensionsKt.getComponent(this, c);
	}
}
