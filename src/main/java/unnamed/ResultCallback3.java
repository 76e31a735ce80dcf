/*
 * Callback interface that hands one result of type O to onResult.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface ResultCallback3<O> {
    void onResult(@SuppressLint({"UnknownNullness"}) O o);
}
