/*
 * Maps three notification keys to their template classes, each under NotificationTemplate, which
 * getBaseClass reports as the base type.
 */
package unnamed;

public class NotificationClassRegistry extends ClassRegistry<NotificationTemplate> {
    public NotificationClassRegistry() {
        register("PERMANENT_NOTIFICATION", PermanentServiceChannel.class);
        register("MULTIPLE_RISKS", ServiceStatusNotice.class);
        register("MULTIPLE_ATTENTIONS", ServiceIssuesItem.class);
    }

    @Override
    public Class<NotificationTemplate> getBaseClass() {
        return NotificationTemplate.class;
    }
}
