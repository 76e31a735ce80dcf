/*
 * When the APPLICATION_ALREADY_INSTALLED event arrives, obtains an InstallReferrerClient and
 * registers a listener with it. The result comes back in callback a(int). On status 0 it reads the
 * referrer string, and a non-blank value is stored under INSTALL_REFERRER. That value is also
 * published on the command bus as a DeepLinkEvent, so it takes the deep-link path.
 */
package unnamed;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.quanorix.framework.commands.Handler;

public class InstallReferrerHandler extends BaseComponent2 {

    /**
     * The annotation binds this method to the event key declared in EventType.
     */
    @Handler(declaredIn = EventType.class, key = "APPLICATION_ALREADY_INSTALLED")
    private void onAppAlreadyInstalled() {
        fetchInstallReferrer();
    }

    public final void fetchInstallReferrer() {
        InstallReferrerClient referrerClient = InstallReferrerClient.c(getApplicationContext()).a();
        referrerClient.d(new yn3() {
            @Override
            public void a(int status) {
                if (status == 0) {
                    try {
                        h75 referrerDetails = referrerClient.b();

                        // A null details object or a blank string means nothing is stored or
                        // published.
                        if (referrerDetails != null) {
                            String referrerUrl = referrerDetails.a();
                            if (StringUtils.isBlank(referrerUrl)) {
                                //Intentionally empty
                            } else {
                                // The value is stored before the event is published.
                                getPreferenceStore().setItem(ConfigurationKey.INSTALL_REFERRER, referrerUrl);
                                getCommandBus().publish(DeepLinkEvents.DEEP_LINK_RECEIVED,
                                        new DeepLinkEvent(referrerUrl));
                            }
                        }

                    } catch (RemoteException e) {
                        // The RemoteException is only logged. The client call after the if/else
                        // still runs.
                        Logger2.logErrorValues(getClass(), e);
                    }
                } else if (status != 2) {
                    // Any status other than 0 and 2 is logged at debug level. Status 2 passes
                    // silently.
                    Logger2.logDebug(getClass(), "${1386}", status);
                }
                // This runs for every status, and an IllegalArgumentException from it is
                // swallowed.
                try {
                    referrerClient.a();
                } catch (IllegalArgumentException ignored) {
                    //Intentionally empty
                }
            }

            @Override
            public void b() {
                //Intentionally empty
            }
        });
    }
}
