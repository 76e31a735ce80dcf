/*
 * Builds HTTPS enrollment URIs on one fixed host, and the Apple and Google variants differ only in
 * the path segment. Each URI carries the language code, task type and task id as the query
 * parameters lng, task_type and task_id, in that order. Uri.Builder percent-encodes the values, so
 * a task id of a b becomes a%20b.
 */
package unnamed;

import android.net.Uri;

public class EnrollmentUrlBuilder {
    public Uri buildAppleUrl(String languageCode, String taskType, String taskId) {
        Uri.Builder builder = new Uri.Builder();

        builder.scheme("https")
                .authority("go.vendor.example")
                .appendPath("enroll_apple")
                .appendQueryParameter("lng", languageCode)
                .appendQueryParameter("task_type", taskType)
                .appendQueryParameter("task_id", taskId);

        return builder.build();
    }

    public Uri buildGoogleUrl(String languageCode, String taskType, String taskId) {
        Uri.Builder builder = new Uri.Builder();

        builder.scheme("https")
                .authority("go.vendor.example")
                .appendPath("enroll_google")
                .appendQueryParameter("lng", languageCode)
                .appendQueryParameter("task_type", taskType)
                .appendQueryParameter("task_id", taskId);

        return builder.build();
    }
}
