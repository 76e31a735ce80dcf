package unnamed;

public final class ProviderFactory3
  implements Provider4
{
  public final Provider4<FileTransferService> provider;
  
  public ProviderFactory3(Provider4<FileTransferService> paramProvider)
  {
    provider = paramProvider;
  }
  
  @Override
  public final Object get()
  {
    // Each call creates a new holder around a new lazy wrapper.
    LazyValue lazy = LazyProviders.lazy(provider);
    return new FileTransferServiceHolder(lazy);
  }
}
