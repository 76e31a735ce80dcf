package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LiveDataMapper {
    /**
     * Returns a MediatorLiveData that is bound to a source LiveData.
     * <p>
     * The converter runs on the supplied TaskExecutor for the object passed into it.
     *
     * @param source        LiveData to map from.
     * @param converter     Converter to use to convert data from source LiveData.
     * @param taskExecutor  TaskExecutor to run convert on.
     * @param <SourceType>  type of object to convert from.
     * @param <TargetType>  type of object to convert to.
     *
     * @return A converted LiveData that updates with the object returned by
     * {@code converter}
     */
    public static <SourceType, TargetType> LiveData<TargetType> map(
            @NonNull LiveData<SourceType> source,
            @NonNull final Converter<SourceType, TargetType> converter,
            @NonNull final TaskExecutor taskExecutor) {

        // One lock per mapped LiveData, shared by every conversion for it, so runs on different
        // executor threads do not overlap.
        final Object lock = new Object();
        final MediatorLiveData<TargetType> result = new MediatorLiveData<>();
        result.addSource(source, new MediatorObserver<>(
                taskExecutor,
                lock,
                converter,
                result));

        return result;
    }
}
