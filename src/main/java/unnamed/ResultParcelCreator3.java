/*
 * Rebuilds a ResultParcel from a parcel written as numbered fields. It reads the end position,
 * then loops over field headers, decoding ids 1 and 4–5 as ints and ids 2–3 as booleans. Fields
 * that are absent keep their defaults of 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator3 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int headerEnd = ParcelHelper.readHeaderEnd(parcel);
    int field1 = 0;
    boolean field2 = false;
    boolean field3 = false;
    int field4 = 0;
    int field5 = 0;

    while (parcel.dataPosition() < headerEnd) {
      int fieldHeader = ParcelHelper.readFieldHeader(parcel);
      switch (ParcelHelper.getFieldId(fieldHeader)) {
        case 1:
          field1 = ParcelHelper.readInt(parcel, fieldHeader);
          continue;
        case 2:
          field2 = ParcelHelper.readBoolean(parcel, fieldHeader);
          continue;
        case 3:
          field3 = ParcelHelper.readBoolean(parcel, fieldHeader);
          continue;
        case 4:
          field4 = ParcelHelper.readInt(parcel, fieldHeader);
          continue;
        case 5:
          field5 = ParcelHelper.readInt(parcel, fieldHeader);
          continue;
        default:
          // Unknown field ids are skipped, so a parcel carrying extra fields still decodes.
          ParcelHelper.skipField(parcel, fieldHeader);
      }
    }

    // Checks that reading stopped exactly at the declared end before building the result.
    ParcelHelper.checkHeaderEnd(parcel, headerEnd);
    return new ResultParcel(field1, field2, field3, field4, field5);
  }

  @Override
  public final Object[] newArray(int count) {
    return new ResultParcel[count];
  }
}
