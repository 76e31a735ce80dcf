/*
 * Declares an empty final subclass of com.google.android.gms.location.f with no members of its
 * own.
 */
package unnamed;

public final class LocationClientHolder extends com.google.android.gms.location.f {
}
