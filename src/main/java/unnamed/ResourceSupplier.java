/*
 * Single-method source of an AvailabilityState value.
 */
package unnamed;

public interface ResourceSupplier {
    AvailabilityState get();
}
