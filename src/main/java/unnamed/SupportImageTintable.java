package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * View whose image tint list and tint mode can be read and set.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface SupportImageTintable {
	/**
	 * The getters may return null and the setters accept null.
	 */
	@Nullable
	ColorStateList getSupportImageTintList();

	void setSupportImageTintList(@Nullable ColorStateList tint);

	@Nullable
	PorterDuff.Mode getSupportImageTintMode();

	void setSupportImageTintMode(@Nullable PorterDuff.Mode tintMode);
}
