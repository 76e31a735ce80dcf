/*
 * Holds the old anti-theft configuration keys and, when onChange runs from version 0, moves their
 * values to newer settings keys and deletes the old entries. Each migrate step checks with
 * ItemStoreUtils.contains before reading, so a legacy default is never copied as if it were
 * stored. It then writes the converted value under the new key and removes the old key through
 * settingsStore. The removals at the end of onChange drop flags whose values are not carried over
 * anywhere.
 */
package unnamed;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AntiTheftSettings extends AntivirusModuleBase {
	public final ConfigSetting<Boolean> antiTheftActive = new ConfigSetting<>("ANTITHEFT_ACTIVE", Boolean.class, false);
	public final ConfigSetting<Boolean> antiTheftActiveTrustedFriends = new ConfigSetting<>("ANTITHEFT_ACTIVE_TRUSTED_FRIENDS", Boolean.class, false);
	public final ConfigSetting<Boolean> antiTheftActiveSmsCommands = new ConfigSetting<>("ANTITHEFT_ACTIVE_SMS_COMMANDS", Boolean.class, false);
	public final ConfigSetting<Boolean> antiTheftSmsCommandsShownInPremium = new ConfigSetting<>("ANTITHEFT_SMS_COMMANDS_SHOWN_IN_PREMIUM", Boolean.class, false);
	public final ConfigSetting<Boolean> antiTheftForcedPause =  new ConfigSetting<>("ANTITHEFT_FORCED_PAUSE", Boolean.class, false);
	public final ConfigSetting<NotificationSettings> antiTheftTrustedFriendsList =  new ConfigSetting<NotificationSettings>("ANTITHEFT_TRUSTED_FRIENDS_LIST", NotificationSettings.class, null);
	public final ConfigSetting<String> antiTheftContactName =  new ConfigSetting<>("ANTITHEFT_CONTACT_NAME", String.class, "");
	public final ConfigSetting<String> antiTheftContactEmail =  new ConfigSetting<>("ANTITHEFT_CONTACT_EMAIL", String.class, "");
	public final ConfigSetting<String> antiTheftOwnerName =  new ConfigSetting<>("ANTITHEFT_OWNER_NAME", String.class, "");

	public final ConfigSetting<Boolean> antiTheftSmsUseMasterPassword =  new ConfigSetting<>("ANTITHEFT_SMS_USE_MASTER_PASSWORD", Boolean.class, false);
	public final ConfigSetting<Boolean> antiTheftPortalEnabled =  new ConfigSetting<>("ANTITHEFT_PORTAL_ENABLED", Boolean.class, false);
	public final ConfigSetting<Boolean> antiTheftWizardFreeCompleted =  new ConfigSetting<>("ANTITHEFT_WIZARD_FREE_COMPLETED", Boolean.class, false);
	public final ConfigSetting<Boolean> antiTheftWizardFullCompleted =  new ConfigSetting<>("ANTITHEFT_WIZARD_FULL_COMPLETED", Boolean.class, false);
	public final ConfigSetting<String> antiTheftSmsLockMessage =  new ConfigSetting<>("ANTITHEFT_SMS_LOCK_MESSAGE", String.class, "");

	public final ConfigSetting<String> lastProductDataRequest =  new ConfigSetting<>("ECP_LAST_PRODUCT_DATA_REQUEST", String.class, "");
	public final ConfigSetting<String> lastUploadConfigurationRequest =  new ConfigSetting<>("ECP_LAST_UPLOAD_CONFIGURATION_REQUEST", String.class, "");

	@Override
	public void onChange(int version, int targetVersion) {
		// The target version is not consulted, and only a starting version of 0 triggers the
		// migration.
		if (version == 0) {
			migrateTrustedFriendsLegacy();
			migrateTrustedFriends();
			migrateContacts();
			migrateSmsSettings();
			migratePortalEnabled();
			migrateLockMessage();
			// These keys are deleted without their values being copied to a new key.
			settingsStore().remove(antiTheftActive);
			settingsStore().remove(antiTheftForcedPause);
			settingsStore().remove(antiTheftWizardFreeCompleted);
			settingsStore().remove(antiTheftWizardFullCompleted);
			settingsStore().remove(lastProductDataRequest);
			settingsStore().remove(lastUploadConfigurationRequest);
		}
	}

	public final void migrateLockMessage() {
		// The message is copied only when the old key exists, but the old key is removed either
		// way.
		if (ItemStoreUtils.contains(antiTheftSmsLockMessage)) {
			ItemStoreUtils.set(SettingKeys2.DEVICE_LOCK_USER_MESSAGE, (String) ItemStoreUtils.get(antiTheftSmsLockMessage));
		}
		settingsStore().remove(antiTheftSmsLockMessage);
	}

	public final void migrateContacts() {
		// Runs if at least one of the three old contact keys exists, and combines them into one
		// owner contact entity.
		if (ItemStoreUtils.contains(antiTheftOwnerName) || ItemStoreUtils.contains(antiTheftContactEmail) || ItemStoreUtils.contains(antiTheftContactName)) {
			SyncPayload  contentEntity = new SyncPayload();
			contentEntity.setName(ItemStoreUtils.get(antiTheftOwnerName));
			String str = (String) ItemStoreUtils.get(antiTheftContactEmail);
			// The old email field may hold a phone number. A value matching Android's phone
			// pattern becomes the contact's single number, and anything else its single email. A
			// blank value sets neither.
			if (!StringUtils.isBlank(str)) {
				if (Patterns.PHONE.matcher(str).matches()) {
					contentEntity.setNumbers(Collections.singletonList(str));
				} else {
					contentEntity.setEmails(Collections.singletonList(str));
				}
			}
			// The old contact-name key is stored as the entity's device field, not its name.
			contentEntity.setDevice((String) ItemStoreUtils.get(antiTheftContactName));
			ItemStoreUtils.set(FeatureId.OWNER_CONTACT, contentEntity);
			// The old keys are removed only inside this branch, after the new contact has been
			// written.
			settingsStore().remove(antiTheftOwnerName);
			settingsStore().remove(antiTheftContactEmail);
			settingsStore().remove(antiTheftContactName);
		}
	}

	public final void migratePortalEnabled() {
		// No value is carried over, and the portal flag is simply deleted.
		settingsStore().remove(antiTheftPortalEnabled);
	}

	public final void migrateSmsSettings() {
		ConfigSetting<Boolean> smsCommandsActive = antiTheftActiveSmsCommands;
		// SMS command activation is copied, but its old key is not removed in this method.
		if (ItemStoreUtils.contains(smsCommandsActive)) {
			ItemStoreUtils.set(FeatureId.SMS_COMMANDS_ACTIVE, (Boolean) ItemStoreUtils.get(smsCommandsActive));
		}
		ConfigSetting<Boolean> useMasterPassword = antiTheftSmsUseMasterPassword;
		// The master-password flag is copied, and its old key removed, only when present.
		if (ItemStoreUtils.contains(useMasterPassword)) {
			ItemStoreUtils.set(FeatureId.SMS_USE_MASTER_PASSWORD, (Boolean) ItemStoreUtils.get(useMasterPassword));
			settingsStore().remove(useMasterPassword);
		}
		settingsStore().remove(antiTheftSmsCommandsShownInPremium);
	}

	public final void migrateTrustedFriends() {
		ConfigSetting<NotificationSettings> list = antiTheftTrustedFriendsList;
		if (ItemStoreUtils.contains(list)) {
			// Legacy entries are read as generic ServerEntry records. The fields under "10000" and
			// "10001" become the constructor arguments, and "10002" becomes the notification flag,
			// of a NotificationSettings. The rebuilt list is written under the new trusted-contact
			// key.
			List<ServerEntry> contentEntity2 = settingsStore().readList(list);
			ArrayList arrayList = new ArrayList(contentEntity2.size());
			Iterator<ServerEntry> it = contentEntity2.iterator();
			while (it.hasNext()) {
				ServerEntry contentEntity = it.next();
				NotificationSettings contact = new NotificationSettings(contentEntity.getString("10000"), contentEntity.getStringList("10001"));
				contact.setNotifications(contentEntity.getBoolean("10002"));
				arrayList.add(contact);
			}
			settingsStore().writeList(AntitheftSettings2.TRUSTED_CONTACT_LIST, arrayList);
		}
		// The trusted-friends active flag is removed whether or not a list existed.
		settingsStore().remove(antiTheftActiveTrustedFriends);
	}

	public final void migrateTrustedFriendsLegacy() {
		// Reads and writes the same key, so the stored list is re-serialized in place as SimInfo
		// objects built from fields "10000" and "10001".
		ConfigSetting<SimInfo> antiTheftTrustedSimList = AntitheftSettings2.TRUSTED_SIM_LIST;
		if (ItemStoreUtils.contains(antiTheftTrustedSimList)) {
			List<ServerEntry> contentEntity2 = settingsStore().readList(antiTheftTrustedSimList);
			ArrayList arrayList = new ArrayList(contentEntity2.size());
			for (ServerEntry contentEntity : contentEntity2) {
				arrayList.add(new SimInfo(contentEntity.getString("10000"), contentEntity.getString("10001")));
			}
			settingsStore().writeList(AntitheftSettings2.TRUSTED_SIM_LIST, arrayList);
		}
	}
}
