package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Page of an antitheft feature.
 */
public interface AntitheftPage {

    /**
     * NO_POSITION is -1 and lies below FIRST_POSITION (0), the first valid position. A caller can
     * therefore tell "no page" apart from any real page position.
     */
    int NO_POSITION = -1;
    int FIRST_POSITION = 0;

    /**
     * Selects a screen of the feature.
     *
     * @param featureId id of feature screen to select
     */
    void selectPage(int featureId);

    /**
     * Navigates back.
     */
    void navigateBack();

    /**
     * Propagates a result of this feature.
     *
     * @param requestID identifier of this request
     * @param arguments result arguments
     */
    void sendResult(int requestID, @Nullable Object arguments);

    /**
     * @return the fragment of this page
     */
    Fragment getFragment();

    /**
     * Restores a saved state.
     *
     * @param savedInstanceState bundle with saved state
     */
    void restoreState(Bundle savedInstanceState);

    /**
     * @return true if back navigation can be performed
     */
    boolean canNavigateBack();

    /**
     * @return true if page is displayed
     */
    public boolean isActive();
}
