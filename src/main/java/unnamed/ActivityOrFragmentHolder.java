package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Wraps a host object checked non-null on creation; the getters cast with no check, so callers
 * should test its kind first.
 */
@KeepForSdk
public class ActivityOrFragmentHolder {

    public final Object target;

    /**
     * @param activity the host activity
     */
    public ActivityOrFragmentHolder(@RecentlyNonNull Activity activity) {
        // A null activity fails here with the given message.
        this.target = unnamed.Preconditions.checkNotNull(activity, "Activity must not be null");
    }

    /**
     * @return the host as an activity
     */
    @NonNull
    @KeepForSdk
    public Activity getActivity() {
        return (Activity) target;
    }

    /**
     * @return the host as a {@link FragmentHostActivity}
     */
    @NonNull
    @KeepForSdk
    public FragmentHostActivity getFragment() {
        // This throws ClassCastException unless isFragment is true.
        return (FragmentHostActivity) target;
    }

    /**
     * @return <code>true</code> if the host is a {@link FragmentHostActivity}
     */
    @KeepForSdk
    public boolean isFragment() {
        return this.target instanceof FragmentHostActivity;
    }

    public final boolean isActivity() {
        return this.target instanceof Activity;
    }
}
