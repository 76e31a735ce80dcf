/*
 * Builds one status line for a SIM entry: trusted entries get a fixed string, and the rest get
 * their name joined with an update-status phrase chosen from the duration setting and the entry's
 * index.
 */
package unnamed;

public class UpdateStatusFormatter {

	public static String getUpdateStatusText(SimEntry trustedSim, DurationSetting duration) {
		String result;
		if (!trustedSim.isTrusted()) {
			if (duration == null) {
				duration = DurationSetting.DISABLED;
			}

			String updateStatus;
			boolean hasNumber = !StringUtils.isBlank(trustedSim.getNumber());
			int patchAge = trustedSim.getIndex();

			if (duration.isNotSet()) {
				updateStatus = ResourceUtils.getString(StatusStrings.NOT_UPDATED);

			} else if (duration.isDisabled() || duration.isWarning()) {
				if (patchAge == 0 && hasNumber) {
					updateStatus = ResourceUtils.getString(StatusStrings.UPDATED_TODAY_WITH_NUMBER);
				} else if (patchAge == 0) {
					updateStatus = ResourceUtils.getString(StatusStrings.UPDATED_TODAY);
				} else {
					updateStatus = DateTimeUtils.getDaysAgoText(trustedSim.getIndex());
				}
			} else {
				// For this branch the code is printed as four uppercase hex digits after the error
				// label; for example, code 26 gives 0x001A.
				updateStatus = StringUtils.format("%s: 0x%04X", ResourceUtils.getString(StatusStrings.UPDATE_ERROR), duration.getCode());
			}

			result = String.format(ResourceUtils.getString(StatusStrings.STATUS_FORMAT), trustedSim.getName(), updateStatus);
		} else {
			result = ResourceUtils.getString(StatusStrings.TRUSTED_STATUS);
		}
		return result;
	}
}
