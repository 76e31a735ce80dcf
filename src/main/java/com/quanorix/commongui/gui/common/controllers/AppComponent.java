/*
 * Looks up the controller class registered for each fixed module identifier in the launcher's
 * class map, logging a debug message when a module has no entry.
 */
package com.quanorix.commongui.gui.common.controllers;

import unnamed.IntentLauncher;
import unnamed.Logger2;

public class AppComponent {
	
	public enum ModuleId {
		ANTIVIRUS,
		ANTISPAM,
		ANTITHEFT,
		APPLICATION_CONTROL,
		SETTINGS,
		NOTIFICATION_CENTER,
		SECURITY_AUDIT,
		ANTIPHISHING,
		MORE,
		ACTIVATION,
		DEVICE_MANAGEMENT,
		SECURITY_REPORT,
		APP_LOCK,
	}

		
	public static Class<?> resolveClass(ModuleId moduleId){
		Class<?> out = IntentLauncher.getClassMap().get(moduleId);
		// A missing mapping is only logged and null is returned, so a path built from that module
		// starts with a null class.
		if (out == null) {
			Logger2.logDebug(GuiModuleNavigationPath.class, "${1090}", moduleId);
		}
		return out;
	}
}
