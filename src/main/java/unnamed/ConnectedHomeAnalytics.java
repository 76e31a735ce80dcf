/*
 * Static helpers that build analytics events through Analytics.newScreenEvent, attach key-value
 * properties and send them with an event type. The scan helpers all go through logScanFinished or
 * logScanInterruptedDetailed, where the diagnostic flag picks CumulativeScanFinishedEvent over
 * CumulativeEvent. The cumulative variants pass the CUMULATIVE scan type with diagnostic true. The
 * promo and dialog helpers send a bare event with no properties, and the device helpers describe
 * devices and findings.
 */
package unnamed;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.connectedhome.core.common.entities.Finding;

import java.util.Collection;

public class ConnectedHomeAnalytics {

	/**
	 * Sends the same event as a finished, non-interrupted scan of the given type with diagnostic
	 * false.
	 */
	public static void logScanStarted(CumulativeEvent.ScanType scanType, String initiatedBy, CumulativeEvent.Cause uiSource) {
		logScanFinished(scanType, false, initiatedBy, uiSource);
	}

	public static void logCumulativeScanStarted(String initiatedBy, CumulativeEvent.Cause uiSource) {
		logScanFinished(CumulativeEvent.ScanType.CUMULATIVE, true, initiatedBy, uiSource);
	}

	public static void logScanFinished(CumulativeEvent.ScanType scanType, boolean diagnostic,
			String initiatedBy, CumulativeEvent.Cause uiSource) {

		// Was interrupted is fixed to false here; logScanInterruptedDetailed sets it true and adds
		// a reason.
		Analytics.newScreenEvent()
				.put("Scan type", scanType)
				.put("Duration in seconds", initiatedBy)
				.put("Caused by", uiSource)
				.put("Was interrupted", false)
				.send(diagnostic ? new CumulativeScanFinishedEvent() : new CumulativeEvent());
	}
	public static void logScanInterrupted(boolean interruptedByUser, CumulativeEvent.ScanType scanType,
			String initiatedBy, CumulativeEvent.Cause uiSource) {

		logScanInterruptedDetailed(interruptedByUser, scanType, false, initiatedBy, uiSource);
	}

	public static void logCumulativeScanInterrupted(boolean interruptedByUser, String initiatedBy, CumulativeEvent.Cause uiSource) {
		logScanInterruptedDetailed(interruptedByUser, CumulativeEvent.ScanType.CUMULATIVE, true, initiatedBy, uiSource);
	}

	public static void logScanInterruptedDetailed(boolean interruptedByUser, CumulativeEvent.ScanType scanType,
			boolean diagnostic, String initiatedBy, CumulativeEvent.Cause uiSource) {

		// A user interruption is reported as MANUAL, and every other interruption is reported as
		// NETWORK_DISCONNECTED.
		Analytics.newScreenEvent()
				.put("Scan type", scanType)
				.put("Duration in seconds", initiatedBy)
				.put("Caused by", uiSource)
				.put("Was interrupted", true)
				.put("Interruption reason", interruptedByUser ?
						CumulativeEvent.InterruptionReason.MANUAL :
						CumulativeEvent.InterruptionReason.NETWORK_DISCONNECTED)
				.send(diagnostic ? new CumulativeScanFinishedEvent() : new CumulativeEvent());
	}

	public static void logFreePromoAvailable() {
		Analytics.newScreenEvent().send(ConnectedHomeEvent.CONNECTED_HOME_FREE_PROMO_AVAILABLE);
	}

	public static void logPromoActivated() {
		Analytics.newScreenEvent().send(ConnectedHomeEvent.CONNECTED_HOME_PROMO_ACTIVATED);
	}

	public static void logPremiumPromoAvailable() {
		Analytics.newScreenEvent().send(ConnectedHomeEvent.CONNECTED_HOME_PREMIUM_PROMO_AVAILABLE);
	}

	public static void logConfirmDialogCanceled() {
		Analytics.newScreenEvent().send(ConnectedHomeEvent.CONNECTED_HOME_CONFIRM_DIALOG_CANCELED);
	}

	/**
	 * A collection of 25 or more devices is skipped entirely, not truncated. Otherwise each device
	 * with status NEW gets its own event and all others are ignored.
	 */
	public static void logNewDevices(Collection<Device> devices) {
		// Don't log too many devices
		if (devices.size() < 25) {
			for (Device device : devices) {
				if (Device.Status.NEW == device.getStatus()) {
					Analytics.newScreenEvent()
							.put("mac", device.getMac())
							.put("category", device.getCategory().toString())
							.put("manufacturer", device.getManufacturer())
							.put("platform", device.getPlatform().toString())
							.send(ConnectedHomeEvent.CONNECTED_HOME_NEW_DEVICE);
				}
			}
		}
	}

	public static void logDeviceChanged(Device newDevice, Device oldDevice) {
		// The name is compared first, so when both name and category change only NAME is reported.
		// When neither differs, UNKNOWN is sent.
		String changedPropertyName = "UNKNOWN";
		if (!oldDevice.getName().equals(newDevice.getName())) {
			changedPropertyName = "NAME";
		} else if (!oldDevice.getCategory().equals(newDevice.getCategory())) {
			changedPropertyName = "CATEGORY";
		}
		Analytics.newScreenEvent()
				.put("Device changed property", changedPropertyName)
				.send(ConnectedHomeEvent.CONNECTED_HOME_DEVICE_CHANGED);
	}

	/**
	 * Combines the device's identity with the finding's severity, its id formatted through
	 * ThreatFormatter, and its description in one event.
	 */
	public static void logVulnerability(Device device, Finding vulnerability) {
		Analytics.newScreenEvent()
			.put("mac", device.getMac())
			.put("category", device.getCategory().toString())
			.put("manufacturer", device.getManufacturer())
			.put("severity", vulnerability.getSeverity().toString())
			.put("name", ThreatFormatter.formatThreat(vulnerability.getId()))
			.put("detail", vulnerability.getDetails().getDescription())
			.send(ConnectedHomeEvent.CONNECTED_HOME_VULNERABILITY);
	}

}
