/*
 * Base type for any work that runs through one parameterless execute call.
 */
package unnamed;

public abstract class AbstractAction {
    public abstract void execute();
}
