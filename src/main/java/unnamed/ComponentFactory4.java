/*
 * A provider that builds a new ComponentImpl from nine injected providers on every get() call. The
 * context, config, service registry, client, repository and token providers are resolved at get()
 * time. The file transfer service and both executors are passed wrapped by LazyProviders.lazy
 * rather than resolved.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Provider3 is used raw here, which is why get() is declared to return Object.
 */
public final class ComponentFactory4 implements Provider3 {
  public final Provider3<Context> contextProvider;

  public final Provider3<IndexedTarget> configProvider;

  public final Provider3<ServiceRegistry> serviceProvider;

  public final Provider3<FileTransferService> requestProvider;

  public final Provider3<ProbabilityTable> clientProvider;

  public final Provider3<RequestRepository> repositoryProvider;

  public final Provider3<ExtrasHolder> tokenProvider;

  public final Provider3<Executor> blockingExecutor;

  public final Provider3<Executor> lightExecutor;

  public ComponentFactory4(Provider3<Context> contextProvider,
      Provider3<IndexedTarget> configProvider, Provider3<ServiceRegistry> serviceProvider,
      Provider3<FileTransferService> requestProvider,
      Provider3<ProbabilityTable> clientProvider,
      Provider3<RequestRepository> repositoryProvider, Provider3<ExtrasHolder> tokenProvider,
      Provider3<Executor> blockingExecutor, Provider3<Executor> lightExecutor) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.blockingExecutor = blockingExecutor;
    this.lightExecutor = lightExecutor;
  }

  @Override
  public final Object get() {
    // The context provider is cast to ContextProvider before its get() is called. A context
    // provider of any other Provider3 type fails here with ClassCastException.
    return new ComponentImpl(((ContextProvider) contextProvider).get(), configProvider.get(), serviceProvider.get(), LazyProviders.lazy(requestProvider), clientProvider.get(), repositoryProvider.get(), tokenProvider.get(), LazyProviders.lazy(blockingExecutor), LazyProviders.lazy(lightExecutor));
  }
}
