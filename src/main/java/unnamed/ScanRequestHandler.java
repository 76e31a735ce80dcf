/*
 * Marks the requested threat as handled through ThreatMonitorController.
 */
package unnamed;

public class ScanRequestHandler extends BaseComponentActivity {
    public void onScanRequested(ListEntry threat) {
        getController(ThreatMonitorController.class).markThreatHandled(threat);
    }
}
