/*
 * Combines AbstractHelper's base behavior with the HelperContract interface and adds no members.
 */
package unnamed;

public abstract class BaseHelper extends AbstractHelper implements HelperContract {
}
