/*
 * Toggle implementation that adds nothing to DispatchingTask; the constructor passes both
 * arguments straight to the superclass.
 */
package unnamed;

public class NamedToggle extends DispatchingTask implements Toggle
{

    public NamedToggle(String sourceHint, boolean trackInterval)
    {
        super(sourceHint, trackInterval);
    }

}
