package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quanorix.ems.gui.EmsDialogActivity;

/**
 * Routes the intents of a dialog host activity; subclasses handle each intent, and may restore
 * routing state saved with the activity.
 */
public abstract class HostIntentHandler {
	public final EmsDialogActivity activity;

	public HostIntentHandler(@NonNull EmsDialogActivity activity) {
		this.activity = activity;
	}

	public final EmsDialogActivity getHostActivity() {
		return activity;
	}

	public void restoreState(Bundle savedInstanceState) {
	}

	public abstract void handleIntent(Intent intent);
}
