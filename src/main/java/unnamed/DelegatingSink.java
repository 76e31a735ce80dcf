package unnamed;

import java.io.IOException;

import okio.Timeout;

/**
 * A {@link Source} which forwards calls to another {@link Source}.
 */
public abstract class DelegatingSink implements Source {
  public final Source delegate;

  /**
   * A null delegate is rejected here, so the forwarding methods need no null check.
   */
  public DelegatingSink(Source delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  /** Returns the source delegate. */
  public final Source getDelegate() {
    return delegate;
  }

  @Override public void close() throws IOException {
    delegate.close();
  }

  @Override public Timeout timeout() {
    return delegate.timeout();
  }

  /**
   * Gives the subclass's simple name followed by the delegate's own text in parentheses.
   */
  @Override public String toString() {
    return getClass().getSimpleName() + "(" + delegate.toString() + ")";
  }
}
