/*
 * Factory for image reader handles with a given width, height, pixel format, maximum image count
 * and usage flags.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ItemFactory {

    @NonNull
    ImageReaderHandle create(int width, int height, int format, int maxImages, long usage);
}
