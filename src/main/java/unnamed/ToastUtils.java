package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Utility class for displaying simple Toasts
 */
public class ToastUtils {

	/**
	 * Displays simple Toast
	 * @param context instance of the context
	 * @param textResId ID of the R.string resource, which represents text message inside Toast
	 * @param duration display duration, {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
	 * @return instance of the Toast which will be displayed on screen
	 */
	public static Toast showToast(@NonNull Context context, @StringRes int textResId, int duration) {
		// Shown immediately; the Toast is returned so the caller can cancel it early.
		Toast toast = Toast.makeText(context, textResId, duration);
		toast.show();

		return toast;
	}

	/**
	 * Displays Toast with long duration
	 * @param context instance of the context
	 * @param textResId ID of the R.string resource, which represents text message inside Toast
	 */
	public static void showLongToast(@NonNull Context context, @StringRes int textResId) {
		// Shows the resource text for the long duration and discards the Toast handle, so it
		// cannot be cancelled.
		showToast(context, textResId, Toast.LENGTH_LONG);
	}

	/**
	 * Displays Toast with long duration and string message
	 * @param context instance of the context
	 * @param message string message which will be displayed in toast
	 */
	public static void showLongMessage(@NonNull Context context, @NonNull String message) {
		// Uses a literal string rather than a resource, and the Toast handle cannot be cancelled.
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Displays Toast with short duration
	 * @param context instance of the context
	 * @param textResId ID of the R.string resource, which represents text message inside Toast
	 */
	public static void showShortToast(@NonNull Context context, @StringRes int textResId) {
		// Shows the resource text for the short duration and discards the Toast handle.
		showToast(context, textResId, Toast.LENGTH_SHORT);
	}

}
