/*
 * Mutable holder that carries a single boolean flag by reference.
 */
package unnamed;

public final class BooleanHolder2 {
  public boolean enabled;

  public BooleanHolder2(boolean z) {
    this.enabled = z;
  }
}
