package unnamed;

import android.content.Context;

import com.quanorix.commoncore.core.broadcast.ReceiverRegistry;

import dagger.internal.DaggerGenerated;

/**
 * Each call returns a new registry for the given context.
 */
@DaggerGenerated
public final class ContextHandleFactory {
  public static ReceiverRegistry create(Context context) {
    return new ReceiverRegistry(context);
  }
}
