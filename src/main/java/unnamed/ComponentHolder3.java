package unnamed;

import android.content.Context;

public class ComponentHolder3
  implements NotificationHandler, ComponentContainer
{
  public <T extends AppSettings2> T getComponent(Class<T> paramClass)
  {
    // Looks up the AppSettings2 provider whatever class is passed; the cast to T is unchecked.
    return (T)getProvider(AppSettings2.class);
  }
  
  @Override
  public ComponentScope getComponentRoot()
  {
    // Every lookup below delegates to ComponentContainers with this holder as the container.
    return ComponentContainers.getComponentRoot(this);
  }
  
  public <T> T resolve(SettingKey<T> key)
  {
    // Resolves the key through the AppSettings2 component.
    return getComponent(AppSettings2.class).get(key);
  }
  
  @Override
  public Context getApplicationContext()
  {
    return ComponentContainers.getApplicationContext(this);
  }
  
  @Override
  public AppComponent findComponent(Class paramClass)
  {
    return ComponentContainers.findComponent(this, paramClass);
  }
  
  @Override
  public AppComponent getController(Class paramClass)
  {
    return ComponentContainers.getController(this, paramClass);
  }
  
  @Override
  public AppComponent getModule(Class paramClass)
  {
    return ComponentContainers.getModule(this, paramClass);
  }
  
  @Override
  public AppComponent getProvider(Class paramClass)
  {
    return ComponentContainers.getProvider(this, paramClass);
  }
}
