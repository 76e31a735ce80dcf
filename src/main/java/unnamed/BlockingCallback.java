package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * A callback that lets {@link #await} block until the call completes,
 * successfully or unsuccessfully.
 */
public final class BlockingCallback implements ResultCallback15, OnCompleteCallback {

  /**
   * A count of one means the first success or failure releases await, and further calls change
   * nothing. The result and exception are discarded.
   */
  public final CountDownLatch latch = new CountDownLatch(1);

  /**
   * The marker argument is ignored.
   */
  public BlockingCallback(byte[] marker) {
  }

  public final void await() throws InterruptedException {
    latch.await();
  }

  @Override
  public final void onSuccess(Object result) {
    latch.countDown();
  }

  @Override
  public final void onFailure(Exception e) {
    latch.countDown();
  }
}
