/*
 * Parcelable wrapper for one SignInResult plus a version code, written as fields 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SignInRequestCreator")
public final class SignInRequest extends SafeParcelBase {

	public static final Parcelable.Creator<SignInRequest> CREATOR = new ResultParcelCreator2();
	@SafeParcelable.VersionField(id = 1)
	public final int versionCode;
	@SafeParcelable.Field(getter = "getResolveAccountRequest", id = 2)
	public final SignInResult resolveAccountRequest;

	public SignInRequest(SignInResult resolveAccountRequest) {
		// Instances built from this constructor always carry version 1.
		this(1, resolveAccountRequest);
	}

	@SafeParcelable.Constructor
	public SignInRequest(
			@SafeParcelable.Param(id = 1) int versionCode,
			@SafeParcelable.Param(id = 2) SignInResult resolveAccountRequest) {
		this.versionCode = versionCode;
		this.resolveAccountRequest = resolveAccountRequest;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The header start is kept so endHeader can record the object's length once both fields
		// are written. The creator has to read fields by these same ids, 1 and 2.
		int headerStart = ParcelWriter.beginHeader(dest);
		ParcelWriter.writeInt(dest, 1, versionCode);
		ParcelWriter.writeParcelable(dest, 2, resolveAccountRequest, flags, false);
		ParcelWriter.endHeader(dest, headerStart);
	}
}
