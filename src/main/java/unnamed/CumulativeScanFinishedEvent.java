/*
 * Cumulative event whose only customization is the fixed name reported when the Connected Home
 * cumulative scan finishes.
 */
package unnamed;

public class CumulativeScanFinishedEvent extends CumulativeEvent {

    @Override
    public String getEventName() {
        return "Connected home cumulative scan finished";
    }
}
