package unnamed;

import android.os.Trace;

/**
 * A named system trace section, open from construction until finish().
 */
public class TraceSection {
    /** The platform refuses section names longer than this. */
    public static final int MAX_NAME_LENGTH = 127;

    public TraceSection(String name) {
        Trace.beginSection(name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name);
    }

    public void finish() {
        Trace.endSection();
    }
}
