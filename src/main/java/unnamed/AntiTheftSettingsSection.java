/*
 * Fills a DetailListBuilder with anti-theft settings and status rows, and shows most rows only
 * while the ACTIVE setting is on. contribute reads toggles from the settings repository and asks
 * SimInfoProvider whether telephony and subscriber-ID reading exist before adding the SMS and SIM
 * rows. It gets LockSettings and AuthorizationService through provideScreen and blocks on each
 * Single. The SD-card row appears only on API level N or higher, and only when a current external
 * volume exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

import com.quanorix.commoncore.androidapi.SimInfoProvider;
import com.quanorix.externalmedia.entity.ExternalMedia;

import javax.inject.Inject;

public class AntiTheftSettingsSection extends AssociationAttributeContributor implements ScreenProvider {

	@NonNull
	public final SettingsRepository settings;
	@NonNull
	public final SimInfoProvider androidApi;
	@NonNull
	public final ExternalStorageResolver externalMedia;

	@Inject
	public AntiTheftSettingsSection(@NonNull SettingsRepository settings,
			@NonNull SimInfoProvider simInfoProvider,
			@NonNull ExternalStorageResolver externalMedia) {
		this.settings = settings;
		this.androidApi = simInfoProvider;
		this.externalMedia = externalMedia;
	}

	@Override
	@SuppressLint("NewApi")
	public void contribute(DetailListBuilder listBuilder) {
		listBuilder.setTitle("ANTI_THEFT");

		// The master toggle is always added, and its enabled state mirrors the same ACTIVE value.
		listBuilder.addPremiumBooleanSetting("ANTI_THEFT", AntitheftSettings2.ACTIVE)
				.setEnabled(settings.getValue3(AntitheftSettings2.ACTIVE).booleanValue());

		// When ACTIVE is false the list holds only the title and the master toggle.
		if (settings.getValue3(AntitheftSettings2.ACTIVE).booleanValue()) {
			if (androidApi.isTelephonySupported()) {
				listBuilder.addPremiumBooleanSetting("SMS Commands", FeatureId.SMS_COMMANDS);
				// The trusted contact count is shown only while SMS commands are switched on.
				if (settings.getValue3(FeatureId.SMS_COMMANDS).booleanValue()) {
					listBuilder.addItemCount("Trusted contacts count", AntitheftSettings2.TRUSTED_CONTACT_LIST);
				}
				// SIM matching rows sit inside the telephony check and also need subscriber-ID
				// read access.
				if (androidApi.isSubscriberIdReadable()) {
					listBuilder.addPremiumBooleanSetting("Sim Matching", AntitheftSettings2.ACTIVE_SIM_MATCHING);

					if (settings.getValue3(AntitheftSettings2.ACTIVE_SIM_MATCHING).booleanValue()) {
						listBuilder.addPremiumItemCount("Trusted Sim count", AntitheftSettings2.TRUSTED_SIM_LIST);
					}
				}
			}

			listBuilder.addPremiumBooleanSetting("PP - unlock failed", FeatureId.UNLOCK_FAILED);
			listBuilder.addPremiumIntegerSetting("PP - Max number of failed attempts", FeatureId.MAX_FAILED_ATTEMPTS);
			listBuilder.addPremiumBooleanSetting("Contact details", FeatureId.CONTACT_DETAILS);
			listBuilder.addPremiumBooleanSetting("PP - Take intruder photo", FeatureId.TAKE_INTRUDER_PHOTO);
			listBuilder.addPremiumIntegerSetting("PP - Time for correction", FeatureId.TIME_FOR_CORRECTION);

			// Each call resolves LockSettings again and blocks until it arrives, so these two rows
			// cost two lookups.
			listBuilder.addBoolean("Pin set", isLockMethodSet(1));
			listBuilder.addBoolean("Pattern set", isLockMethodSet(2));

			final boolean fingerprintAvailable = isFingerprintAvailable();
			listBuilder.addBoolean("Fingerprint auth possible", fingerprintAvailable);

			// The active flag is read only when fingerprint auth is possible, so the row is absent
			// otherwise.
			if (fingerprintAvailable) {
				listBuilder.addBoolean(
						"Fingerprint auth active",
						settings.getValue3(FeatureId.FINGERPRINT_AUTH_ACTIVE).booleanValue());
			}

			listBuilder.addPremiumBooleanSetting("Last known position", FeatureId.LAST_KNOWN_POSITION);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				ExternalMedia externalMedia = this.externalMedia.getCurrentVolume();

				if (externalMedia != null) {
					// The row's value comes from isUnavailable on the volume just fetched.
					boolean wipePermissionGranted = this.externalMedia.isUnavailable(externalMedia);
					listBuilder.addBoolean("Wipe SD Card permission granted", wipePermissionGranted);
				}
			}
		}
	}

	/**
	 * Blocks the calling thread until provideScreen emits, then casts the result to LockSettings
	 * without a null check.
	 */
	public final boolean isLockMethodSet(int method) {
		LockSettings lockSettings = (LockSettings) provideScreen(LockSettings.class).blockingGet();

		return lockSettings.isMethodSet(method);
	}

	@SuppressLint("NewApi")
	public final boolean isFingerprintAvailable() {
		Single fingerprintAuthHelper =
				provideScreen(AuthorizationService.class);
		AuthorizationService service = (AuthorizationService) fingerprintAuthHelper.blockingGet();

		// A null service yields false instead of throwing.
		return service != null && service.isAuthorized();
	}

	@Override
	public Single provideScreen(Class type) {
		// Delegates to RxFlowHelper.createSingle with this instance and the requested type.
		return RxFlowHelper.createSingle(this, type);
	}
}
