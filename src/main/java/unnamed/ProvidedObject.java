package unnamed;

import androidx.annotation.NonNull;

/**
 * Source of a non-null stream of OfferBundle updates.
 */
public interface ProvidedObject {

    @NonNull
    Observable2<OfferBundle> getUpdates();

}
