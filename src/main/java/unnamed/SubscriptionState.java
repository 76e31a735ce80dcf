/*
 * Activity that answers licence and subscription questions by reading settings from its
 * components, and forwards connectivity checks to LicenseInfo3.
 */
package unnamed;

public class SubscriptionState extends BaseComponentActivity {

	public boolean hasLicense(){
		return findComponent(ComponentHolder3.class)
				.getComponent(SettingsKeys.class)
				.getSetting(AppSettings2.featureBFlag);
	}


	public boolean isFeatureAvailable(){
		// Checks run in order and stop at the first false: the licence flag, then the stored flag,
		// then the subscription. A missing stored flag counts as false.
		return hasLicense() &&
				Boolean.TRUE.equals(findComponent(SettingsStore.class).read(BaseSettings.VoidToBooleanH).get()) &&
				getSubscription() != null;
	}

	public boolean isOnline(){
		return LicenseInfo3.checkOnline();
	}

	public boolean isMetered(){
		return LicenseInfo3.checkMetered();
	}

	public PromoCodeResult getSubscription(){
		return findComponent(SettingsStore.class).read(BaseSettings.VoidToSubscription).get();
	}

	public boolean isSyncDue(){
		// True when the last sync time is greater than the current time minus 1270967296.
		return LicenseInfo3.getSyncInfo().getLastSyncTime() > DateUtils2.getCurrentTimeMillis() + -1270967296L;
	}
}
