/*
 * Task type that adds nothing to TaskBase and inherits all of its behaviour.
 */
package unnamed;

public class ExtendedTask extends TaskBase {
}
