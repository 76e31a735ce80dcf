/*
 * Hilt builder for ServiceComponent that binds the given Service instance so the component's graph
 * can inject it.
 */
package unnamed;

import android.app.Service;

import dagger.BindsInstance;
import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ServiceComponentBuilder
{
  ServiceComponentBuilder bindService(@BindsInstance Service service);

  ServiceComponent build();
}
