/*
 * Sends the snapshot's raw telemetry as CDATA in a get-network-fingerprint request that is never
 * retried. It then writes the returned fingerprint and public-network flag back into that same
 * snapshot and returns it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NetworkFingerprintTask extends BaseApiRequest<NetworkSnapshot> {

    @NonNull
    public NetworkSnapshot source;

    public NetworkFingerprintTask(@NonNull NetworkSnapshot source) {
        this.source = source;
    }

    @Nullable
    @Override
    public String getSeatId() {
        return "";
    }

    @Nullable
    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.DO_NOT_RETRY;
    }

    @NonNull
    @Override
    public String getRequestName() {
        return "get-network-fingerprint";
    }

    @Override
    public void writeBody(@NonNull XmlNode node) {
        node.addChildWithCdata("network_telemetry", source.getRawSnapshot(), true);
    }

    @Override
    public void readResponse(@NonNull VersionedItem item, @Nullable NodeRepository data) {
        source.setFingerprint(item.addChild("network_fingerprint").getValue());
        // parseBoolean yields true only for "true" in any letter case; any other value, including
        // null, gives false.
        source.setPublicNetwork(Boolean.parseBoolean(item.addChild("network_is_public").getValue()));
        // The result wraps the same snapshot object given to the constructor, now updated in
        // place.
        setResult(new CommandResult<>(source));
    }
}
