/*
 * Tags the QR code login screen and calls navigate with "qr_signin" after the base step's
 * page-shown handling.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("2.4.1 - login via qr code")
public class QrLoginAnalyticsScreen extends AnalyticsStep {
    @Override
    public void onPageShown() {
        super.onPageShown();
        navigate("qr_signin");
    }
}
