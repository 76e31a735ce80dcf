/*
 * Stateless singleton ComponentFactory that builds its component by passing the registry to a
 * static creation method of TransportRegistrar.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentFactory {
  public static final TransportComponentFactory INSTANCE = new TransportComponentFactory();

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentRegistry componentRegistry) {
    return TransportRegistrar._lambda$getComponents$0(componentRegistry);
  }
}
