package unnamed;

/**
 * {@link SuppressionStrategy} which does not attempt to suppress the subsequent {@code
 * Throwable} into the source {@code Throwable}.
 */
public final class NoOpSuppressionHandler extends SuppressionStrategy {
  /**
   * subsequent is dropped and is never added to caught's suppressed list.
   */
  @Override
  public final void suppress(Throwable caught, Throwable subsequent) {
    // No-op.
  }
}
