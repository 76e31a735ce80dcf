/*
 * Builds a ComponentContainer that holds an FpsRangeProvider only when
 * FpsRangeProvider.isSupported accepts the cached camera characteristics; otherwise the container
 * is empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ScanChainFactory {

    @NonNull
    public static ComponentContainer createChain(@NonNull String scanType, @NonNull CameraCharacteristicsCache cache) {
        List<ProductComponent> components = new ArrayList<>();
        if (FpsRangeProvider.isSupported(cache)) {
            components.add(new FpsRangeProvider(cache));
        }
        return new ComponentContainer(components);
    }
}
