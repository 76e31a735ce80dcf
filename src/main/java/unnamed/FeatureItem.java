package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * One feature row of a report page: its message, the count shown with it and what a tap does.
 */
public class FeatureItem {
    @StringRes
    public final int messageRes;
    public final int value;
    @NonNull
    public final ResultListener4 action;

    public FeatureItem(@StringRes int messageRes, int value, @NonNull ResultListener4 action) {
        this.messageRes = messageRes;
        this.value = value;
        this.action = action;
    }
}
