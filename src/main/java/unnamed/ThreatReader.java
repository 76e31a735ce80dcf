package unnamed;

/**
 * Source of a ServerEntry read back when restoring listed values.
 */
public interface ThreatReader extends ResultSource {

    ServerEntry getData();
}
