/*
 * Yields ints from first toward last by step, ending when the returned value equals last.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends ho3 {
  public final int step;
  public final int last;
  public boolean hasNextValue;
  public int nextValue;

  public IntRangeIterator(int first, int last, int step) {
    this.step = step;
    this.last = last;
    boolean hasElements = true;
    // The range is empty when a positive step starts above last, or a non-positive step starts
    // below it; for step 2, first 5 and last 1, nothing is yielded.
    if (step <= 0 ? first < last : first > last) {
      hasElements = false;
    }
    this.hasNextValue = hasElements;
    // An empty range parks nextValue at last, so the first b() call takes the equality branch with
    // hasNextValue false and throws NoSuchElementException.
    this.nextValue = !hasElements ? last : first;
  }

  @Override
  public boolean hasNext() {
    return this.hasNextValue;
  }

  @Override
  public int b() {
    int value = this.nextValue;
    // The end is found by equality, so last must lie a whole number of steps from first: first 1,
    // last 5, step 2 yields 1, 3, 5.
    if (value == this.last) {
      if (this.hasNextValue) {
        this.hasNextValue = false;
      } else {
        throw new NoSuchElementException();
      }
    } else {
      this.nextValue = this.step + value;
    }
    return value;
  }
}
