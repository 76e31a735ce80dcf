/*
 * Receives the settings repository, the licence manager and the contributor list through
 * injection; the constructor only stores them in final public fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

/**
 * The device report's settings, licence and section contributors, in contributor order.
 */
public class ReportGenerator {
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final LicenseManager licenseManager;
    @NonNull
    public final List<AssociationAttributeContributor> contributors;

    @Inject
    public ReportGenerator(@NonNull SettingsRepository settings, @NonNull LicenseManager licenseManager,
                           @NonNull List<AssociationAttributeContributor> contributors) {
        this.settings = settings;
        this.licenseManager = licenseManager;
        // The list is kept as passed in, not copied, so its order is the order the module built.
        this.contributors = contributors;
    }
}
