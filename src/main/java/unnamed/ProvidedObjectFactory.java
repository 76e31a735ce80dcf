package unnamed;

/**
 * Returns a new ProvidedObject on every get call. Nothing is cached.
 */
public final class ProvidedObjectFactory implements InstanceSupplier {
  @Override
  public final Object get() {
    return newInstance();
  }

  public static ProvidedObject newInstance() {
    return new ProvidedObject();
  }
}
