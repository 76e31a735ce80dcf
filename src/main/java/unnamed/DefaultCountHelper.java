/*
 * Returns zero for any source and value; neither argument is read.
 */
package unnamed;

public final class DefaultCountHelper {
  public static int defaultCount(CountSource source, int value) {
    return 0;
  }
}
