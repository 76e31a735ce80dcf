/*
 * Contract for a swappable photo: loadPhoto gives observable data for a URL, and getPhoto may
 * return null when nothing is held.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public interface PhotoSource {

	ObservableData<Drawable> loadPhoto(String url);

	void clearPhoto();

	void setSource(String source);

	void refresh();

	void release();

	@Nullable
	Drawable getPhoto();

	boolean hasPhoto();

	LiveData<Long> observeLastModified();
}
