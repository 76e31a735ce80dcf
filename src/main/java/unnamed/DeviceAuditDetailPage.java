/*
 * An audit detail page for SecurityCheckType entries, built from the shared view binder, its
 * layout id and the rule registry singleton.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Device Audit detail")
public class DeviceAuditDetailPage extends AuditDetailPageBase<SecurityCheckType>
{
    public DeviceAuditDetailPage()
    {
        super(AuditDetailViewBinder.INSTANCE,
                LayoutIds.DEVICE_AUDIT_DETAIL,
                RuleRegistry.getInstance());
    }
}
