/*
 * Produces retry delays that grow with random jitter. Each nextDelay returns the current delay
 * plus jitter, then multiplies the current delay by multiplier, capped at maxDelay. reset restarts
 * from initialDelay. The defaults are one minute, one day in milliseconds, and doubling.
 */
package unnamed;

import java.util.Random;

public class ExponentialBackoff {
    public final int initialDelay;
    public final int maxDelay;
    public final int multiplier;
    public final Random random;
    public int currentDelay;

    public ExponentialBackoff(int initialDelay, int maxDelay, int multiplier) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.multiplier = multiplier;
        this.random = new Random();
        this.currentDelay = initialDelay;
    }

    /**
     * With the defaults, the first call returns 60000 to 119999, the next 120000 plus jitter, and
     * so on. initialDelay must be positive, because Random.nextInt throws for a bound of zero or
     * less.
     */
    public int nextDelay() {
        // Current delay plus random jitter; the next delay grows up to maxDelay
        int delay = currentDelay + random.nextInt(initialDelay);
        currentDelay = Math.min(currentDelay * multiplier, maxDelay);
        return delay;
    }

    public void reset() {
        currentDelay = initialDelay;
    }

    public ExponentialBackoff() {
        this(60000, 86400 * 1000, 2);
    }
}
