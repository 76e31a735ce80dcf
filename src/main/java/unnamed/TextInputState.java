/*
 * Parcelable holder for a piece of entered text and a dirty flag. setText and clear both reset the
 * flag, so only setDirty can set it. The parcel form is the text followed by one byte, 1 for
 * dirty, and the parcel constructor reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class TextInputState implements Parcelable {
    public static final Parcelable.Creator<TextInputState> CREATOR = new Parcelable.Creator<TextInputState>() {
        @Override
        public TextInputState createFromParcel(Parcel parcel) {
            return new TextInputState(parcel);
        }

        @Override
        public TextInputState[] newArray(int i) {
            return new TextInputState[i];
        }
    };
    public boolean dirty;
    public String text = "";

    public int getLength() {
        String str = this.text;
        // The text can be null after setText(null) or after reading a null string from a parcel;
        // its length then counts as 0.
        if (str != null) {
            return str.length();
        }
        return 0;
    }

    public String getText() {
        return this.text;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void clear() {
        this.text = "";
        this.dirty = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDirty(boolean z) {
        this.dirty = z;
    }

    public void setText(String str) {
        this.text = str;
        this.dirty = false;
    }

    public TextInputState() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeByte(this.dirty ? (byte) 1 : (byte) 0);
    }

    public TextInputState(Parcel parcel) {
        this.text = parcel.readString();
        this.dirty = parcel.readByte() != 0;
    }
}
