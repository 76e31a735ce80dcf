package com.quanorix.commoncore.common.entities;

import java.util.EnumSet;

/**
 * One location fix as the location providers report it. {@link #EMPTY} stands for "no fix" and is
 * returned instead of null.
 */
public class DeviceLocation {

    public enum Flags {
        MOCKED
    }

    public static final DeviceLocation EMPTY = new DeviceLocation(0, 0, 0, Float.MAX_VALUE, "", 0);

    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final float accuracy;
    public final String provider;
    /**
     * Time of the fix in milliseconds since the epoch.
     */
    public final long time;
    public final EnumSet<Flags> flags = EnumSet.noneOf(Flags.class);

    public DeviceLocation(double latitude, double longitude, double altitude, float accuracy, String provider,
                          long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.provider = provider;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getProvider() {
        return provider;
    }

    public long getTime() {
        return time;
    }

    public void addFlag(Flags flag) {
        flags.add(flag);
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    /**
     * True when the fix is at least as accurate as the given radius in metres.
     */
    public boolean isAccurate(float maxAccuracy) {
        return !isEmpty() && accuracy <= maxAccuracy;
    }

    /**
     * True when the fix is no older than the given number of milliseconds.
     */
    public boolean isRecent(long maxAge) {
        return !isEmpty() && System.currentTimeMillis() - time <= maxAge;
    }
}
