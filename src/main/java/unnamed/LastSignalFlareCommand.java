/*
 * Builds a report job of the LAST_SIGNAL_FLARE type whose payload is a device location written as
 * text.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.DeviceLocation;

public class LastSignalFlareCommand extends ReportEventJob
{
	public LastSignalFlareCommand(final CommandScheduler.CommandCallback commandCallback, final DeviceLocation locationForLastSignalFlare)
	{
		super(commandCallback, ReportEventType.LAST_SIGNAL_FLARE, formatLocation(locationForLastSignalFlare));
	}

	/**
	 * Joins latitude, longitude and time with semicolons, in that order; a null location throws
	 * before the job is built.
	 */
	public static String formatLocation(final DeviceLocation deviceLocation)
	{
		return StringUtils.formatWithLocale(false, "%s;%s;%s", deviceLocation.getLatitude(), deviceLocation.getLongitude(), deviceLocation.getTime());
	}
}
