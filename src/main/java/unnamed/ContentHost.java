package unnamed;

/**
 * A wizard step shown by {@link WizardFragment}: it receives the wizard's controller and is
 * offered the wizard's events first.
 */
public interface ContentHost {

    /**
     * @return true when the step handled the event
     */
    boolean dispatchEvent(EventType event);

    void setController(WizardFragment.WizardController controller);
}
