/*
 * Describes a notification channel of type "service" with a fixed ID, taking its displayed name
 * and description from string resources.
 */
package unnamed;

public class PermanentServiceChannel extends NotificationTemplate {

    @Override
    public CharSequence getChannelName() {
        return ResourceUtils.getString(ResourceIds5.SERVICE_CHANNEL_NAME);
    }

    @Override
    public CharSequence getChannelDescription() {
        return ResourceUtils.getString(ResourceIds5.SERVICE_CHANNEL_DESCRIPTION);
    }

    /**
     * The title reuses the channel-name resource, so the name and title show the same text.
     */
    @Override
    public CharSequence getChannelTitle() {
        return ResourceUtils.getString(ResourceIds5.SERVICE_CHANNEL_NAME);
    }

    @Override
    public String getChannelType() {
        return "service";
    }

    @Override
    public String getChannelId() {
        return "PERMANENT_CHANNEL_ID";
    }
}
