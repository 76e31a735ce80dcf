/*
 * Holds one permission entry: its type, level, flags and tags, plus blocked, hidden and optional
 * states and an analytics event. The chainable setters each return this, so a permission is
 * configured in one expression ending with build(). The fields are written to a ValueWriter and
 * read back from a ValueStore under matching numeric keys. Equality and hashing use only type,
 * level and tags.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class Permission implements ResultListener6 {
    public int type;
    public int level = 0;
    public int flags = 0;
    /**
     * The no-argument constructor leaves this null, so mergeTags, equals, hashCode and the tag
     * adders need it set first, for example by onStatusChanged.
     */
    public List<String> tags;
    public boolean blocked;
    public boolean hidden;
    public boolean optional;
    @NonNull
    public AnalyticsEvent event = AnalyticsEvent.DEFAULT_EMPTY_EVENT;

    public Permission() {
    }

    /**
     * Keeps tags in first-seen order without duplicates. For example, [a, b] and [b, c] give [a,
     * b, c], and an empty list gives an empty result.
     */
    public static List<String> mergeTags(List<Permission> list) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Permission permission : list) {
            linkedHashSet.addAll(permission.tags);
        }
        return new ArrayList(linkedHashSet);
    }

    /**
     * The tag is added only when the device's API level is at least minSdk. Duplicates are not
     * checked.
     */
    public Permission addTagIfSdkAtLeast(String tag, int minSdk) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            this.tags.add(tag);
        }
        return this;
    }

    public Permission addTagIf(String tag, boolean condition) {
        if (condition) {
            this.tags.add(tag);
        }
        return this;
    }

    public int getLevel() {
        return this.level;
    }

    @Override // unnamed.ResultListener6
    public void onEventReceived(ValueWriter valueWriter) {
        // Keys must match those read in onStatusChanged. The optional field has no key, so it is
        // neither written nor read.
        valueWriter.writeInt(1, this.type);
        valueWriter.writeInt(2, this.level);
        valueWriter.writeInt(3, this.flags);
        valueWriter.writeBoolean(4, this.blocked);
        valueWriter.writeBoolean(5, this.hidden);
        valueWriter.writeString(7, this.event.name());
        valueWriter.writeObject(6, StringListCodec.fromList(this.tags));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Permission) {
            Permission permission = (Permission) obj;
            // Flags, states and event are ignored. Tag order matters because List equality
            // compares elements by position.
            return this == permission || (this.type == permission.type && this.level == permission.level && this.tags.equals(permission.tags));
        }
        return false;
    }

    public int getFlags() {
        return this.flags;
    }

    @Override // unnamed.ResultListener6
    public void onStatusChanged(ValueStore valueStore) {
        this.type = valueStore.getInt(1);
        this.level = valueStore.getInt(2);
        this.flags = valueStore.getInt(3);
        this.blocked = valueStore.getBoolean(4);
        this.hidden = valueStore.getBoolean(5);
        // valueOf throws if the stored name is not a constant of AnalyticsEvent.
        this.event = AnalyticsEvent.valueOf(valueStore.getString(7));
        this.tags = valueStore.getNested(6, StringListCodec.class);
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        Iterator<String> it = this.tags.iterator();
        // Summing keeps the hash consistent with equals but ignores order, so [a, b] and [b, a]
        // hash alike without being equal.
        int hashCode = this.type + this.level;
        while (it.hasNext()) {
            hashCode += it.next().hashCode();
        }
        return hashCode;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public AnalyticsEvent getEvent() {
        return this.event;
    }

    public boolean hasEvent() {
        return this.event != AnalyticsEvent.DEFAULT_EMPTY_EVENT;
    }

    public boolean isUnblocked() {
        return !this.blocked;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public Permission block() {
        this.blocked = true;
        return this;
    }

    public Permission hide() {
        this.hidden = true;
        return this;
    }

    public boolean isOptional() {
        return this.optional;
    }

    /**
     * Marks the permission as one the flow may continue without.
     */
    public Permission setOptional() {
        this.optional = true;
        return this;
    }

    public Permission hideIfSdkAtLeast(int minSdk) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            this.hidden = true;
        }
        return this;
    }

    public Permission setEvent(@NonNull AnalyticsEvent ev) {
        this.event = ev;
        return this;
    }

    /**
     * Ends a chain of the setters above; the permission itself is the result.
     */
    public Permission build() {
        return this;
    }

    public Permission(int type, int level, String... tags) {
        this.level = level;
        this.type = type;
        // Copies into a new ArrayList because the list from Arrays.asList is fixed-size, and tags
        // must be able to grow.
        this.tags = new ArrayList(Arrays.asList(tags));
    }

    public Permission(int type, int level, int flags, String... tags) {
        this.level = level;
        this.type = type;
        this.flags = flags;
        this.tags = new ArrayList(Arrays.asList(tags));
    }

    public Permission(Permission permission) {
        this.level = permission.level;
        this.type = permission.type;
        this.flags = permission.flags;
        this.blocked = permission.blocked;
        this.hidden = permission.hidden;
        this.optional = permission.optional;
        this.event = permission.event;
        // The tags list is shared, not copied, so adding a tag to either permission changes both.
        this.tags = permission.tags;
    }
}
