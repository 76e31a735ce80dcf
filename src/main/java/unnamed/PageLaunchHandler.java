/*
 * Opens a dialog page named by an intent. The page class and its argument bundle are read from
 * extras, the class is created through its no-argument constructor, given the arguments, and shown
 * on the host navigator's fragment manager.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quanorix.ems.gui.EmsDialogActivity;

public class PageLaunchHandler extends HostIntentHandler {

	public PageLaunchHandler(@NonNull EmsDialogActivity activity) {
		super(activity);
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
	}

	@Override
	public void handleIntent(Intent intent) {
		Class<?> targetClass = (Class<?>) intent.getSerializableExtra("KEY_PAGE_CLASS");
		Bundle args = intent.getBundleExtra("KEY_PAGE_ARGS");
		BaseDialogFragment2 page = null;
		// A missing class extra, a class without an accessible no-argument constructor, or one
		// that is not a BaseDialogFragment2 all throw here; the failure is logged.
		try {
			page = (BaseDialogFragment2) targetClass.newInstance();
			page.setArguments(args);
		} catch (Exception e) {
			final String message = e.toString();
			Logger2.logError(PageLaunchHandler.class, "${635}" + message, e);
		}

		// Stays null when creation failed, so nothing is shown.
		if (page != null) {
			page.show(getHostActivity().getHolder().getNavigator().getFragmentManager(), null);
		}
	}
}
