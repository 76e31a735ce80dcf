/*
 * Settings item for the unknown-sources security check. It supplies its icon, its image and the
 * text resource ids for the list entry, both statuses and the detail view.
 */
package unnamed;

public class UnknownSourcesPermission extends SettingsItem
{
    public UnknownSourcesPermission()
    {
        super(SecurityCheckType.UNKNOWN_SOURCES,
                AuditIcons.UNKNOWN_SOURCES,
                ResourceIds6.UNKNOWN_SOURCES_TITLE,
                ResourceIds6.UNKNOWN_SOURCES_DESCRIPTION,
                ResourceIds6.UNKNOWN_SOURCES_STATUS_ENABLED,
                ResourceIds6.UNKNOWN_SOURCES_STATUS_DISABLED,
                ResourceIds6.UNKNOWN_SOURCES_ACTION,
                AuditImages.UNKNOWN_SOURCES,
                ResourceIds6.UNKNOWN_SOURCES_DETAIL_TITLE,
                ResourceIds6.UNKNOWN_SOURCES_DETAIL_DESCRIPTION,
                ResourceIds6.UNKNOWN_SOURCES_DETAIL_RISK,
                ResourceIds6.UNKNOWN_SOURCES_DETAIL_RECOMMENDATION,
                ResourceIds6.UNKNOWN_SOURCES_DETAIL_STEPS,
                ResourceIds6.UNKNOWN_SOURCES_DETAIL_ACTION);
    }

    @Override
    public void clear()
    {
        // clear only calls openSecuritySettings and changes no state held by this item.
        SettingsIntents.openSecuritySettings();
    }
}
