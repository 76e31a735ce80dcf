/*
 * Contributes a "Security Report" section to a detail list, holding a single boolean, "Monthly
 * report", read from the settings repository.
 */
package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class MonthlySecurityReportItem extends AssociationAttributeContributor
{
    @NonNull
    public SettingsRepository m_settings;

    @Inject
    public MonthlySecurityReportItem(@NonNull SettingsRepository settings)
    {
        m_settings = settings;
    }
    @Override
    public void contribute(DetailListBuilder builder)
    {
        builder.setTitle("Security Report");
        builder.addBoolean("Monthly report", isMonthlyReportEnabled());
    }
    public final boolean isMonthlyReportEnabled()
    {
        // The flag is read through the showBenefitsNotification key.
        return m_settings.getValue3(SettingsKeys2.showBenefitsNotification);
    }

}
