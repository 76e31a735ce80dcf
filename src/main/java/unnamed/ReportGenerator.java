package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Builds the device report: every contributor adds its section to one builder, and the rows of
 * each section are kept under the section's title, in contributor order.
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
        this.contributors = contributors;
    }

    /**
     * The licence is read once per report, so premium rows follow the licence of that moment.
     */
    public Map<String, List<NamedValue>> generateReport() {
        DetailListBuilder builder = new DetailListBuilder(settings, licenseManager.getState());
        Map<String, List<NamedValue>> report = new LinkedHashMap<>();
        for (AssociationAttributeContributor contributor : contributors) {
            contributor.contribute(builder);
            // takeRows resets the title, so it is read first.
            String title = builder.title;
            report.put(title, builder.takeRows());
        }
        return report;
    }
}
