/*
 * Immutable record of a photo's content Uri, camera side and capture timestamp, which Android can
 * pass between components through a Parcel. writeToParcel and the Parcel constructor must handle
 * the three fields in the same order: the Uri as a value, the camera position as its int value,
 * then the timestamp as a long.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Metadata about a captured photo.
 */
public class CapturedPhoto implements Parcelable {

	/**
	 * Shared instance with an empty Uri, the rear camera and timestamp zero, used where a photo
	 * object is required but none exists.
	 */
	public static final CapturedPhoto EMPTY = new CapturedPhoto(Uri.EMPTY, CameraPosition.REAR, 0);

	@NonNull
	public final Uri uri;
	@NonNull
	public final CameraPosition cameraFacing;
	public final long timestamp;

	public CapturedPhoto(@NonNull Uri uri, @NonNull CameraPosition cameraFacing, long timestamp) {
		this.uri = uri;
		this.cameraFacing = cameraFacing;
		this.timestamp = timestamp;
	}

	@NonNull
	public CameraPosition getCameraFacing() {
		return cameraFacing;
	}

	public long getTimestamp() {
		return timestamp;
	}

	@NonNull
	public Uri getUri() {
		return uri;
	}

	// Parcelable part

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(uri);
		// The enum is written as its int value, and CameraPosition.fromValue turns it back on
		// read, so the two mappings must stay in step.
		dest.writeInt(cameraFacing.getValue());
		dest.writeLong(timestamp);
	}

	public CapturedPhoto(Parcel in) {
		// Fields are read back in exactly the order writeToParcel wrote them; reordering either
		// side would give each field the wrong value.
		uri = (Uri)in.readValue(Uri.class.getClassLoader());
		cameraFacing = CameraPosition.fromValue(in.readInt());
		timestamp = in.readLong();
	}

	public static final Parcelable.Creator<CapturedPhoto> CREATOR =
			new Parcelable.Creator<CapturedPhoto>() {
				@Override
				public CapturedPhoto createFromParcel(Parcel source) {
					return new CapturedPhoto(source);
				}

				@Override
				public CapturedPhoto[] newArray(int size) {
					return new CapturedPhoto[size];
				}
			};
}
