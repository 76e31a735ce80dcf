/*
 * Provides an id by returning the current battery level from BatteryUtils.
 */
package unnamed;

@Deprecated
public class DefaultIdProvider implements LegacyContract2 {
    public int getId() {
        return BatteryUtils.getBatteryLevel();
    }
}
