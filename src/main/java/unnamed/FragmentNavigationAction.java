/*
 * Navigation action that shows the anti-phishing screen when the flag setting is on, or its enable
 * screen when the flag is off.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentNavigationAction implements StateListener {

    @Override
    public void onStateChanged(FragmentNavigationView activity) {
        activity.showFragment(createFragment());
    }

    public Fragment createFragment() {
        boolean antiPhishingEnabled = EventBus2.get(SettingsRegistry.FLAG_SETTING);
        return antiPhishingEnabled ? new AntiphishingScreen() : new AntiphishingEnableScreen();
    }
}
