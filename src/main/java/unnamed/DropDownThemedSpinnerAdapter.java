package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

import androidx.annotation.Nullable;

/**
 * Spinner adapter that can also hold a theme for its drop-down views. The theme may be null in
 * both the setter and the getter.
 */
public interface DropDownThemedSpinnerAdapter extends SpinnerAdapter {
	void setDropDownViewTheme(@Nullable Resources.Theme theme);

	@Nullable
	Resources.Theme getDropDownViewTheme();
}
