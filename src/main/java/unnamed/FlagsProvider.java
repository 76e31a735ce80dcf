/*
 * Holds the conditional allowed and required flags for the whole app. It loads them from
 * SettingsRepository once at construction and publishes them through a BehaviorSubject. Writes go
 * to the settings first and are then emitted, so subscribers get the new pair and getFlags returns
 * the latest value.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

@Singleton
public class FlagsProvider implements HiltScreenComponent {
    @NonNull
    public final BehaviorSubject<ConditionalFlags> flagsSubject;
    @NonNull
    public final SettingsRepository settings;

    @Inject
    public FlagsProvider(@NonNull SettingsRepository settingsRepository) {
        // The subject is seeded with the loaded flags in the constructor, so it always holds a
        // value before any caller can use it.
        flagsSubject = BehaviorSubject.create();
        settings = settingsRepository;
        flagsSubject.onNext(loadFlags());
    }

    @NonNull
    public final ConditionalFlags loadFlags() {
        // A key that was never written becomes null instead of a default, which keeps "unset"
        // apart from false.
        Boolean valueOrDefault = !settings.hasValue(ConfigurationKey.ALLOWED) ? null : settings.getValue3(ConfigurationKey.ALLOWED);
        Boolean valueOrDefault2 = settings.hasValue(ConditionalFlagKeys.REQUIRED) ? settings.getValue3(ConditionalFlagKeys.REQUIRED) : null;
        return new ConditionalFlags(valueOrDefault, valueOrDefault2);
    }

    public Observable<ConditionalFlags> observeFlags() {
        return flagsSubject;
    }

    @NonNull
    public ConditionalFlags getFlags() {
        ConditionalFlags value = flagsSubject.getValue();
        // This check fails only if a null pair was emitted, because the constructor always seeds a
        // value.
        Objects.requireNonNull(value);
        return value;
    }

    public void setFlags(@NonNull ConditionalFlags flags) {
        // Each flag becomes a plain boolean before saving, so after a set, neither flag is null
        // anymore.
        saveFlags(flags.isAllowedTrue(), flags.isRequiredTrue());
    }

    public final void saveFlags(boolean allowed, boolean required) {
        settings.setValue(ConfigurationKey.ALLOWED, allowed);
        settings.setValue(ConditionalFlagKeys.REQUIRED, required);
        // Emission comes after both writes, so a subscriber that reads the settings on
        // notification sees the new values.
        flagsSubject.onNext(new ConditionalFlags(allowed, required));
    }
}
