/*
 * Carries the result of recording consent as a parcelable API result: the list of granted scopes
 * and an optional token. The reported Status depends only on the token, so the scopes never affect
 * success or cancellation. writeToParcel stores both fields under the same ids that the field and
 * constructor annotations declare.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;
import com.google.android.gms.common.api.Result;

@SafeParcelable.Class(creator = "RecordConsentByConsentResultResponseCreator")
public final class RecordConsentResponse extends SafeParcelBase
        implements Result {
    public static final Parcelable.Creator<RecordConsentResponse> CREATOR =
            new StringListCreator();

    @SafeParcelable.Field(getter = "getGrantedScopes", id = 1)
    public final List<String> grantedScopes;

    @Nullable
    @SafeParcelable.Field(getter = "getToken", id = 2)
    public final String token;

    @SafeParcelable.Constructor
    public RecordConsentResponse(
            @SafeParcelable.Param(id = 1) List<String> grantedScopes,
            @Nullable @SafeParcelable.Param(id = 2) String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        if (token != null) {
            return Status.RESULT_SUCCESS;
        } else {
            return Status.RESULT_CANCELED;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a position that endHeader needs to close the section, so every field
        // write must sit between these two calls.
        int i = ParcelWriter.beginHeader(dest);
        // Ids 1 and 2 must match the annotated field and parameter ids so the values map back to
        // the same constructor arguments.
        ParcelWriter.writeStringList(dest, 1, grantedScopes, false);
        ParcelWriter.writeString(dest, 2, token, false);
        ParcelWriter.endHeader(dest, i);
    }
}
