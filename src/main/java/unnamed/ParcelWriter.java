/*
 * Writes values into an Android Parcel as tagged fields, each starting with an int whose low 16
 * bits hold the field id. Fixed-size values use writeTag with a known size. Variable-size values
 * call writeHeaderPlaceholder, write the payload, and then call finishHeader, which seeks back and
 * fills in the byte length. beginHeader and endHeader wrap a whole object the same way, so each
 * begin must be paired with an end on the position it returned.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

public class ParcelWriter {
  /**
   * Opens the outer header under a fixed id and returns the payload start that endHeader needs.
   */
  public static int beginHeader(@RecentlyNonNull Parcel parcel) {
    return writeHeaderPlaceholder(parcel, 20293);
  }

  public static void endHeader(@RecentlyNonNull Parcel parcel, int id) {
    finishHeader(parcel, id);
  }

  /**
   * A boolean goes out as a 4-byte int, 1 or 0, under a short-form tag.
   */
  public static void writeBoolean(@RecentlyNonNull Parcel parcel, int id, boolean value) {
    writeTag(parcel, id, 4);
    parcel.writeInt(value ? 1 : 0);
  }

  public static void writeBundle(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Bundle value, boolean wrapped) {
    // A null value writes a zero-size tag only when wrapped is true; otherwise the field is left
    // out entirely. The other object writers follow the same rule.
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    parcel.writeBundle(value);
    finishHeader(parcel, start);
  }

  public static void writeFloat(@RecentlyNonNull Parcel parcel, int id, float value) {
    writeTag(parcel, id, 4);
    parcel.writeFloat(value);
  }

  public static void writeBinder(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull IBinder value, boolean wrapped) {
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    parcel.writeStrongBinder(value);
    finishHeader(parcel, start);
  }

  public static void writeInt(@RecentlyNonNull Parcel parcel, int id, int value) {
    writeTag(parcel, id, 4);
    parcel.writeInt(value);
  }

  public static void writeIntArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull int[] value, boolean wrapped) {
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    parcel.writeIntArray(value);
    finishHeader(parcel, start);
  }

  public static void writeLong(@RecentlyNonNull Parcel parcel, int id, long value) {
    writeTag(parcel, id, 8);
    parcel.writeLong(value);
  }

  public static void writeParcelable(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Parcelable value, int flags, boolean wrapped) {
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    value.writeToParcel(parcel, flags);
    finishHeader(parcel, start);
  }

  public static void writeString(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull String value, boolean wrapped) {
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    parcel.writeString(value);
    finishHeader(parcel, start);
  }

  public static void writeStringList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<String> value, boolean wrapped) {
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    parcel.writeStringList(value);
    finishHeader(parcel, start);
  }

  public static <T extends Parcelable> void writeParcelableArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull T[] value, int flags, boolean wrapped) {
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    // Writes the element count, then each element as a length-prefixed nested parcelable, or a
    // single 0 int for a null element.
    int count = value.length;
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      T item = value[i];
      if (item == null) {
        parcel.writeInt(0);
      } else {
        writeNestedParcelable(parcel, item, flags);
      }
    }
    finishHeader(parcel, start);
  }

  public static <T extends Parcelable> void writeParcelableList(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull List<T> value, boolean wrapped) {
    if (value == null) {
      if (wrapped) {
        writeTag(parcel, id, 0);
      }
      return;
    }
    int start = writeHeaderPlaceholder(parcel, id);
    int count = value.size();
    parcel.writeInt(count);
    for (int i = 0; i < count; i++) {
      T item = value.get(i);
      if (item == null) {
        parcel.writeInt(0);
      } else {
        // List elements are always written with flags 0, whereas the array variant passes its
        // flags through.
        writeNestedParcelable(parcel, item, 0);
      }
    }
    finishHeader(parcel, start);
  }

  /**
   * Writes the long-form tag, with all ones in the high 16 bits, and a zero length placeholder. It
   * returns the position just after the placeholder, which finishHeader later reaches by stepping
   * back 4 bytes.
   */
  public static int writeHeaderPlaceholder(Parcel parcel, int id) {
    parcel.writeInt(id | 0xFFFF0000);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  /**
   * The short form packs the size into the high 16 bits of one int; for example, id 3 with size 4
   * gives 0x00040003. Sizes of 65535 or more cannot fit there, so they use the long form, with all
   * ones in the high half and the size in a second int.
   */
  public static void writeTag(Parcel parcel, int id, int size) {
    if (size >= 65535) {
      parcel.writeInt(id | 0xFFFF0000);
      parcel.writeInt(size);
    } else {
      parcel.writeInt(id | (size << 16));
    }
  }

  /**
   * Reserves an int and writes the value. It then seeks back, overwrites the reserved 1 with the
   * value's byte length, and returns to the end. Example: start 100, value written from 104 to
   * 116, so 12 is stored at 100.
   */
  public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T value, int flags) {
    int start = parcel.dataPosition();
    parcel.writeInt(1);
    int valueStart = parcel.dataPosition();
    value.writeToParcel(parcel, flags);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - valueStart);
    parcel.setDataPosition(end);
  }

  /**
   * Seeks back to the placeholder at start - 4, writes the byte count since start, and restores
   * the write position. Example: start 40 and current position 64 store 24.
   */
  public static void finishHeader(Parcel parcel, int start) {
    int position = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(position - start);
    parcel.setDataPosition(position);
  }
}
