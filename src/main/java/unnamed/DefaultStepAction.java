/*
 * Task whose execution only posts the step-done event to the event bus.
 */
package unnamed;

public class DefaultStepAction extends BaseScopedTask {

    @Override
    public void execute() {
        EventBus2.post(BaseSettings.STEP_DONE);
    }
}
