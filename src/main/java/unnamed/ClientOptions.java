package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

/**
 * Options object for a Google Play services Api that holds no state. The constructor stores none
 * of its arguments, and DEFAULT passes all flags false and all values null. equals compares only
 * null pairs, so any two ClientOptions compare equal, and hashCode hashes fixed constants, giving
 * every instance the same hash.
 */
public final class ClientOptions implements com.google.android.gms.common.api.Api.ApiOptions {

    @RecentlyNonNull
    public static final ClientOptions DEFAULT;

    static {
        new Defaults();
        DEFAULT = new ClientOptions(false, false, null, false, null, null, false, null, null);
    }

    public ClientOptions(boolean requestIdToken, boolean requestEmail, @Nullable String userName,
                         boolean requestProfile, @Nullable String pass, @Nullable String domain,
                         boolean forceCodeForRefreshToken, @Nullable Long appId, @Nullable Long providerId) {
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ClientOptions)) {
            return false;
        }

        ClientOptions other = (ClientOptions) obj;

        return ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hash(false, false, null, false, false, null, null, null, null);

    }

    public static final class Defaults {
    }
}
