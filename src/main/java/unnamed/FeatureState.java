package unnamed;

public class FeatureState implements ToggleStatus {
    public final boolean active;
    public final boolean visible;

    public FeatureState(boolean active, boolean visible) {
        this.active = active;
        this.visible = visible;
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
