package unnamed;

/**
 * Tracks the largest average of two consecutive values, capped at the ceiling.
 */
public class MaxEstimator {
  public double maxValue;
  public double lastValue;
  public double ceiling;

  public MaxEstimator() {
    this(1);
  }

  public MaxEstimator(double ceiling) {
    this.ceiling = ceiling;
  }

  /**
   * Reaching the ceiling sets the max to it outright. Otherwise, with lastValue 0.2 and newValue
   * 0.6, the average 0.4 replaces the max if not smaller. The first call averages with 0.
   */
  public double update(double newValue) {
    if (newValue >= ceiling) {
      maxValue = ceiling;
    } else {
      double potentialMax = (lastValue + newValue) / 2;
      if (potentialMax >= maxValue) {
        maxValue = potentialMax;
      }
    }
    lastValue = newValue;
    return maxValue;
  }
}
