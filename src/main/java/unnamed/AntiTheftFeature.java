/*
 * Analytics step for the anti-theft connect screen, shown until LogStateSource reports both
 * activated and account-connected; onCreate records the screen name.
 */
package unnamed;

public class AntiTheftFeature extends AnalyticsStep {

    @Override
    public boolean shouldShow() {
        if(!getService(LogStateSource.class).isActivated() || !getService(LogStateSource.class).isAccountConnected()) {
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        setScreenName("antitheft_connect_myeset");
    }
}
