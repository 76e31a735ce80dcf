/*
 * AutoValue value type for manufacturer, model and SDK level; fromCurrentDevice reads them from
 * android.os.Build, and both factories return a DeviceProperties instance.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DeviceInfo {

    @NonNull
    public static DeviceInfo fromCurrentDevice() {
        return DeviceInfo.create(Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT);
    }

    @NonNull
    public static DeviceInfo create(@NonNull String manufacturer, @NonNull String model, int sdkVersion) {
        return new DeviceProperties(manufacturer, model, sdkVersion);
    }

    @NonNull
    public abstract String getManufacturer();

    @NonNull
    public abstract String getModel();

    public abstract int getSdkVersion();
}
