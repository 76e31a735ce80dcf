/*
 * Detected threat record that writes its threat text, id and application flag into a ServerEntry
 * for a callback, and restores those three fields from a ThreatReader's data. The id also serves
 * as hash, identifier and name. The path is a non-blank custom name when one is set, and the id
 * otherwise. The level only stores what setState was given, and neither customName nor level takes
 * part in the serialised form.
 */
package unnamed;

/**
 * A detected threat.
 */
public class ThreatItem implements ScanResultInfo, ReadyState {

    public String threat;
    public String id;
    public String customName;
    public boolean application;
    public int level;

    public ThreatItem() {
    }

    /**
     * Constructor.
     * @param id Id
     * @param threat Threat
     * @param application Is it Application
     */
    public ThreatItem(String id, String threat, boolean application) {
        this.threat = threat;
        this.id = id;
        this.application = application;
    }

    @Override
    public void addCallback(ResultCallback11 callback) {
        ServerEntry pi = new ServerEntry();
        pi.putString("threat", threat);
        pi.putString("id", id);
        pi.putBoolean("isApplication", application);

        callback.onResult(pi);
    }

    @Override
    public void removeCallback(ThreatReader dataPackage) {
        ServerEntry data = dataPackage.getData();

        threat = data.getString("threat");
        id = data.getString("id");
        application = data.getBoolean("isApplication");
    }

    /**
     * Reports the application flag as the infected state.
     */
    @Override
    public boolean isInfected() {
        return application;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public String getPath() {
        return !StringUtils.isBlank(customName) ? customName : id;
    }

    @Override
    public String getHash() {
        return id;
    }

    @Override
    public String getDetails() {
        return threat;
    }

    public String getIdentifier() {
        return id;
    }

    @Override
    public ThreatType getStatus() {
        // Parsed from the stored threat text on every call.
        return ThreatType.parse(threat);
    }

    @Override
    public void setState(int level) {
        this.level = level;
    }

    @Override
    public int getState() {
        return level;
    }

    @Override
    public String getName() {
        return id;
    }
}
