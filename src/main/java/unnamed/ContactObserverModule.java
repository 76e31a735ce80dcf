/*
 * A feature tied to the data-roaming device-audit setting. It counts as supported only when the
 * call component's SimInfoProvider reports telephony support, and its source is a flag set from
 * cellular availability. startObserving registers a settings observer for the data-roaming event
 * and starts a ServiceStateMonitor. stopObserving undoes both and sets the fields to null, so a
 * later start creates them again. Null checks make repeated starts or stops do nothing extra.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

public class ContactObserverModule extends FeatureBase2 implements ComponentHolder2 {

	public ContentObserver contentObserver;
	public ServiceStateMonitor syncHelper;

	public ContactObserverModule() {
		super(DeviceAuditSettings.deviceAuditDataRoamingActive);
	}

	@Override
	public Presenter createSource() {
		// Cellular availability is read once, when the source is created.
		return new BooleanFlag(n(SimInfoProvider.class).isCellularAvailable());
	}

	@Override
	public boolean isSupported() {
		return n(SimInfoProvider.class).isTelephonySupported();
	}

	@Override
	public void startObserving() {
		if (contentObserver == null) {
			contentObserver = SettingsHelper.registerSettingObserver(3, ObserverEvents.dataRoamingChanged);
		}

		if (syncHelper == null) {
			syncHelper = new ServiceStateMonitor();
			syncHelper.startListening();
		}
	}

	@Override
	public void stopObserving() {
		if (contentObserver != null) {
			SettingsHelper.unregisterSettingObserver(contentObserver);
			contentObserver = null;
		}

		if (syncHelper != null) {
			syncHelper.stopListening();
			syncHelper = null;
		}
	}

	/**
	 * The four lookups differ only in which LegacyExtensionsKt getter they call; n is the only one
	 * this class itself uses.
	 */
	public <T extends ObjectResolver> T e(Class<T> type) {
	    return LegacyExtensionsKt.getSettingsComponent(this, type);
	}

	public <T extends ObjectResolver> T m(Class<T> type) {
	    return LegacyExtensionsKt.getRepository(this, type);
	}

	public <T extends ObjectResolver> T j(Class<T> type) {
	    return LegacyExtensionsKt.getComponent(this, type);
	}

	public <T extends ObjectResolver> T n(Class<T> type) {
	    return LegacyExtensionsKt.getCallComponent(this, type);
	}

	@Override
	public Context getApplicationContext() {
	    return LegacyExtensionsKt.getContext(this);
	}

	public ComponentHolder getProvidedViewModel2() {
	    return LegacyExtensionsKt.getEnvironment(this);
	}

}
