/*
 * Provider that returns the executor from ExecutorModule; Dagger's checkNotNull throws a
 * NullPointerException with the given message if the module returns null.
 */
package unnamed;

import javax.inject.Provider;
import java.util.concurrent.Executor;

public final class ExecutorFactory2 implements Provider<Executor> {
  public static final ExecutorFactory2 INSTANCE = new ExecutorFactory2();

  @Override
  public Executor get() {
    return provideExecutor();
  }

  public static ExecutorFactory2 getInstance() {
    return INSTANCE;
  }

  public static Executor provideExecutor() {
    return dagger.internal.Preconditions.checkNotNull(ExecutorModule.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
