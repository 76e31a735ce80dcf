package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Holds whether the app lock screen shows its dark or its light theme; it lives as long as the
 * activity's view model store, so a recreated activity keeps the chosen theme.
 */
public class ThemeViewModel extends ViewModel {
    public boolean darkTheme;

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }
}
