/*
 * Subclasses its parent without adding or changing any members.
 */
package unnamed;

public class RevealLayout extends com.google.android.material.circularreveal.b {
}
