package unnamed;

/**
 * Presenter shown beside a wizard step. It gets the step's controller when first shown and again
 * for each later step that names the same presenter class.
 */
public abstract class WizardPresenter implements Switchable, TaskScheduler {
    public abstract void init(ModuleProvider controller);

    public abstract void update(ModuleProvider controller);
}
