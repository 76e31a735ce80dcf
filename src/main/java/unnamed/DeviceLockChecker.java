package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/**
 * Device lock dependency of the module hub and the license status checker.
 */
public class DeviceLockChecker implements HiltScreenComponent {
    @NonNull
    public final Context context;
    @NonNull
    public final CountryCodeProvider deviceLockState;

    @Inject
    public DeviceLockChecker(@NonNull @ApplicationContext Context context, @NonNull CountryCodeProvider deviceLockState) {
        this.context = context;
        this.deviceLockState = deviceLockState;
    }
}
