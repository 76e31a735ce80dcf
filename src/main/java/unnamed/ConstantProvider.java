/*
 * Provides two shared ConstantBase instances, enabled and disabled, built through the two
 * constructors; neither constructor sets any state in this class.
 */
package unnamed;

public class ConstantProvider extends ConstantBase {
    public static ConstantBase enabled = new ConstantProvider();
    public static ConstantBase disabled = new ConstantProvider(false);

    public ConstantProvider() {}

    public ConstantProvider(boolean value) {}
}
