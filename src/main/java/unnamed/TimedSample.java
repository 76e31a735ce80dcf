/*
 * Sample with a source map, timestamp and accuracy; getSource is limited to the library group.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public interface TimedSample {

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    StringIntegerMap getSource();

    long getTimestamp();

    int getAccuracy();

}
