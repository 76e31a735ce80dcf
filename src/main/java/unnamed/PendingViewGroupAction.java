package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A model that encapsulates an action pending on a ViewGroup.
 */
public class PendingViewGroupAction {
	public ViewGroup host;
	public Runnable pendingAction;

	@Nullable
	public static PendingViewGroupAction getFrom(@NonNull ViewGroup v) {
		// The tag id ties one pending action to one ViewGroup; a newer setOn replaces the older
		// action.
		return (PendingViewGroupAction) v.getTag(DrawableIds2.iconThird);
	}

	public static void setOn(@NonNull ViewGroup v, @Nullable PendingViewGroupAction pending) {
		v.setTag(DrawableIds2.iconThird, pending);
	}

	public void runIfCurrent() {
		// Runs only while this instance is still the one tagged on the host group.
		if (PendingViewGroupAction.getFrom(host) == this) {
			if (null != pendingAction) {
				pendingAction.run();
			}
		}
	}
}
