/*
 * Provider that, on each get, wraps the FileTransferService provider lazily and returns a new
 * FileTransferServiceHolder around it.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderFactory3
  implements Provider
{
  public final Provider<FileTransferService> provider;
  
  public ProviderFactory3(Provider<FileTransferService> paramProvider)
  {
    provider = paramProvider;
  }
  
  @Override
  public final Object get()
  {
    LazyValue lazy = LazyProviders.lazy(provider);
    return new FileTransferServiceHolder(lazy);
  }
}
