package unnamed;

/**
 * Base of the listeners that are handed two numbers: the versions of a migration, or the range of a
 * change. Subclasses implement {@link ChangeListener#onChange(int, int)}.
 */
public abstract class AntivirusModuleBase implements ChangeListener {
    public SettingsRepository settingsStore() {
        return ServiceLocator.getComponent(SettingsRepository.class);
    }

    public SettingsRepository getSettingsStore() {
        return settingsStore();
    }

    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return ServiceLocator.getComponent(cls);
    }
}
