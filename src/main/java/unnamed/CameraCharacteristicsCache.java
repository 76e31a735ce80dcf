package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public class CameraCharacteristicsCache {

  @NonNull
  public final CameraCharacteristics characteristics;
  @GuardedBy("this")
  @NonNull
  public final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap<>();

  public CameraCharacteristicsCache(@NonNull CameraCharacteristics characteristics) {
    this.characteristics = characteristics;
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
  @NonNull
  public static CameraCharacteristicsCache create(@NonNull CameraCharacteristics characteristics) {
    return new CameraCharacteristicsCache(characteristics);
  }

  /**
   * Return the characteristic for the given {@link CameraCharacteristics.Key}.
   *
   * <p>The first invocation of this method corresponding to the given key will return the same
   * result as {@link CameraCharacteristics#get(CameraCharacteristics.Key)}. For all subsequent
   * calls, a non-null previous result will be cached, and this method will immediately return that
   * result, rather than requiring re-retrieval of the same characteristic.
   *
   * @param key the characteristic to get.
   * @param <T> the data type of this key.
   * @return the result of {@link CameraCharacteristics#get(CameraCharacteristics.Key)} for the
   *     given {@code key}.
   */
  @Nullable
  public <T> T getCharacteristic(@NonNull CameraCharacteristics.Key<T> key) {
    synchronized (this) {
      // Hot path. Skip extra work if the characteristic was already handled.
      Object possibleCharacteristic = cache.get(key);
      if (possibleCharacteristic != null) {
        return (T) possibleCharacteristic;
      }

      T characteristic = characteristics.get(key);
      if (characteristic != null) {
        // Only store non-null characteristics.
        cache.put(key, characteristic);
      }
      return characteristic;
    }
  }
}
