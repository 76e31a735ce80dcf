/*
 * Abstract base that holds an enabled flag, false by default, and declares an abstract matches
 * test for subclasses.
 */
package unnamed;

public abstract class ToggleHolder
{

    public boolean enabled = false;

    public abstract boolean matches(Object item);

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
