package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * Settings read by the remote configuration sync; the module hub offers it to its components.
 * Not scoped: each injection builds a new one over the shared settings repository.
 */
public class UsageDataSettings implements HiltScreenComponent {
    public final SettingsRepository settings;

    @Inject
    public UsageDataSettings(@NonNull SettingsRepository settings) {
        this.settings = settings;
    }
}
