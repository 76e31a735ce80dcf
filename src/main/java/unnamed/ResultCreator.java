/*
 * Rebuilds a TelemetryResult from a Parcel written as a sequence of headed fields. readEnd yields
 * the position that bounds the object, and the loop reads one header per field until the data
 * position reaches it. Field ids 1 to 4 fill the bundle, the StatusItem array, the int and the
 * configuration; fields missing from the parcel keep null or 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator<TelemetryResult> {
  @Override
  public final TelemetryResult createFromParcel(Parcel parcel) {
    int initialPosition = ParcelHelper.readEnd(parcel);
    Bundle bundle = null;
    StatusItem[] features = null;
    int foregroundServiceStartState = 0;
    ConnectionTelemetryConfiguration params = null;

    while (parcel.dataPosition() < initialPosition) {
      int management = ParcelHelper.readHeader(parcel);
      switch (ParcelHelper.getFieldId(management)) {
        case 1:
          bundle = ParcelHelper.readBundle(parcel, management);
          break;
        case 2:
          features = ParcelHelper.readTypedArray(parcel, management, StatusItem.CREATOR);
          break;
        case 3:
          foregroundServiceStartState = ParcelHelper.readInt(parcel, management);
          break;
        case 4:
          params = ParcelHelper.readParcelable(parcel, management, ConnectionTelemetryConfiguration.CREATOR);
          break;
        default:
          // Unknown field ids are skipped rather than rejected, so parcels that carry extra fields
          // can still be read.
          ParcelHelper.skipUnknownField(parcel, management);
          break;
      }
    }

    ParcelHelper.finishHeader(parcel, initialPosition);
    return new TelemetryResult(bundle, features, foregroundServiceStartState, params);
  }

  @Override
  public final TelemetryResult[] newArray(int length) {
    return new TelemetryResult[length];
  }
}
