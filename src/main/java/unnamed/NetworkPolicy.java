/*
 * Network policy constants with numeric codes. The constructor ignores its argument, so the codes
 * exist only in valuesByCode.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {
  DEFAULT(0),
  UNMETERED_ONLY(1),
  UNMETERED_OR_DAILY(2),
  FAST_IF_RADIO_AWAKE(3),
  NEVER(4),
  UNRECOGNIZED(-1),
  ;

  NetworkPolicy(int value) {
  }

  /**
   * Looking up a code that is not listed here, such as 5, returns null rather than UNRECOGNIZED.
   */
  public static final SparseArray<NetworkPolicy> valuesByCode;
  static {
    valuesByCode = new SparseArray<NetworkPolicy>();
    valuesByCode.put(0, DEFAULT);
    valuesByCode.put(1, UNMETERED_ONLY);
    valuesByCode.put(2, UNMETERED_OR_DAILY);
    valuesByCode.put(3, FAST_IF_RADIO_AWAKE);
    valuesByCode.put(4, NEVER);
    valuesByCode.put(-1, UNRECOGNIZED);
  }
}
