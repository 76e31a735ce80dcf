/*
 * Rebuilds a Feature from tagged parcel fields. The object header gives the end position, and each
 * field header's id selects a string (1), an int (2) or a long (3). Unknown ids are skipped, and
 * ensureAtEnd checks the final position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int data = ParcelHelper.validateObjectHeader(parcel);
		// Fields that are absent from the parcel keep these defaults: -1 for the long, 0 for the
		// int and null for the string.
		long iModifier = -1L;
		int j = 0;
		String productType = null;
		while (parcel.dataPosition() < data) {
			int param = ParcelHelper.readHeader(parcel);
			switch (ParcelHelper.getFieldId(param)) {
				case 1:
					productType = ParcelHelper.createString(parcel, param);
					break;
				case 2:
					j = ParcelHelper.readInt(parcel, param);
					break;
				case 3:
					iModifier = ParcelHelper.readLong(parcel, param);
					break;
				default:
					ParcelHelper.skipUnknownField(parcel, param);
					break;
			}
		}
		ParcelHelper.ensureAtEnd(parcel, data);
		return new Feature(productType, j, iModifier);
	}

	@Override
	public final Object[] newArray(int i) {
		// Returns an empty Feature array of the requested length, which the Parcelable.Creator
		// contract uses for typed arrays.
		return new Feature[i];
	}
}
