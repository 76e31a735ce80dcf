/*
 * Upgrades stored settings from an older schema version in onChange, where each block tests
 * oldVersion so one call applies every step that version still needs. The fields other than
 * UPDATER_MODULE_LOGS_ENABLED serve only as keys for moving or deleting old entries.
 */
package unnamed;

public class SettingsMigration2 extends AntivirusModuleBase {
  /**
   * Status of enabling logs of updater module
   */
  public static final ConfigSetting<Boolean> UPDATER_MODULE_LOGS_ENABLED =
      new ConfigSetting<>("UPDATER_MODULE_LOGS_ENABLED", Boolean.class, false);

  public final ConfigSetting<String> defaultEmail =
      new ConfigSetting<>("ACTIVATION_DEFAULT_EMAIL", String.class, "");

  public final ConfigSetting<Boolean> usageStatsAgreement =
      new ConfigSetting<>("USAGE_STATS_AGREEMENT", Boolean.class, false);

  public final ConfigSetting<Boolean> offerDisplayed =
      new ConfigSetting<>("OFFERS_CURRENT_OFFER_DISPLAYED", Boolean.class, false);

  public final ConfigSetting<Boolean> ratingDialogCounter =
      new ConfigSetting<>("APP_STORE_RATING_DIALOG_COUNTER", Boolean.class, false);

  public final ConfigSetting<Long> expireSoonLastClicked =
      new ConfigSetting<>("NOTIFICATION_EXPIRE_SOON_LAST_CLICKED", Long.class, 0L);

  public final ConfigSetting<Long> newVersionLastClicked =
      new ConfigSetting<>("NOTIFICATION_NEW_VERSION_LAST_CLICKED", Long.class, 0L);

  public final ConfigSetting<String> defaultProductPrice =
      new ConfigSetting<>("ACTIVATION_DEFAULT_PRODUCT_PRICE", String.class, "");

  public final ConfigSetting<String> versionCheckUpdateInfo =
      new ConfigSetting<>("VERSION_CHECK_UPDATE_INFO_DATA", String.class, "");

  @Override
  public void onChange(int oldVersion, int newVersion) {
    // Example: from version 0 the email is moved, the price list key and the seven listed keys are
    // dropped, the unconsumed transactions flag is set false and the updater log setting is
    // detached; from 5 only the price list removal and the detach run; from 8 nothing happens.
    if (oldVersion == 0) {
      // Migrate email from deprecated key
      migrateEmail();

      removeLegacyKey();

      getSettingsStore().remove(usageStatsAgreement);
      getSettingsStore().remove(offerDisplayed);
      getSettingsStore().remove(ratingDialogCounter);
      getSettingsStore().remove(expireSoonLastClicked);
      getSettingsStore().remove(newVersionLastClicked);
      getSettingsStore().remove(versionCheckUpdateInfo);
      getSettingsStore().remove(defaultProductPrice);
    }

    if (oldVersion == 1) {
      // Migrate email from deprecated key
      migrateEmail();
    }

    if (oldVersion <= 4) {
      getComponent(CacheStore.class)
          .setItem(SettingKeys2.INITIAL_UNCONSUMED_TRANSACTIONS_CHECKED, false);
    }

    if (oldVersion > 0 && oldVersion < 6) {
      removeLegacyKey();
    }

    if (oldVersion < 8) {
      getComponent(CacheStore.class).detach(UPDATER_MODULE_LOGS_ENABLED);
    }
  }

  /**
   * Copies the old email only when USER_EMAIL is blank and the old value is not; only then is the
   * old key removed, so a blank old value stays stored.
   */
  public final void migrateEmail() {
    CacheStore sharedPreferences = getComponent(CacheStore.class);
    if (StringUtils.isBlank(sharedPreferences.getItem(SettingKeys2.USER_EMAIL))) {
      String oldEmail = sharedPreferences.getItem(defaultEmail);
      if (!StringUtils.isBlank(oldEmail)) {
        sharedPreferences.setItem(SettingKeys2.USER_EMAIL, oldEmail);
        getSettingsStore().remove(defaultEmail);
      }
    }
  }

  /**
   * Removes the price list only when present, so a repeated call does nothing further.
   */
  public final void removeLegacyKey() {
    if (getComponent(CacheStore.class).containsKey(SettingKeys2.ACTIVATION_ALL_PRODUCTS_PRICE_LIST)) {
      getComponent(CacheStore.class).removeItem(SettingKeys2.ACTIVATION_ALL_PRODUCTS_PRICE_LIST);
    }
  }
}
