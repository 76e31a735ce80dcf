/*
 * Immutable value holding a non-null PendingIntent, with equality, hashing and text all based on
 * that intent.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.Objects;

public final class ReviewInfo extends ConfirmationInfo {
    public final PendingIntent pendingIntent;

    public ReviewInfo(PendingIntent pendingIntent) {
        Objects.requireNonNull(pendingIntent, "Null pendingIntent");
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ConfirmationInfo with an equal intent counts as equal, not only a ReviewInfo.
        if (o instanceof ConfirmationInfo) {
            ConfirmationInfo other = (ConfirmationInfo) o;
            return pendingIntent.equals(other.getPendingIntent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The intent's hash is XORed with a fixed constant.
        return pendingIntent.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        String intentText = String.valueOf(pendingIntent);
        // Capacity is the intent text length plus 26: the 25-character prefix and the closing
        // brace.
        return new StringBuilder(intentText.length() + 26)
                .append("ReviewInfo{pendingIntent=")
                .append(intentText)
                .append("}")
                .toString();
    }
}
