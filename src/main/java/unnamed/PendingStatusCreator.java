package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads fields by id until the header end, and skips unknown ids.
 */
public final class PendingStatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelHelper.readHeader(parcel);
    PendingIntent pendingIntent = null;
    String text = null;
    // Absent fields default to 0 for the codes and null for the intent and text.
    int secondCode = 0;
    int firstCode = 0;
    while(parcel.dataPosition() < end) {
      int tag = ParcelHelper.readTag(parcel);
      switch(ParcelHelper.getFieldId(tag)) {
        case 1: {
          firstCode = ParcelHelper.readInt(parcel, tag);
          break;
        }
        case 2: {
          secondCode = ParcelHelper.readInt(parcel, tag);
          break;
        }
        case 3: {
          pendingIntent = ParcelHelper.readParcelable(parcel, tag, PendingIntent.CREATOR);
          break;
        }
        case 4: {
          text = ParcelHelper.readString(parcel, tag);
          break;
        }
        default: {
          ParcelHelper.skipUnknownField(parcel, tag);
        }
      }
    }

    ParcelHelper.finishHeader(parcel, end);
    // Field 1 is passed first, so the codes keep their field-id order.
    return new PendingStatus(firstCode, secondCode, pendingIntent, text);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PendingStatus[size];
  }
}
