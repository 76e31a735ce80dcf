package unnamed;

/**
 * One A/B experiment: when the remote configuration arrives, the variant assigned under the
 * experiment's name is handed to {@link #onVariantAssigned}.
 */
public abstract class ControllerListener {

    public abstract String getExperimentName();

    public abstract void onVariantAssigned(String variantName);

    /**
     * No variant is assigned while the configuration holds none for this experiment.
     */
    public void onEvent(RemoteConfigWrapper config) {
        String variant = config.getString(getExperimentName());
        if (!StringUtils.isBlank(variant)) {
            onVariantAssigned(variant);
        }
    }

    public void onRelease() {
    }

    public ComponentHolder getComponentHolder() {
        return ProviderHolder.getProvider();
    }
}
