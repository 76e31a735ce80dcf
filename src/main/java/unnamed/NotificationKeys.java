/*
 * Declares a static data request typed to NotificationState, keyed by the same string as
 * KeyNames.KEY_NAME.
 */
package unnamed;

public class NotificationKeys extends DataRequestFactory {

    public interface KeyNames {

        String KEY_NAME = "${1589}";
    }

    public static final ServiceHandler<NotificationState> notificationKey = createDataRequest("${1589}",
            NotificationState.class);

}
