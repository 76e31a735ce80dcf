package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns scanned networks into the rows of the network history list. A row keeps the network id as
 * its type, the name as its parameter, the connected device count as its id text and the last
 * scan time as its record (see NetworkViewHolder.bind).
 */
public final class NetworkItems {

    @NonNull
    public static List<EventRecordBuilder> generateNetworkItems(@NonNull List<NetworkLog> networks) {
        List<EventRecordBuilder> items = new ArrayList<>(networks.size());
        for (NetworkLog network : networks) {
            items.add(new EventRecordBuilder()
                    .setEventType(network.getNetworkId())
                    .setParameter(network.getNetworkName())
                    .setEventId(String.valueOf(network.getConnectedDevicesCount()))
                    .setRecord(network.getLastScanTime()));
        }
        return items;
    }
}
