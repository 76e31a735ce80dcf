/*
 * Page type that adds nothing to ResourceHolder.
 */
package unnamed;

public class DefaultPage extends ResourceHolder {
}
