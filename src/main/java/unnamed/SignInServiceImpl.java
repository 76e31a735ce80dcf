/*
 * Sign-in service callbacks that only Google Play services may invoke. H builds a sign-in client
 * from the stored account and options, and y clears the stored account. Each one checks the
 * calling UID first.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceImpl extends com.google.android.gms.auth.api.signin.internal.f {

    public final Context appContext;

    public SignInServiceImpl(Context context) {
        this.appContext = context;
    }

    @Override
    public final void H() {
        ensureCallerIsGooglePlay();
        SignInStore store = SignInStore.getInstance(appContext);
        GoogleSignInAccount mostRecentSignedInAccount = store.getSignedInAccount();
        // The default options are used unless a signed-in account is stored, in which case the
        // stored options replace them.
        GoogleSignInOptions options = GoogleSignInOptions.N;
        if (mostRecentSignedInAccount != null) {
            options = store.getSignInOptions();
        }
        k33 client = com.google.android.gms.auth.api.signin.a.b(appContext, options);
        // The same stored-account test picks w() when an account exists and x() otherwise.
        if (mostRecentSignedInAccount != null) {
            client.w();
        } else {
            client.x();
        }
    }

    @Override
    public final void y() {
        ensureCallerIsGooglePlay();
        GoogleAuthManager.getInstance(appContext).clearAccount();
    }

    /**
     * Throws SecurityException naming the calling UID, for example "Calling UID 10123 is not
     * Google Play services." The 52 only sets the builder's starting capacity.
     */
    public final void ensureCallerIsGooglePlay() {
        if (!CallerVerification.isPlayServicesUid(appContext, Binder.getCallingUid())) {
            int uid = Binder.getCallingUid();
            StringBuilder sb = new StringBuilder(52);
            sb.append("Calling UID ");
            sb.append(uid);
            sb.append(" is not Google Play services.");
            throw new SecurityException(sb.toString());
        }
    }
}
