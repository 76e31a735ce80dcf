package unnamed;

/**
 * Source of a DataBundle read back when restoring listed values.
 */
public interface ThreatReader extends ResultSource {

    DataBundle getData();
}
