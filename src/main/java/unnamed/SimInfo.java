/*
 * Describes a SIM card by its name and IMSI, both stored in a ServerEntry, plus a slot number
 * exposed as the ReadyState state. The ReadyState callbacks hand out the store object itself or
 * replace it with incoming data. Equality compares name and IMSI only.
 */
package unnamed;

public class SimInfo implements ReadyState {

    static {
        // Created once when the class loads; the instance is not kept.
        new SimInfo("", "");
    }


    //region Field
    public ServerEntry store = new ServerEntry();

    public int slot;
    //endregion


    //region Getters
    public String getImsi() {
        return store.getString("imsi");
    }

    public String getName() {
        return store.getString("name");
    }

    @Override
    public int getState() {
        // The slot number serves as the ReadyState state.
        return slot;
    }
    //endregion

    //region Setters
    public void setImsi(String imsi) {
        store.putString("imsi", imsi);
    }

    public void setName(String name) {
        store.putString("name", name);
    }

    @Override
    public void setState(int slot) {
        this.slot = slot;
    }
    //endregion

    public SimInfo() {
    }

    public SimInfo(String name, String imsi) {
        setName(name);
        setImsi(imsi);
    }

    @Override
    public SimInfo clone() {
        SimInfo simInfo = new SimInfo();
        // The clone gets store.clone() instead of the same store object, so setters on the clone
        // write to that copy.
        simInfo.store = store.clone();
        simInfo.slot = slot;
        return simInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SimInfo)) {
            return false;
        } else {
            SimInfo simInfo = (SimInfo) o;
            // The slot is not compared, so the same SIM seen in different slots counts as equal.
            return getImsi().equals(simInfo.getImsi()) && getName().equals(simInfo.getName());
        }
    }

    @Override
    public void addCallback(ResultCallback11 resultCallback) {
        // Passes the live store object to the callback.
        resultCallback.onResult(store);
    }

    @Override
    public void removeCallback(ThreatReader payloadSource) {
        // Replaces the whole store, so the name and IMSI now come from the incoming entry. The
        // slot is not touched.
        store = payloadSource.getData();
    }
}
