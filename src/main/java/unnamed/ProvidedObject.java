/*
 * Publishes OfferBundle updates as a stream that is never null.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;

public interface ProvidedObject {

    @NonNull
    Observable<OfferBundle> getUpdates();

}
