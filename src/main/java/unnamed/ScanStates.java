/*
 * Groups ScanState values into started, canceled and done. A done scan is either finished or
 * canceled in either way.
 */
package unnamed;

import com.quanorix.ems.connectedhome.core.common.entities.ScanState;

public class ScanStates {

    public static boolean isDone(ScanState scanState) {
        // For example, CANCELED_MANUALLY counts as both done and canceled, while FINISHED counts
        // as done but not canceled.
        return isCanceled(scanState) || ScanState.FINISHED == scanState;
    }

    public static boolean isCanceled(ScanState scanState) {
        return ScanState.CANCELED_AUTOMATICALLY == scanState || ScanState.CANCELED_MANUALLY == scanState;
    }

    public static boolean isStarted(ScanState scanState) {
        return ScanState.STARTED_BY_AUTOSCAN == scanState || ScanState.STARTED_MANUALLY == scanState;
    }
}
