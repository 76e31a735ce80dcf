/*
 * Holds at most one action for each outcome. The setters return the request so calls can be
 * chained. notifyResult runs the matching action, and nothing happens when that outcome's action
 * was never set.
 */
package unnamed;

/**
 * What a screen does once the permissions of one feature are granted or refused.
 */
public class PermissionRequest {
    public final WizardSettingsSection section;
    public Runnable grantedAction;
    public Runnable deniedAction;

    public PermissionRequest(WizardSettingsSection section) {
        this.section = section;
    }

    public WizardSettingsSection getSection() {
        return section;
    }

    /**
     * Replaces any action set earlier, so the last one set is the one that runs.
     */
    public PermissionRequest onGranted(Runnable action) {
        this.grantedAction = action;
        return this;
    }

    public PermissionRequest onDenied(Runnable action) {
        this.deniedAction = action;
        return this;
    }

    public void notifyResult(boolean granted) {
        Runnable action = granted ? grantedAction : deniedAction;
        if (action != null) {
            action.run();
        }
    }
}
