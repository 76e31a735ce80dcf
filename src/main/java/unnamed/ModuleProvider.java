/*
 * Extends Controller with getters returning a FragmentHostActivity, a BooleanCallback and a
 * TaskScheduler.
 */
package unnamed;

public interface ModuleProvider extends Controller {

    FragmentHostActivity getSettings();

    BooleanCallback getNetwork();

    TaskScheduler getScheduler();
}
