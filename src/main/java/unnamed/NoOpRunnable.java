package unnamed;

/**
 * A runnable that does nothing.
 */
public final class NoOpRunnable implements Runnable {

  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final Runnable INSTANCE =  new NoOpRunnable();

  @Override
  public final void run() {}
}
