/*
 * Holds one scan-list row: an EntryData payload, a list index where -1 means none, a hidden flag
 * and a lazily parsed ThreatType. Most getters forward to data. Most constructors funnel into the
 * six-argument one, while the others take an EntryData, copy a template or leave fields at their
 * defaults. onEventReceived writes data, index and hidden under keys 1 to 3, and onStatusChanged
 * reads them back under the same keys, so the two must change together. Equality compares name,
 * path, details and hash, and equals also compares the index.
 */
package unnamed;

import javax.annotation.Nullable;

public class ListEntry implements ScanResultInfo, ResultListener6
{
    public static final ListEntry EMPTY = new ListEntry("", "");

    public EntryData data;
    public int index;
    public boolean hidden;
    public ThreatType cachedIdentity;

    public boolean enabled;

    public EntryData getData()
    {
        return data;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean hasIndex()
    {
        return index != -1;
    }

    /**
     * This constructor does not set index, so it keeps Java's default 0 and hasIndex() returns
     * true, unlike the other constructors, which set -1 or copy the template's index.
     */
    public ListEntry()
    {
        data = new EntryData();
    }

    public ListEntry(String uri, String name)
    {
        this(uri, name, null, null, -1, "");
    }

    public ListEntry(String uri, String name, String hash, String virus)
    {
        this(uri, name, hash, virus, -1, "");
    }

    public ListEntry(String uri, String name, int level, String virusDbVer)
    {
        this(uri, name, null, null, level, virusDbVer);
    }

    public ListEntry(String uri, String name, String hash, String virus, int level)
    {
        this(uri, name, hash, virus, level, "");
    }

    public ListEntry(String uri, String size, String time, String virus, String virusDbVer)
    {
        this(uri, size, time, virus, -1, virusDbVer);
    }

    public ListEntry(String uri, String size, String time, String virus, int level, String virusDbVer)
    {
        this.data = new EntryData(uri, size, time, virus, level, virusDbVer);
        this.index = -1;
    }

    public ListEntry(EntryData data)
    {
        this.data = data;
        this.index = -1;
    }

    /**
     * Only data and index are carried over; hidden, enabled and cachedIdentity start as false,
     * false and null.
     */
    public ListEntry(ListEntry template)
    {
        this.data = new EntryData(template.data);
        this.index = template.index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setData(EntryData data)
    {
        this.data = data;
    }

    public void resetIndex()
    {
        setIndex(-1);
    }


    @Override
    public String getName()
    {
        return data.getName();
    }

    public int getIndex()
    {
        return index;
    }

    public String getTitle()
    {
        return data.getTitle();
    }

    public String getSubtitle()
    {
        return data.getSubtitle();
    }

    public String getAppName()
    {
        return data.getAppName();
    }

    public String getPackageName()
    {
        return data.getPackageName();
    }

    public String getVirusName()
    {
        return data.getThreatName();
    }

    @Override
    public String getDetails()
    {
        return data.getDetails();
    }

    @Override
    public String getHash()
    {
        return data.getHash();
    }

    public boolean isHidden()
    {
        return hidden;
    }

    @Override
    public void onEventReceived(ValueWriter writer)
    {
        writer.writeObject(1, data);
        writer.writeInt(2, index);
        writer.writeBoolean(3, hidden);
    }

    @Override
    public void onStatusChanged(ValueStore values)
    {
        // A new EntryData is assigned to data before it is handed to values under key 1;
        // cachedIdentity is not reset here.
        values.setObject(1, this.data = new EntryData());
        this.index = values.getInt(2);
        this.hidden = values.getBoolean(3);
    }

    @Override
    public String toString()
    {
        return " '" + data.toString() + "'  " + index + " ";
    }

    @Override
    public String getPath()
    {
        // Infected entries use their title as the path; other entries use the last path segment of
        // the name.
        return isInfected() ? getTitle() : FileUtils2.getLastPathSegment(getName());
    }

    @Override
    public boolean equals(Object obj)
    {
        // The cast is reached only when contentEquals returned true, which requires obj to be a
        // ListEntry, so it cannot fail.
        return contentEquals(obj) && ((ListEntry) obj).getIndex() == getIndex();
    }

    public boolean contentEquals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof ListEntry))
        {
            return false;
        }

        ListEntry compared = (ListEntry) obj;
        // Hash and details treat null as empty, so an entry with a null hash matches one with an
        // empty hash.
        final boolean hashEqual = StringUtils.nullToEmpty(compared.getHash()).equals(StringUtils.nullToEmpty(getHash()));
        final boolean descriptionEqual = StringUtils.nullToEmpty(compared.getDetails()).equals(StringUtils.nullToEmpty(getDetails()));

        return compared.getName().equals(getName()) &&
                StringUtils.equalsNullable(compared.getPath(), getPath()) &&
                descriptionEqual &&
                hashEqual;
    }

    @Override
    public boolean isInfected()
    {
        return data.isInfected();
    }

    @Override
    public ThreatType getStatus()
    {
        // Details are parsed at most once while the result is non-null; if details is null or
        // parse returns null, the next call tries again. setData does not clear this cache.
        if (cachedIdentity == null && getDetails() != null)
        {
            cachedIdentity = ThreatType.parse(getDetails());
        }

        return cachedIdentity;
    }

    @Nullable
    public ScanEntry createDisplayItem(AppInfoLoader iconLoader)
    {
        ScanEntry displayItem;
        if (isInfected())
        {
            // For infected entries the hash is the key passed to loadInstalledApp; when no
            // installed app is found, the method returns null instead of an item.
            InstalledApp appInfo = iconLoader.loadInstalledApp(getHash());
            displayItem = appInfo != null ? new ApplicationFileItem(appInfo) : null;
        }
        else
        {
            displayItem = new FileStorageItem(getName());
        }
        return displayItem;
    }

}
