package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;

/**
 * Provides the dispatcher that handles back-press events.
 */
public interface BackPressedHost extends LifecycleHolder {
	@NonNull
	OnBackPressedDispatcher getBackPressedDispatcher();
}
