package unnamed;

/**
 * A versioned agreement: its label (which document) and its priority (the document's version);
 * 0 or below means nothing was accepted.
 */
public class PrioritizedLabel {
    public final int priority;
    public final String label;

    public PrioritizedLabel(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Compares the versions only; a null other counts as no version.
     */
    public boolean isAtLeast(PrioritizedLabel other) {
        return other == null || priority >= other.priority;
    }
}
