/*
 * Turns a license activation result into a two-line message, a headline and a detail joined by a
 * newline, read from string resources or from ErrorCodes.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public class ErrorMessageFormatter {
    public static String format(LicenseResult activationResult) {
        String errMsg = null;
        String errMsgDet = null;

        // Error code 1 wins over any result code, so result code 20 with error code 1 still shows
        // the communication error.
        if (1 == activationResult.getErrorCode()) {
            errMsg = ResourceUtils.getString(
                    R.string.common_communication_error);
            errMsgDet = ResourceUtils.getString(
                    R.string.common_communication_error_detail);
        } else {
            switch (activationResult.getResultCode()) {
                // With error code 0 or below, 183 means expired. With a positive error code, say
                // 5, there is no break, so control falls into default, which looks up code 5 in
                // ErrorCodes.
                case 183:
                    /* Status 183 without a positive error code means the license has expired */
                    if (activationResult.getErrorCode() <= 0) {
                        errMsg = ResourceUtils.getString(
                                R.string.status_license_expired);
                        errMsgDet = ResourceUtils.getString(
                                R.string.activation_error_license_expired);
                        break;
                    }
                default:
                    errMsg = ResourceUtils.getString(
                            ErrorCodes.getMessageResId(activationResult.getErrorCode()));
                    errMsgDet = ErrorCodes.getDetail(activationResult.getErrorCode());
                    break;
                // Placing this case after default changes nothing, because result code 20 jumps
                // here directly.
                case 20:
                    errMsg = ResourceUtils.getString(
                            R.string.activation_error_imsi_not_allowed);
                    errMsgDet = ResourceUtils.getString(
                            R.string.activation_error_imsi_not_allowed_detail);
                    break;
            }
        }

        return errMsg + "\n" + errMsgDet;
    }
}
