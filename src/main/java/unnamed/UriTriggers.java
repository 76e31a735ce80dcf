/*
 * Holds a set of content Uri triggers, each a Uri plus a flag saying whether its descendants also
 * trigger. addTrigger puts new triggers into a HashSet, so adding the same Uri with the same flag
 * twice keeps one entry. Two instances are equal when their trigger sets are equal, and the hash
 * code follows the set. Both rely on UriTrigger comparing by value.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashSet;
import java.util.Set;

/**
 * Set of content Uri triggers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class UriTriggers {

    /**
     * getTriggers returns this same set rather than a copy, so changes made through it alter
     * equality and the count.
     */
    public final Set<UriTrigger> triggers = new HashSet<>();

    public void addTrigger(@NonNull Uri uri, boolean forDescendants) {
        UriTrigger uriTrigger = new UriTrigger(uri, forDescendants);
        // The same Uri with different forDescendants values gives two separate entries.
        triggers.add(uriTrigger);
    }

    @NonNull
    public Set<UriTrigger> getTriggers() {
        return triggers;
    }

    public int getTriggerCount() {
        return triggers.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UriTriggers that = (UriTriggers) o;
        return triggers.equals(that.triggers);
    }

    @Override
    public int hashCode() {
        return triggers.hashCode();
    }

    /**
     * Represents a Uri used as a trigger.
     */
    public static final class UriTrigger {

        @NonNull
        public final Uri uri;
        public final boolean forDescendants;

        public UriTrigger(@NonNull Uri uri, boolean forDescendants) {
            this.uri = uri;
            this.forDescendants = forDescendants;
        }

        /**
         * @return The {@link Uri} considered as a trigger.
         */
        @NonNull
        public Uri getUri() {
            return uri;
        }

        /**
         * @return {@code true} if descendants of {@link #getUri()} will also trigger.
         */
        public boolean isForDescendants() {
            return forDescendants;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UriTrigger that = (UriTrigger) o;
            return forDescendants == that.forDescendants && uri.equals(that.uri);
        }

        @Override
        public int hashCode() {
            int result = uri.hashCode();
            // Combines the Uri hash h with the flag as 31 * h + 1 or + 0, matching equals, which
            // compares both fields.
            result = 31 * result + (forDescendants ? 1 : 0);
            return result;
        }
    }
}
