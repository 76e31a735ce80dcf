/*
 * Scoped task that, when executed, posts the clear-feature scan action to the app event bus.
 */
package unnamed;

public class ClearFeatureStep extends BaseScopedTask {
    @Override
    public void execute() {
        AppEventBus.send(ScanActions.CLEAR_FEATURE);
    }
}
