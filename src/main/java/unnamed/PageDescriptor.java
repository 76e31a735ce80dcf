/*
 * A Parcelable record of a page class name and an optional argument Bundle, so a page reference
 * can travel inside a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PageDescriptor implements Parcelable
{

    public String className;
    public Bundle arguments;

    public PageDescriptor(Class<?> fragment)
    {
        // With this constructor the arguments stay null.
        this(fragment, null);
    }

    public PageDescriptor(Class<?> fragment, Bundle arguments)
    {
        // Only the class name is kept, not the Class object, so the value can be written to a
        // parcel as a string.
        this.className = fragment.getName();
        this.arguments = arguments;
    }

    public PageDescriptor(Parcel p)
    {
        this.className = p.readString();
        this.arguments = p.readBundle();
    }

    public Bundle getArguments()
    {
        return arguments;
    }

    public String getClassName()
    {
        return this.className;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the read order in the Parcel constructor: class name, then
        // bundle. A null bundle reads back as null.
        dest.writeString(this.className);
        dest.writeBundle(this.arguments);
    }

    public static final Creator<PageDescriptor> CREATOR = new Creator<PageDescriptor>()
    {
        @Override
        public PageDescriptor createFromParcel(Parcel source)
        {
            return new PageDescriptor(source);
        }

        @Override
        public PageDescriptor[] newArray(int size)
        {
            return new PageDescriptor[size];
        }
    };
}
