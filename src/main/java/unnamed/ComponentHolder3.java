/*
 * Container that serves component, controller, module and provider lookups by passing itself to
 * LegacyExtensionsKt, and reads settings through the AppSettings2 component. getComponent and
 * resolve both go through getProvider, so each settings read ends in a
 * LegacyExtensionsKt.getComponent call for AppSettings2.
 */
package unnamed;

import android.content.Context;

public class ComponentHolder3
  implements ObjectResolver, ComponentHolder2
{
  /**
   * Fetches AppSettings2 through getProvider and casts it to T; paramClass does not change which
   * component is returned.
   */
  public <T extends ObjectResolver> T getComponent(Class<T> paramClass)
  {
    return (T)getProvider(AppSettings2.class);
  }
  
  public ComponentHolder getComponentRoot()
  {
    // Every lookup below delegates to LegacyExtensionsKt with this holder as the container.
    return LegacyExtensionsKt.getEnvironment(this);
  }
  
  public <T> T resolve(SettingKey<T> key)
  {
    return getComponent(AppSettings2.class).get(key);
  }
  
  @Override
  public Context getApplicationContext() {
      return LegacyExtensionsKt.getContext(this);
  }
  
  public <T extends ObjectResolver> T findComponent(Class<T> paramClass) {
      return LegacyExtensionsKt.getComponent(this, paramClass);
  }
  
  public <T extends ObjectResolver> T getController(Class<T> paramClass) {
      return LegacyExtensionsKt.getComponent(this, paramClass);
  }
  
  public <T extends ObjectResolver> T getModule(Class<T> paramClass) {
      return LegacyExtensionsKt.getComponent(this, paramClass);
  }
  
  public <T extends ObjectResolver> T getProvider(Class<T> paramClass) {
      return LegacyExtensionsKt.getComponent(this, paramClass);
  }
}
