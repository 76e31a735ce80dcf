/*
 * Subclass of ViewBase that declares no members of its own.
 */
package unnamed;

public class ViewComponent extends ViewBase {
}
