package unnamed;

public class FeatureState implements ToggleStatus {
    public final boolean active;
    public final boolean visible;

    public FeatureState(boolean active, boolean visible) {
        this.active = active;
        this.visible = visible;
    }

    /**
     * Visible unless told otherwise: the one caller that wants a hidden state passes false.
     */
    public FeatureState(boolean active) {
        this(active, true);
    }

    @Override
    public boolean isInactive() {
        return !active;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isActive() {
        return active;
    }
}
