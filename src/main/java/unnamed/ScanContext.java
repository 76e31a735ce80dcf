/*
 * Mutable per-scan state tied to a parent activity type: event keys to allow and to exclude,
 * required locations, a source configuration, collected items, and enabled and done flags. The
 * sets are not checked against each other, so one key can sit in both lists.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ScanContext {

    /**
     * Hash sets, so adding a key twice has no effect; lookups match only if EventKey implements
     * equals and hashCode.
     */
    public Set<EventKey> blacklist = new HashSet<>();
    public Set<EventKey> whitelist = new HashSet<>();
    public Set<RawLocation> required = new HashSet<>();

    public SourceConfig source;

    public List<ValueHolder2> items = new LinkedList<>();

    public ActivityType parent;

    public boolean enabled;
    /**
     * Starts false and markDone only ever sets it to true; no method here clears it.
     */
    public boolean done = false;

    public ScanContext(ActivityType parent) {
        this.parent = parent;
    }

    public void addItem(ValueHolder2 item) {
        items.add(item);
    }

    /**
     * Returns the live list, not a copy, so callers see later additions and their own changes
     * alter this context.
     */
    public List<ValueHolder2> getItems() {
        return items;
    }

    public SourceConfig getSource() {
        return this.source;
    }

    public ActivityType getParent() {
        return parent;
    }

    public Set<RawLocation> getRequired() {
        return required;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isDone() {
        return this.done;
    }

    /**
     * Delegates to the parent, so the parent passed to the constructor must not be null.
     */
    public boolean isParentReady() {
        return parent.isReady();
    }

    public boolean isWhitelisted(EventKey eventKey) {
        return this.whitelist.contains(eventKey);
    }

    public boolean isBlacklisted(EventKey eventKey) {
        return this.blacklist.contains(eventKey);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void markDone() {
        this.done = true;
    }

    public void setSource(SourceConfig source) {
        this.source = source;
    }

    public void addRequired(RawLocation... rawLocations) {
        for (RawLocation location : rawLocations) {
            this.required.add(location);
        }
    }

    public void addWhitelist(EventKey... events) {
        for (EventKey event : events) {
            this.whitelist.add(event);
        }
    }

    public void addBlacklist(EventKey event) {
        this.blacklist.add(event);
    }
}
