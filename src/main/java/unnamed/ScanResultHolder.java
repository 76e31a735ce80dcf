/*
 * Holds the latest antivirus scan state: summary counts, result items, progress, time and scan
 * source. update copies each new summary's values into the summary object this holder owns. The
 * threat flag and worst status only ever rise, because update can set them but never clears them.
 * Progress is set on its own through setProgress.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class ScanResultHolder {
	public boolean threatFound;
	public ThreatType.ScanStatus maxStatus = ThreatType.ScanStatus.SCAN_OK;
	/**
	 * This object is never replaced, only refilled by update, so a reference taken from getSummary
	 * sees later values.
	 */
	public ScanResult2 summary = new ScanResult2();
	public List<ListEntry> items = new LinkedList<>();
	public int progress;
	public long timestamp;
	public ScanController4.ScanType source;

	public boolean isThreatFound() {
		return threatFound;
	}

	public ThreatType.ScanStatus getStatus() {
		return maxStatus;
	}

	public String getSummaryText() {
		return summary.getText();
	}

	public List<ListEntry> getItems() {
		return items;
	}

	public int getProgress() {
		return progress;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public ScanController4.ScanType getSource() {
		return source;
	}


	public ScanResult2 getSummary() {
		return summary;
	}

	public int getCount() {
		return summary.getDetectionCount();
	}

	public boolean hasItems() {
		return items != null && items.size() > 0;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void update(ScanResult2 summary, long when, boolean isValid, List<ListEntry> items, ScanController4.ScanType source) {
		// Values are copied rather than storing the argument, which keeps existing references to
		// this.summary current.
		this.summary.setValues(summary.getScanCount(),
				summary.getDetectionCount(),
				summary.getErrorCount(),
				summary.getFileCount(),
				summary.getText());
		// A null items list keeps the previous list, status and threat flag, yet the timestamp and
		// source below are still overwritten.
		if (items != null) {
			this.items = items;
			updateStatus(this.items);
			// The OR keeps the flag true once any update has reported a threat, even if later
			// items contain none.
			threatFound |= ThreatHelper.containsThreat(this.items);
		}
		this.timestamp = when;
		this.source = source;
	}

	// keeps the highest status level seen so far
	public final void updateStatus(List<ListEntry> items) {
		ThreatType.ScanStatus statusItem = ThreatHelper.getWorstThreatLevel(items);
		// Only a higher ordinal replaces the stored status. A later scan whose worst item ranks
		// lower, such as SCAN_OK after a threat, leaves the earlier status in place.
		if (statusItem.ordinal() > maxStatus.ordinal()) {
			maxStatus = statusItem;
		}
	}

}
