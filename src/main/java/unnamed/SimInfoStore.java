package unnamed;

import java.util.List;

/**
 * Stores info about sim information.
 */
public interface SimInfoStore extends LegacyWizardStep {
    /**
     * Receives information about current SIM card state.
     *
     * @param info sim card state
     */
    void onSimStateReceived(SimInfo info);

    /**
     * Adds sim info to storage.
     *
     * @param info the info to add
     */
    void addSimInfo(SimInfo info);

    /**
     * Returns how many sims was used since last restart
     */
    int getSimCount();

    /***
     * Clears stored sims
     */
    void clearSims();

    /**
     * Returns formated sim info of current sim
     */
    String getCurrentSimInfo();

    /**
     * Returns formated sim info of specified sim
     */
    SimInfo getSimInfo(int position);

    /**
     * Returns list of stored sims
     */
    List<SimInfo> getStoredSims();

    /**
     * Returns imei of current sim
     */
    String getImei();

    /**
     * Returns true if device is secured
     */
    boolean isSecured();

    /**
     * Returns the number of the sim currently attached
     */
    String getCurrentSimNumber();

    /**
     * @return true if secured sim card in in use by system
     */
    boolean isSecuredSimInUse();

    /**
     * Sets secured sim card info
     */
    void setSecuredSim(String iccid);

    /**
     * @return true when some unsecured sim card saved - imsi changed
     */
    boolean hasUnsecuredSim();
}
