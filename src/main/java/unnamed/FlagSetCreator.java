/*
 * Rebuilds a FlagSet from a parcel by reading tagged fields up to the end offset taken from the
 * header. Field ids 1 to 6 each fill one boolean in that order, unknown ids are skipped, and any
 * field absent from the parcel stays false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagSetCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    boolean flag6 = false;
    boolean flag5 = false;
    boolean flag4 = false;
    boolean flag3 = false;
    boolean flag2 = false;
    boolean flag1 = false;
    // Fields are matched by tag rather than position, so they may arrive in any order, and a
    // repeated id keeps its last value.
    while(parcel.dataPosition() < end) {
      int tag = ParcelHelper.readTag(parcel);
      switch(ParcelHelper.getFieldId(tag)) {
        case 1: {
          flag1 = ParcelHelper.readBoolean(parcel, tag);
          break;
        }
        case 2: {
          flag2 = ParcelHelper.readBoolean(parcel, tag);
          break;
        }
        case 3: {
          flag3 = ParcelHelper.readBoolean(parcel, tag);
          break;
        }
        case 4: {
          flag4 = ParcelHelper.readBoolean(parcel, tag);
          break;
        }
        case 5: {
          flag5 = ParcelHelper.readBoolean(parcel, tag);
          break;
        }
        case 6: {
          flag6 = ParcelHelper.readBoolean(parcel, tag);
          break;
        }
        // Skipping unknown ids lets parcels that carry extra fields still be read.
        default: {
          ParcelHelper.skipUnknownField(parcel, tag);
        }
      }
    }

    ParcelHelper.finishHeader(parcel, end);
    return new FlagSet(flag1, flag2, flag3, flag4, flag5, flag6);
  }

  @Override
  public final Object[] newArray(int size) {
    // Only allocates the array; every slot starts null.
    return new FlagSet[size];
  }
}
