/*
 * Static, stateless helpers over scan results. isThreat and containsThreat decide from a
 * ThreatType kind whether an item is a threat. getWorstThreatLevel folds a list into one
 * ScanStatus, which getScanStatus turns into a SecurityLevel. getThreatResources and getThreatText
 * turn a kind into ThreatResources ids or a resolved string.
 */
package unnamed;

import java.util.List;

public class ThreatHelper
{
	public static boolean isThreat(ThreatType status)
	{
		// Only the unwanted and unsafe application kinds count as threats; null counts as no
		// threat.
		return status != null && (status.getKind() == ThreatType.Kind.APP_UNWNT || status.getKind() == ThreatType.Kind.APP_UNSAFE);
	}

	/**
	 * item must not be null; a null status from it is passed on and yields false.
	 */
	public static boolean isThreatItem(ScanResultInfo item)
	{
		return isThreat(item.getStatus());
	}

	/**
	 * Returns false for an empty list.
	 */
	public static <T extends ScanResultInfo> boolean containsThreat(List<T> items)
	{
		boolean hasThreat = false;
		// The loop stops at the first threat: items of kinds ADWARE then APP_UNWNT give true after
		// two checks, while ADWARE alone gives false.
		for (T item : items)
		{
			if (isThreatItem(item))
			{
				hasThreat = true;
				break;
			}
		}

		return hasThreat;
	}

	/**
	 * threatType and its kind must not be null, since switching on a null enum throws
	 * NullPointerException; firstRes gets the _ICON id, secondRes the _COLOR id.
	 */
	public static ResourcePair getThreatResources(final ThreatType threatType)
	{
		int iconRes = ThreatResources.DEFAULT_ICON;
		int colorRes = ThreatResources.DEFAULT_COLOR;
		// Kinds that are not listed, RISKWARE among them, fall back to the default icon and color;
		// BACKDOOR uses the trojan resources.
		switch (threatType.getKind())
		{
			case ADWARE:
				iconRes = ThreatResources.ADWARE_ICON;
				colorRes = ThreatResources.ADWARE_COLOR;
				break;
			case BACKDOOR:
				iconRes = ThreatResources.TROJAN_ICON;
				colorRes = ThreatResources.TROJAN_COLOR;
				break;
			case TROJAN:
				iconRes = ThreatResources.TROJAN_ICON;
				colorRes = ThreatResources.TROJAN_COLOR;
				break;
			case EICAR:
				iconRes = ThreatResources.EICAR_ICON;
				colorRes = ThreatResources.EICAR_COLOR;
				break;
			case APP_UNSAFE:
				iconRes = ThreatResources.APP_UNSAFE_ICON;
				colorRes = ThreatResources.APP_UNSAFE_COLOR;
				break;
			case APP_UNWNT:
				iconRes = ThreatResources.APP_UNWANTED_ICON;
				colorRes = ThreatResources.APP_UNWANTED_COLOR;
				break;
			case TROJAN_DOWNLOADER:
				iconRes = ThreatResources.TROJAN_DOWNLOADER_ICON;
				colorRes = ThreatResources.TROJAN_DOWNLOADER_COLOR;
				break;
			case TROJAN_SMS:
				iconRes = ThreatResources.TROJAN_SMS_ICON;
				colorRes = ThreatResources.TROJAN_SMS_COLOR;
				break;
		}
		return new ResourcePair(iconRes, colorRes);
	}

	/**
	 * Returns null for kinds with no text; threatType must not be null.
	 */
	public static String getThreatText(final ThreatType threatType)
	{
		// OTHER has no case, so res stays -1 and the res > 0 test yields null; BACKDOOR shares the
		// trojan text.
		int res = -1;
		switch (threatType.getKind())
		{
			case ADWARE:
				res = ThreatResources.ADWARE_TEXT;
				break;
			case BACKDOOR:
			case TROJAN:
				res = ThreatResources.TROJAN_TEXT;
				break;
			case EICAR:
				res = ThreatResources.EICAR_TEXT;
				break;
			case RISKWARE:
				res = ThreatResources.RISKWARE_TEXT;
				break;
			case APP_UNSAFE:
				res = ThreatResources.APP_UNSAFE_TEXT;
				break;
			case APP_UNWNT:
				res = ThreatResources.APP_UNWANTED_TEXT;
				break;
			case TROJAN_DOWNLOADER:
				res = ThreatResources.TROJAN_DOWNLOADER_TEXT;
				break;
			case TROJAN_SMS:
				res = ThreatResources.TROJAN_SMS_TEXT;
				break;
		}

		return res > 0 ? ResourceUtils.getString(res) : null;
	}

	/**
	 * Returns the parsed name trimmed, so " Trojan.X " gives "Trojan.X"; null gives an empty
	 * string, never null.
	 */
	public static String getThreatName(final String nameHash)
	{
		final ThreatType storedThreat = ThreatType.parse(nameHash);
		return storedThreat.getName();
	}

	/**
	 * An empty list gives NORMAL.
	 */
	public static SecurityLevel getScanStatus(List<ListEntry> items)
	{
		// The three cases cover every ScanStatus, so this default is only the starting value; a
		// worst level of SCAN_WARNING maps to ATTENTION_REQUIRED.
		SecurityLevel scanStatus = SecurityLevel.NORMAL;
		switch (getWorstThreatLevel(items))
		{
			case SCAN_OK:
				scanStatus = SecurityLevel.NORMAL;
				break;
			case SCAN_WARNING:
				scanStatus = SecurityLevel.ATTENTION_REQUIRED;
				break;
			case SCAN_CRITICAL:
				scanStatus = SecurityLevel.SECURITY_RISK;
				break;
		}
		return scanStatus;
	}

	public static ThreatType.ScanStatus getWorstThreatLevel(List<ListEntry> scanItems)
	{
		ThreatType.ScanStatus worstThreatLevel = ThreatType.ScanStatus.SCAN_OK;
		for (ListEntry scanItem : scanItems)
		{
			// Each entry and its status must be non-null. There is no early exit at SCAN_CRITICAL;
			// WARNING, CRITICAL, OK (ordinals 1, 2, 0) ends as SCAN_CRITICAL.
			ThreatType.ScanStatus threatLevelInfected = scanItem.getStatus().getScanStatus();

			// Severity is taken from enum ordinal order, so reordering ScanStatus changes which
			// level counts as worst.
			if (threatLevelInfected.ordinal() > worstThreatLevel.ordinal())
			{
				worstThreatLevel = threatLevelInfected;
			}
		}
		return worstThreatLevel;
	}

	/**
	 * getThreatResources fills firstRes with an _ICON id and secondRes with a _COLOR id; both
	 * fields stay public and mutable.
	 */
	public static class ResourcePair
	{
		public int firstRes;
		public int secondRes;

		public ResourcePair(int firstRes, int secondRes)
		{
			this.firstRes = firstRes;
			this.secondRes = secondRes;
		}

		public int getSecondRes()
		{
			return secondRes;
		}

		public int getFirstRes()
		{
			return firstRes;
		}
	}
}
