/*
 * Immutable pair of a network type and a mobile subtype, either of which may be null. It has value
 * equality, a hash and a readable toString. The nested b is a mutable builder whose setters return
 * itself and whose c() creates the pair.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class he7 extends fg7 {

  public final fg7.c a;
  public final fg7.b b;

  public he7(fg7.c networkType, fg7.b mobileSubtype) {
    a = networkType;
    b = mobileSubtype;
  }

  @Nullable
  public fg7.b b() {
    return b;
  }

  @Nullable
  public fg7.c c() {
    return a;
  }

  @Override
  public boolean equals(Object o) {
    // Fields are compared with a null check on each side, so two null network types count as
    // equal.
    if (o == this) {
      return true;
    }
    if (o instanceof fg7) {
      he7 that = (he7) o;
      return (a == null ? that.a == null : a.equals(that.a))
          && (b == null ? that.b == null : b.equals(that.b));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash, or 0 for null, is mixed with the multiplier 1000003. When both fields are
    // null, the result is 1000003 squared, wrapped to an int.
    int hash = ((a == null ? 0 : a.hashCode()) ^ 1000003) * 1000003;
    return hash ^ (b == null ? 0 : b.hashCode());
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{networkType=" + a + ", mobileSubtype=" + b + "}";
  }

  public static final class b extends fg7.a {
    public fg7.c a;
    public fg7.b b;

    @Override
    public fg7.a a(@Nullable fg7.b mobileSubtype) {
      b = mobileSubtype;
      return this;
    }

    @Override
    public fg7.a b(@Nullable fg7.c networkType) {
      a = networkType;
      return this;
    }

    /**
     * Each call creates a new pair from the builder's current values, so the builder can be
     * changed and reused afterward.
     */
    @Override
    public fg7 c() {
      return new he7(a, b);
    }
  }
}
