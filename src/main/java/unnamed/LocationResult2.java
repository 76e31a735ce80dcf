/*
 * Immutable outcome of a location request. It holds the request, a status, the location found and
 * a failure reason, and toString formats them together.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.DeviceLocation;

public class LocationResult2 {
    public final DeviceLocation location;
    public final Status2 status;
    public final Failure failure;
    public final ValueHolder2 request;

    public LocationResult2(ValueHolder2 request, Status2 status, DeviceLocation location) {
        // Failure defaults to NOT_FAILED when none is given.
        this(request, status, location, Failure.NOT_FAILED);
    }

    public LocationResult2(ValueHolder2 request, Status2 status, DeviceLocation location, Failure failure) {
        this.request = request;
        this.status = status;
        this.location = location;
        this.failure = failure;
    }

    public DeviceLocation getLocation() {
        return location;
    }

    public ValueHolder2 getRequest() {
        return request;
    }

    public enum Failure {
        GPS_DISABLED, NETWORK_LOCATION_DISABLED, LOCATION_PERMISSION_MISSING, PLAY_SERVICES_MISSING, UNKNOWN, NOT_FAILED
    }

    public enum Status2 {
        OK, TIMEOUT, FAILED
    }

    @Override
    public String toString() {
        // Prints the status, the request value, the location and the failure in that order, for
        // example "TIMEOUT Requested:x Found:null Error:UNKNOWN".
        return StringUtils.formatWithLocale(false, "%s Requested:%s Found:%s Error:%s",
                status, request.getValue(), location, failure);
    }
}
