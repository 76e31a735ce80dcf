/*
 * Holds a key and three stores, and passes each listener callback on to all three. A state change
 * toggles their deal-dependent activation modes, and a message is handed to each store with the
 * key.
 */
package unnamed;

import unnamed.FeatureRegistry.Feature.ActivationMode;

public class SessionConfig implements StatusListener2 {
    public static SessionConfig EMPTY = new SessionConfig("");
    public String key;
    public DealConfig primaryStore = new DealConfig();
    public StringResources secondaryStore = new StringResources();
    public SupportContactConfig tertiaryStore = new SupportContactConfig();

    public SessionConfig(String str) {
        this.key = str;
    }

    public DealConfig getPrimaryStore() {
        return this.primaryStore;
    }

    public StringResources getSecondaryStore() {
        return this.secondaryStore;
    }

    public SupportContactConfig getTertiaryStore() {
        return this.tertiaryStore;
    }

    @Override
    public void onStateChanged(boolean z) {
        // The two modes are always set as opposites: z = true enables WHEN_DEAL_IS_ACTIVE and
        // disables WHEN_DEAL_IS_NOT_ACTIVE in every store, and z = false does the reverse.
        this.primaryStore.setModeEnabled(ActivationMode.WHEN_DEAL_IS_ACTIVE, z);
        this.secondaryStore.setModeEnabled(ActivationMode.WHEN_DEAL_IS_ACTIVE, z);
        this.tertiaryStore.setModeEnabled(ActivationMode.WHEN_DEAL_IS_ACTIVE, z);
        this.primaryStore.setModeEnabled(ActivationMode.WHEN_DEAL_IS_NOT_ACTIVE, !z);
        this.secondaryStore.setModeEnabled(ActivationMode.WHEN_DEAL_IS_NOT_ACTIVE, !z);
        this.tertiaryStore.setModeEnabled(ActivationMode.WHEN_DEAL_IS_NOT_ACTIVE, !z);
    }

    @Override
    public void onMessage(String str) {
        // A message reaching the shared EMPTY instance is logged with a trace but not rejected, so
        // the stores below are still fed.
        if (this == EMPTY) {
            Logger2.logErrorWithTrace(SessionConfig.class, "${334}");
        }
        this.primaryStore.handleMessage(this.key, str);
        this.secondaryStore.loadLocalizedResources(this.key, str);
        this.tertiaryStore.loadLocalizedResources(this.key, str);
    }
}
