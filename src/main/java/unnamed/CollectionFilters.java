package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items of a list that pass a predicate, once or for every value of a live list.
 */
public final class CollectionFilters {

    private CollectionFilters() {
    }

    /**
     * New list with the items that match, in their order; a null list gives an empty one.
     */
    @NonNull
    public static <T> List<T> filter(@Nullable List<T> items, @NonNull Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (predicate.matches(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Live list that holds the filtered copy of each value of the source.
     */
    @NonNull
    public static <T> LiveData<List<T>> filterLiveData(@NonNull LiveData<List<T>> source, @NonNull Predicate<? super T> predicate) {
        return Transformations.map(source, items -> filter(items, predicate));
    }
}
