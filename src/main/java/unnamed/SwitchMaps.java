/*
 * Provides a switchMap for LiveData: the returned value follows whichever LiveData the converter
 * produced for the latest input.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class SwitchMaps {

    @MainThread
    @NonNull
    public static <X, Y> LiveData<Y> switchMap(
            @NonNull LiveData<X> x,
            @NonNull Converter<X, LiveData<Y>> converter) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(x, new Consumer<X>() {
            public LiveData<Y> mSource;

            @Override
            public void onValue(@Nullable X value) {
                LiveData<Y> newLiveData = converter.convert(value);
                // Returning early keeps the existing subscription; adding the same source again
                // with a new observer would make MediatorLiveData throw.
                if (mSource == newLiveData) {
                    return;
                }
                if (mSource != null) {
                    // Detach the old source first so its later values no longer reach result.
                    result.removeSource(mSource);
                }
                mSource = newLiveData;
                // On a null conversion, result keeps its last value but follows no source until a
                // non-null one arrives.
                if (mSource != null) {
                    result.addSource(mSource, new Consumer<Y>() {
                        @Override
                        public void onValue(@Nullable Y y) {
                            result.setValue(y);
                        }
                    });
                }
            }
        });
        return result;
    }


}
