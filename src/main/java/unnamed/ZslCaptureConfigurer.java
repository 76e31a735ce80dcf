/*
 * Adds capture request options for configs of type t, setting zero-shutter-lag only on Google
 * Pixel 2 and Pixel 3 devices at API 26 or later. applyOptions first runs the superclass's options
 * and rejects any other config type. It then builds an options set and passes it to the config
 * builder's e. ZSL is touched only when imageCaptureConfig.K() returns true, with E() as the mode:
 * 0 enables ZSL and 1 disables it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

/**
 * Включает или отключает ZSL на Google Pixel 2 и Pixel 3 в зависимости от режима съёмки.
 */
public final class ZslCaptureConfigurer extends ErrorHandler {
    public static final ZslCaptureConfigurer INSTANCE = new ZslCaptureConfigurer();

    public DeviceInfo deviceInfo = DeviceInfo.fromCurrentDevice();

    /**
     * Call this method to add flags to the capture session configuration.
     *
     * @param config The configuration.
     * @param configBuilder List of required flags.
     */
    @Override
    public void applyOptions(@NonNull androidx.camera.core.impl.f0<?> config,
                               @NonNull androidx.camera.core.impl.n.a configBuilder) {
        super.applyOptions(config, configBuilder);

        if (!(config instanceof androidx.camera.core.impl.t)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }

        androidx.camera.core.impl.t imageCaptureConfig = (androidx.camera.core.impl.t) config;
        CaptureRequestOptions.RequestBuilder builder = new CaptureRequestOptions.RequestBuilder();
        if (imageCaptureConfig.K()) {
            applyZslSetting(imageCaptureConfig.E(), builder);
        }
        // build runs on every device, so on other devices an options set without a ZSL entry is
        // still passed to e.
        configBuilder.e(builder.build());
    }

    /**
     * NewApi is suppressed because the API level is checked through deviceInfo rather than
     * Build.VERSION, which lint cannot see.
     */
    @SuppressLint("NewApi")
    public final void applyZslSetting(int zslMode, CaptureRequestOptions.RequestBuilder builder) {

        // All three checks must pass, e.g. a Pixel 3 on API 25 returns before any option is set.
        if (!"Google".equals(deviceInfo.getManufacturer())) {
            return;
        } else if (!("Pixel 2".equals(deviceInfo.getModel()) || "Pixel 3".equals(deviceInfo.getModel()))) {
            return;
        } else if (deviceInfo.getSdkVersion() < 26) {
            return;
        }

        // Mode values other than 0 and 1 leave the builder untouched.
        switch (zslMode) {
            case 0:
                builder.setOption(CaptureRequest.CONTROL_ENABLE_ZSL, true);
                break;

            case 1:
                builder.setOption(CaptureRequest.CONTROL_ENABLE_ZSL, false);
                break;
        }
    }
}
