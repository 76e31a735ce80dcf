/*
 * Wizard step that keeps a stored name and a default name under two CacheStore keys and resolves
 * the name to use, preferring the stored one. Every component lookup delegates to
 * LegacyExtensionsKt helpers with this object as the receiver, so the step needs nothing injected
 * through fields.
 */
package unnamed;

import android.content.Context;

/**
 * Wizard step storing a name in CacheStore, with a default value behind the stored one.
 */
public class SettingsStore implements LegacyWizardStep, ComponentHolder2 {

  public String getName() {
    String str = getStoredName();
    // A stored "Kitchen" is returned directly without reading the default; a stored value that
    // StringUtils.isBlank rejects falls through to the default name instead.
    if (!StringUtils.isBlank(str)) {
      return str;
    }
    return getDefaultName();
  }

  public String getDefaultName() {
    return getComponent(CacheStore.class).getValue(
        ConfigurationKey.defaultNameKey
    );
  }

  public void setStoredName(String name) {
    // Writing here changes what getName returns. setDefaultName has no effect on getName once a
    // non-blank stored name exists.
    getComponent(CacheStore.class).setValue(ConfigurationKey.storedNameKey, name);
  }

  public String getStoredName() {
    return getComponent(CacheStore.class).getValue(
            ConfigurationKey.storedNameKey
    );
  }

  @Override
  public Class<? extends LegacyWizardStep> getStepClass() {
    return SettingsStore.class;
  }

  public void setDefaultName(String name) {
    getComponent(CacheStore.class).setValue(
        ConfigurationKey.defaultNameKey, name
    );
  }

  public ComponentHolder getComponentHolder() {
      return LegacyExtensionsKt.getEnvironment(this);
  }

  @Override
  public <T extends ObjectResolver> T getComponent(Class<T> clazz) {
      // All CacheStore reads and writes in this step go through this lookup.
      return LegacyExtensionsKt.getComponent(this, clazz);
  }

  @Override
  public Context getApplicationContext() {
      return LegacyExtensionsKt.getContext(this);
  }

  public <T extends ObjectResolver> T getOptional(Class<T> clazz) {
      return LegacyExtensionsKt.getRepository(this, clazz);
  }

  public <T extends ObjectResolver> T getSingleton(Class<T> clazz) {
      return LegacyExtensionsKt.getSettingsComponent(this, clazz);
  }

  public <T extends ObjectResolver> T getProvider(Class<T> clazz) {
      return LegacyExtensionsKt.getCallComponent(this, clazz);
  }
}
