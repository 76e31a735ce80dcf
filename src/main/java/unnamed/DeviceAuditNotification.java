package unnamed;

import com.quanorix.notifications.library.enums.NotificationActionID;

/**
 * The notification class handles notification behaviour and
 * contains general information (like title, description and summary)
 * that is used to populate notification view.
 */
public class DeviceAuditNotification extends NotificationTemplate {

    public final RuleRegistry resources;

    @Override
    public CharSequence getSubtitle() {
        // The summary reuses the description text.
        return getDescription();
    }

    /**
     * Default constructor.
     */
    public DeviceAuditNotification() {
        resources = RuleRegistry.getInstance();
    }


    @Override
    public CharSequence getTitle() {
        // Title and description come from the rule matching the stored feature.
        return ResourceUtils.getString(resources.findRuleByKind(readDeviceAuditFeature()).getTitleId());
    }

    @Override
    public CharSequence getDescription() {
        return ResourceUtils.getString(resources.findRuleByKind(readDeviceAuditFeature()).getDescriptionId());
    }

    public final SecurityCheckType readDeviceAuditFeature() {
        // Throws if the stored name is missing or not a valid check type.
        return SecurityCheckType.valueOf(getData().getString("DEVICE_AUDIT_FEATURE"));
    }

    /**
     * Method returns what should happen on notification click
     *
     * @param actionID the action performed on the notification
     * @return Task that will be executed on click
     */
    @Override
    public BaseScopedTask getClickAction(final NotificationActionID actionID) {
        // Only a click has an action; other ids return null.
        if (NotificationActionID.CLICK == actionID) {
            return new BaseScopedTask() {
                @Override
                public void execute() {
                    EventBus2.query(NotificationCommands.openSecurityCheck, readDeviceAuditFeature().name());
                }
            };
        }

        return null;
    }
}
