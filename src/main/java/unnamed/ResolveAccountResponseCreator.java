/*
 * Rebuilds a parcelled object field by field and passes the five values read to the l constructor.
 * newArray gives a typed array of that class.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelHelper.validateObjectHeader(parcel);
		// Fields missing from the parcel keep these defaults of 0, null or false.
		int versionCode = 0;
		IBinder binder = null;
		Account account = null;
		boolean flag4 = false;
		boolean flag5 = false;
		// read fields by id, skipping unknown ones
		while (parcel.dataPosition() < end) {
			int header = ParcelHelper.readHeader(parcel);
			switch (ParcelHelper.getFieldId(header)) {
				case 1:
					versionCode = ParcelHelper.readInt(parcel, header);
					break;
				case 2:
					binder = ParcelHelper.readIBinder(parcel, header);
					break;
				case 3:
					account = ParcelHelper.createParcelable(parcel, header, Account.CREATOR);
					break;
				case 4:
					flag4 = ParcelHelper.readBoolean(parcel, header);
					break;
				case 5:
					flag5 = ParcelHelper.readBoolean(parcel, header);
					break;
				default:
					// Unknown ids are skipped using their header, so a parcel with extra fields
					// still reads.
					ParcelHelper.skipUnknownField(parcel, header);
					break;
			}
		}
		// Checks that reading stopped exactly at the end offset taken from the object header.
		ParcelHelper.ensureAtEnd(parcel, end);
		return new com.google.android.gms.common.internal.l(versionCode, binder, account, flag4, flag5);
	}

	@Override
	public final Object[] newArray(int i) {
		return new com.google.android.gms.common.internal.l[i];
	}
}
