/*
 * Writes an AndroidClientInfo's fields into a ValueWriter3 under fixed key names, skipping each
 * field that is unset so that absent values produce no entry at all.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class AndroidInfoEncoder implements FieldEncoder {

    @Override
    public void encode(@Nullable Object obj, @NonNull Object ojbEncoder) throws ProcessingException, IOException {
        // Both arguments are cast without checks, so a wrong type throws ClassCastException here,
        // while a null obj passes the cast and fails at the first getter call.
        AndroidClientInfo clientInfo = (AndroidClientInfo) obj;
        ValueWriter3 objectEncoderContext = (ValueWriter3) ojbEncoder;

        // Integer.MIN_VALUE marks an unset SDK version
        if (clientInfo.getSdkVersion() != Integer.MIN_VALUE) {
            objectEncoderContext.putInt("sdkVersion", clientInfo.getSdkVersion());
        }


        // Each string field is written only when non-null; a client with just model and device
        // set, plus a real SDK version, yields exactly three keys.
        if (clientInfo.getModel() != null) {
            objectEncoderContext.putValue("model", clientInfo.getModel());
        }

        if (clientInfo.getHardware() != null) {
            objectEncoderContext.putValue("hardware", clientInfo.getHardware());
        }

        if (clientInfo.getDevice() != null) {
            objectEncoderContext.putValue("device", clientInfo.getDevice());
        }

        if (clientInfo.getProduct() != null) {
            objectEncoderContext.putValue("product", clientInfo.getProduct());
        }


        if (clientInfo.getOsBuild() != null) {
            objectEncoderContext.putValue("osBuild", clientInfo.getOsBuild());
        }

        if (clientInfo.getManufacturer() != null) {
            objectEncoderContext.putValue("manufacturer", clientInfo.getManufacturer());
        }

        if (clientInfo.getFingerprint() != null) {
            objectEncoderContext.putValue("fingerprint", clientInfo.getFingerprint());
        }
    }

}
