/*
 * A single-method callback that delivers the active LicensePlan.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(LicensePlan activePlan);
}
