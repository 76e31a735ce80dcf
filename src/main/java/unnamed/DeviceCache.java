/*
 * Caches devices per network id, with each network holding a map keyed by MAC address, so storing
 * a device with a known MAC replaces the earlier entry. Reads return new objects and lists built
 * from the stored ones.
 */
package unnamed;

import com.quanorix.ems.connectedhome.core.common.entities.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DeviceCache {

    public ConcurrentMap<Integer, Map<String, Device>> entriesByKey;

    {
        entriesByKey = new ConcurrentHashMap<>();
    }

    public void put(Device device) {
        // A new bucket exists only locally until the put below registers it under the network id.
        Map<String, Device> devices = getOrCreateBucket(device.getNetworkId());
        devices.put(device.getMac(), device);
        entriesByKey.put(device.getNetworkId(), devices);
    }

    public void putAll(int networkId, List<Device> devices) {
        Map<String, Device> map = getOrCreateBucket(networkId);
        for (Device device : devices) {
            map.put(device.getMac(), device);
        }

        entriesByKey.put(networkId, map);
    }

    public Device get(int networkId, String macAddress) {
        Device result = null;

        Map<String, Device> devices = entriesByKey.get(networkId);
        if (devices != null && devices.containsKey(macAddress)) {
            // Builds a new Device from the stored one; the result is null when the network or MAC
            // is unknown.
            result = new Device(devices.get(macAddress));
        }

        return result;
    }

    public List<Device> getAll(int networkId) {
        List<Device> result = Collections.emptyList();

        Map<String, Device> devices = entriesByKey.get(networkId);
        if (devices != null) {
            result = new ArrayList<>(devices.values());
        }

        // An unknown network yields an empty, modifiable list.
        return new ArrayList<>(result);
    }

    public final Map<String, Device> getOrCreateBucket(int networkId) {
        // A newly made map is not stored here; callers must put it back, as put and putAll do.
        Map<String, Device> devices = entriesByKey.get(networkId);
        if (devices == null) {
            devices = new HashMap<>();
        }

        return devices;
    }

    public void remove(int networkId) {
        entriesByKey.remove(networkId);
    }
}
