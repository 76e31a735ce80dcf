/*
 * Immutable key pairing a non-null name with a timestamp. Two keys are equal only when both parts
 * match, and the hash combines the same two parts.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

public final class StringLongKey {
  public final String name;
  public final long timestamp;

  @VisibleForTesting
  public StringLongKey(String name, long timestamp) {
    // Throws at construction on a null name, so equals can call name.equals without a null check.
    this.name = com.google.android.gms.common.internal.Preconditions.checkNotNull(name);
    this.timestamp = timestamp;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof StringLongKey)) {
      return false;
    }
    StringLongKey other = (StringLongKey) obj;
    return timestamp == other.timestamp && name.equals(other.name);
  }

  public final int hashCode() {
    return ObjectHelper.hash(name, timestamp);
  }

  public static long getTimestamp(StringLongKey key) {
    return key.timestamp;
  }
}
