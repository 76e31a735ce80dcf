package unnamed;

import java.util.Set;

public class TrialSubscriptionConfig extends BaseComponent2 implements LegacyWizardStep {

  public PrefsState trialConfig = PrefsState.INSTANCE;
  public SettingsHolder automaticActivationConfig = SettingsHolder.INSTANCE;

  /**
   * Stores each raw remote string before parsing it, so onInitialize can rebuild the same rules on
   * the next start; a null config changes nothing.
   */
  private void applyRemoteConfig(RemoteConfigWrapper remoteConfig) throws Throwable {
    if (remoteConfig != null) {
      String trialConfigSetting = remoteConfig.getString("gp_trial_subs_config");
      getSettings().setItem(AppSettings4.gpTrialSubConfiguration, trialConfigSetting);
      this.trialConfig = CountryFilterParser.parseCountryRule(trialConfigSetting);

      String autoActivationConfigSetting = remoteConfig.getString("automatic_activation_with_trial_config");
      getSettings().setItem(AppSettings4.autoActivationWithTrialConfiguration, autoActivationConfigSetting);
      automaticActivationConfig = CountryFilterParser.parseCountryFilter(autoActivationConfigSetting);
    }
  }

  /**
   * When visible is true the value must be in the set; otherwise it must be absent. Example: "SK"
   * against {"SK"} gives true if visible, false if not.
   */
  public final boolean matchesConfigList(String value, boolean visible, Set<String> names) {
    return visible ? names.contains(value) : !names.contains(value);
  }

  /**
   * Outside Google Play billing, only the stored flag decides; under Google Play the country
   * filter must also allow the current country code.
   */
  public boolean isTrialAvailable() {
    boolean isTrialAvailable = getSettingsComponent(ComponentHolder3.class).resolve(SettingsKeys.booleanFalseSetting9);
    if (isGooglePlayBilling()) {
      String countryCode = getCallComponent(CountryCodeProvider.class).getCountryCode();
      isTrialAvailable = isTrialAvailable &&
          automaticActivationConfig.isAllowed() &&
          matchesConfigList(countryCode, automaticActivationConfig.isReady(), automaticActivationConfig.getItems());
    }
    return isTrialAvailable;
  }

  public final boolean isGooglePlayBilling() {
    return "GooglePlay".equals(getSettingsComponent(ComponentHolder3.class).resolve(AppSettings2.fallbackLabel));
  }

  public boolean isTrialConfigMatched() {
    String countryCode = getCallComponent(CountryCodeProvider.class).getCountryCode();
    return trialConfig.isEnabled() && matchesConfigList(countryCode, trialConfig.isVisible(), trialConfig.getNotEnoughPremElements());
  }

  public boolean isActivationEnabled() {
    return getSettingsComponent(ComponentHolder3.class).resolve(AppSettings2.featureGFlag);
  }

  @Override public Class<? extends LegacyWizardStep> getStepClass() {
    return TrialSubscriptionConfig.class;
  }

  /**
   * Restores the rules from the last stored remote strings first, then listens for updates only
   * under Google Play billing.
   */
  @Override public void onInitialize() {
    super.onInitialize();
    String trialConfigSetting = getSettings().getItem(AppSettings4.gpTrialSubConfiguration);
    String autoActivationConfigSetting = getSettings().getItem(AppSettings4.autoActivationWithTrialConfiguration);
    this.trialConfig = CountryFilterParser.parseCountryRule(trialConfigSetting);
    this.automaticActivationConfig = CountryFilterParser.parseCountryFilter(autoActivationConfigSetting);
    if (isGooglePlayBilling()) {
      EventSource configurationManager = getCallComponent(EventSource.class);
      TrialSubscriptionConfig self = this;
      configurationManager.getConfigSubject()
          .subscribe(remoteConfig -> self.applyRemoteConfig(remoteConfig));
    }
  }


  public final CacheStore getSettings() {
    return getSettingsComponent(CacheStore.class);
  }
}
