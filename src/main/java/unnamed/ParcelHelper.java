/*
 * Gives parcelable creators and binder proxies many names for a few parcel operations; each method
 * only forwards, so aliases of one operation behave the same. A reader gets the object's end from
 * a header call, then loops: it reads a field header, takes its id, and either reads that field
 * with a value reader given the same header or skips it. Finally it checks that reading stopped at
 * that end. A writer takes the start from beginObjectHeader, writes its fields and passes that
 * start to finishObjectHeader.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * The names under which the parcelable creators and binder proxies call the play-services parcel
 * reader and writer. Reads go to SafeParcelReader and the object header calls to SafeParcelWriter;
 * the two binder helpers at the end write a nullable parcelable and an interface's binder.
 */
public final class ParcelHelper {
    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private ParcelHelper() {
    }

    // Object header: returns the end position of the object.
    public static int validateObjectHeader(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    /**
     * Same call as validateObjectHeader; each of these aliases returns the end position the
     * closing end check needs.
     */
    public static int validateHeader(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int beginHeader(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readEnd(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readEndPosition(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readHeaderEnd(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readHeaderSize(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readObjectEnd(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int readObjectHeader(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
    public static int r(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }

    // End of object: fails unless reading stopped exactly at the end.
    public static void ensureAtEnd(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
    /**
     * Aliases of ensureAtEnd; pass the end returned by the header call of the same object, not a
     * position taken later.
     */
    public static void checkEnd(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
    public static void checkHeaderEnd(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
    public static void finishHeader(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }
    public static void h(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }

    // Field header and id.
    public static int readHeader(Parcel parcel) { return SafeParcelReader.readHeader(parcel); }
    /**
     * The header returned here holds the field id and is also what the value readers and the skip
     * take, so keep it for the whole field.
     */
    public static int readFieldHeader(Parcel parcel) { return SafeParcelReader.readHeader(parcel); }
    public static int readTag(Parcel parcel) { return SafeParcelReader.readHeader(parcel); }
    public static int l(Parcel parcel) { return SafeParcelReader.readHeader(parcel); }
    public static int getFieldId(int header) { return SafeParcelReader.getFieldId(header); }
    public static int fieldId(int header) { return SafeParcelReader.getFieldId(header); }
    public static int readFieldId(int header) { return SafeParcelReader.getFieldId(header); }
    public static int i(int header) { return SafeParcelReader.getFieldId(header); }
    /**
     * A field whose id the creator does not know must be skipped, or the next header read starts
     * inside its data and the end check fails.
     */
    public static void skipUnknownField(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }
    public static void skipField(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }
    public static void q(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }

    // Field values.
    public static int readInt(Parcel parcel, int header) { return SafeParcelReader.readInt(parcel, header); }
    /**
     * readIntField is readInt under another name; both read the field the given header describes.
     */
    public static int readIntField(Parcel parcel, int header) { return SafeParcelReader.readInt(parcel, header); }
    public static int n(Parcel parcel, int header) { return SafeParcelReader.readInt(parcel, header); }
    public static long readLong(Parcel parcel, int header) { return SafeParcelReader.readLong(parcel, header); }
    public static float readFloat(Parcel parcel, int header) { return SafeParcelReader.readFloat(parcel, header); }
    public static boolean readBoolean(Parcel parcel, int header) { return SafeParcelReader.readBoolean(parcel, header); }
    public static IBinder readIBinder(Parcel parcel, int header) { return SafeParcelReader.readIBinder(parcel, header); }
    public static String createString(Parcel parcel, int header) { return SafeParcelReader.createString(parcel, header); }
    /**
     * Same as createString; both names go to the one reader.
     */
    public static String readString(Parcel parcel, int header) { return SafeParcelReader.createString(parcel, header); }
    /**
     * Forwards to createBundle; the reader's create methods are named read here.
     */
    public static Bundle readBundle(Parcel parcel, int header) { return SafeParcelReader.createBundle(parcel, header); }
    public static int[] readIntArray(Parcel parcel, int header) { return SafeParcelReader.createIntArray(parcel, header); }

    /**
     * The creator passed in builds the nested object; this and the next three names are the same
     * call.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }
    public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }
    public static <T extends Parcelable> T c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }
    /**
     * Arrays and lists of parcelables are read with the element type's creator.
     */
    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }
    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }
    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    // Object header when writing.
    public static int beginObjectHeader(Parcel parcel) { return SafeParcelWriter.beginObjectHeader(parcel); }
    /**
     * Takes the start that beginObjectHeader returned and must come after the last field is
     * written.
     */
    public static void finishObjectHeader(Parcel parcel, int start) { SafeParcelWriter.finishObjectHeader(parcel, start); }

    /**
     * Writes 0 for null, else 1 followed by the parcelable.
     */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // The leading int marks presence, so a reader checks for 0 or 1 before reading the object.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // No write flags are passed to the parcelable.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder instead of failing on asBinder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
