/*
 * Stores a threat entry as a label, a detail and an int bitmask. The mask either starts at zero or
 * is loaded from a log entry. Add and remove map a risk type to its type bit. Counting looks only
 * at the root, Wi-Fi and virus bits, and fromFlags reports a single type using the priority virus,
 * then Wi-Fi, then root. The acknowledged mask and the virus-risk mask are the same lowest bit, so
 * acknowledge, markVirusContamination, isAcknowledged and the risk check all set or read that one
 * bit.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ThreatRecord {

	public final String label;
	public final String detail;

	/** Threat state flags. */
	public int flags = 0;

	// Threat acknowledged flag.
	private static final int FLAG_TYPE_THREAT_ACKNOWLEDGED_MASK = 0b0000_0001;
	// Unsecured Wi-Fi threat present.
	private static final int FLAG_TYPE_UNSECURED_WIFI = 0b0000_0010;
	// Virus contamination threat present.
	private static final int FLAG_TYPE_VIRUS_CONTAMINATION = 0b0000_0100;
	// Root threat present.
	private static final int FLAG_TYPE_ROOT = 0b0000_1000;
	// If set together with virus contamination, the risk is present; otherwise only the potential.
	private static final int FLAG_VIRUS_CONTAMINATION_RISK_IS_PRESENT_MASK = 0b0000_0001;

	// Threat dismissed.
	private static final int FLAG_THREAT_DISMISSED = 0b0001_0000;

	/**
	 * The whole mask is taken from the entry's number value, including the acknowledged and
	 * dismissed bits.
	 */
	public ThreatRecord(LogEntry logEntry) {
		flags = logEntry.getNumberValue();
		label = logEntry.getStringValue();
		detail = logEntry.getStringValue2();
	}

	public ThreatRecord(String label, String detail) {
		this.label = label;
		this.detail = detail;
	}

	/**
	 * A risk type that maps to no bit leaves the flags unchanged.
	 */
	public void addThreat(RiskType threatType) {
		int bitFlag = toFlagBit(threatType);
		if (bitFlag != 0) {
			flags = flags | bitFlag;
		}
	}

	/**
	 * Sets only the lowest bit. fromFlags reports a risk instead of a potential only if the virus
	 * type bit is also set.
	 */
	public void markVirusContamination() {
		flags = flags | FLAG_VIRUS_CONTAMINATION_RISK_IS_PRESENT_MASK;
	}

	public String getDetail() {
		return detail;
	}

	/**
	 * Only the three type bits are counted. For example, 0b1110 gives 3, while the acknowledged
	 * and dismissed bits add nothing.
	 */
	public final int getThreatCount() {
		int count = 0;
		if ((flags & FLAG_TYPE_ROOT) == FLAG_TYPE_ROOT) {
			count += 1;
		}
		if ((flags & FLAG_TYPE_UNSECURED_WIFI) == FLAG_TYPE_UNSECURED_WIFI) {
			count += 1;
		}
		if ((flags & FLAG_TYPE_VIRUS_CONTAMINATION) == FLAG_TYPE_VIRUS_CONTAMINATION) {
			count += 1;
		}
		return count;
	}

	public int getFlags() {
		return flags;
	}

	public RiskType getThreatType() {
		return fromFlags(flags);
	}

	/**
	 * Both virus kinds map to one type bit, so risk and potential can be told apart only by the
	 * lowest bit.
	 */
	public final int toFlagBit(RiskType threatType) {
		switch (threatType) {
			case ROOT:
				return FLAG_TYPE_ROOT;
			case UNSECURED_WIFI:
				return FLAG_TYPE_UNSECURED_WIFI;
			case VIRUS_CONTAMINATION_RISK:
			case VIRUS_CONTAMINATION_POTENTIAL:
				return FLAG_TYPE_VIRUS_CONTAMINATION;
			default:
				return 0;
		}
	}

	@Nullable
	public final RiskType fromFlags(int flags) {
		if ((flags & FLAG_TYPE_VIRUS_CONTAMINATION) == FLAG_TYPE_VIRUS_CONTAMINATION) {
			if ((flags & FLAG_VIRUS_CONTAMINATION_RISK_IS_PRESENT_MASK) == FLAG_VIRUS_CONTAMINATION_RISK_IS_PRESENT_MASK) {
				return RiskType.VIRUS_CONTAMINATION_RISK;
			} else {
				return RiskType.VIRUS_CONTAMINATION_POTENTIAL;
			}
		} else if ((flags & FLAG_TYPE_UNSECURED_WIFI) == FLAG_TYPE_UNSECURED_WIFI) {
			return RiskType.UNSECURED_WIFI;
		} else if ((flags & FLAG_TYPE_ROOT) == FLAG_TYPE_ROOT) {
			return RiskType.ROOT;
		} else {
			return null;
		}
	}

	public String getLabel() {
		return label;
	}

	public boolean isDismissed() {
		return (flags & FLAG_THREAT_DISMISSED) == FLAG_THREAT_DISMISSED;
	}

	public boolean hasThreats() {
		return getThreatCount() > 0;
	}

	public boolean hasSeveralThreats() {
		return getThreatCount() > 1;
	}

	public boolean isAcknowledged() {
		return (flags & FLAG_TYPE_THREAT_ACKNOWLEDGED_MASK) == FLAG_TYPE_THREAT_ACKNOWLEDGED_MASK;
	}

	/**
	 * Removing either virus kind clears the shared type bit but leaves the lowest bit as it was.
	 */
	public void removeThreat(RiskType threatType) {
		int bitFlag = toFlagBit(threatType);
		if (bitFlag != 0) {
			flags = flags & ~bitFlag;
		}
	}

	public void setDismissed(boolean dismissed) {
		if (dismissed) {
			flags = flags | FLAG_THREAT_DISMISSED;
		} else {
			flags = flags & ~FLAG_THREAT_DISMISSED;
		}
	}

	public void acknowledge() {
		flags = flags | FLAG_TYPE_THREAT_ACKNOWLEDGED_MASK;
	}
}
