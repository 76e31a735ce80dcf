/*
 * Writes a NetworkConnectionInfo through a ValueWriter3, as enum names under mobileSubtype and
 * networkType. Both arguments are cast to those types, and a null field is left out rather than
 * written.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class NetworkInfoEncoder implements ValueEncoder {

    @Override
    public void encode(@Nullable Object value, @NonNull Object context) throws ProcessingException, IOException {
        NetworkConnectionInfo conn = (NetworkConnectionInfo) value;
        ValueWriter3 writer = (ValueWriter3) context;
        if (conn.getMobileSubtype() != null) {
            writer.putValue("mobileSubtype", conn.getMobileSubtype().name());
        }
        if (conn.getNetworkType() != null) {
            writer.putValue("networkType", conn.getNetworkType().name());
        }
    }
}
