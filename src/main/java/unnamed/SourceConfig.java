package unnamed;

/**
 * An on-demand action sent by the server: its type, sequence number, parameters and value.
 */
public class SourceConfig {
    public final String type;
    public final long sequenceNumber;
    public String params;
    public String value;

    public SourceConfig(String type, long sequenceNumber) {
        this.type = type;
        this.sequenceNumber = sequenceNumber;
    }

    public String getType() {
        return type;
    }

    /** The sequence number, which orders the actions received. */
    public long getTimestamp() {
        return sequenceNumber;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
