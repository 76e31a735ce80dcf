/*
 * Severity levels whose labels are their own names; fromLabel returns the level whose label equals
 * the input, and ERROR for unknown or null labels.
 */
package unnamed;

public enum Severity {
    NORMAL("NORMAL"),
    WARNING("WARNING"),
    ERROR("ERROR");

    public final String label;

    Severity(String label) {
        this.label = label;
    }

    public static Severity fromLabel(String label) {
        Severity severity = Severity.ERROR;
        for (Severity s : values()) {
            if (s.label.equals(label)) {
                severity = s;
            }
        }
        return severity;
    }
}
