/*
 * Runs by handing the next task to its owner through BoundService.dispatch. The callback is passed
 * on to BaseTask.
 */
package unnamed;

public final class ChainedTask extends BaseTask
{

    public final BoundService owner;

    public final BaseTask next;

    public ChainedTask( BoundService owner, ResultCallback13 callback,
            BaseTask next )
    {
        super( callback );
        this.owner = owner;
        this.next = next;
    }

    @Override
    public final void run()
    {
        BoundService.dispatch( owner, next );
    }

}
