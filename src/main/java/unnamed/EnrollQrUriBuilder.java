/*
 * Builds an https enrollment link whose query parameters appear in this order: a task type and id,
 * then the push token and provider if an install source is given, then the device name.
 */
package unnamed;

import android.net.Uri;

import com.quanorix.commoncore.common.entities.InstallSource;

public class EnrollQrUriBuilder {

    public Uri buildEnrollUri(String taskId, InstallSource installSource) {
        String deviceName = TimeFormatter.getDeviceName();

        Uri.Builder builder = new Uri.Builder();
        builder
            .scheme("https")
            .authority("link.acme.example")
            .appendPath("enroll_qr")
            .appendQueryParameter("task_type", "547376af5")
            .appendQueryParameter("task_id", taskId);

        if (installSource != null) {
            // An install from the Amazon store reports MSG_AMAZON; any other store, including a
            // null store, reports MSG_GOOGLE.
            String pnsProvider = InstallSource.Store.AMAZON == installSource.getStore() ? "MSG_AMAZON" : "MSG_GOOGLE";

            builder
                .appendQueryParameter("pns_token", installSource.getSource())
                .appendQueryParameter("pns_provider", pnsProvider);
        }

        builder.appendQueryParameter("device_name", deviceName);

        return builder.build();
    }
}
