package unnamed;

import java.util.Objects;

/**
 * Static argument and state checks that throw at once when the condition does not hold.
 */
public final class Preconditions {
  /**
   * Checks whether expression is true.
   * @throws IllegalArgumentException with the given message if it is not
   */
  public static void checkArgument(boolean expression, String message) {
    if (!expression) {
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * Checks for null references.
   */
  public static <T> T checkNotNull(T reference) {
    // A null reference throws NullPointerException; otherwise the same reference is returned, for
    // use inline.
    Objects.requireNonNull(reference);
    return reference;
  }

  /**
   * Checks for null references.
   */
  public static <T> T checkNotNull(T reference, String message) {
    Objects.requireNonNull(reference, message);
    return reference;
  }

  /**
   * Checks whether expression is true.
   * @throws IllegalStateException with the given message if it is not
   */
  public static void checkState(boolean expression, String message) {
    if (!expression) {
      throw new IllegalStateException(message);
    }
  }
}
