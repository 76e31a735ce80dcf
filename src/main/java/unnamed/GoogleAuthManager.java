/*
 * Process-wide holder around SignInStorage. The first getInstance call builds it from the
 * application context and loads the saved account and options, and later calls return the same
 * object. Saving and clearing are synchronized on the instance and passed on to the storage.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import androidx.annotation.VisibleForTesting;

public final class GoogleAuthManager {
    @Nullable
    public static GoogleAuthManager instance;

    @VisibleForTesting
    public final SignInStorage client;

    public static synchronized GoogleAuthManager getInstance(@NonNull Context context) {
        // The shared instance is built from the application context rather than the caller's
        // context.
        return getOrCreateInstance(context.getApplicationContext());
    }

    public static synchronized GoogleAuthManager getOrCreateInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        instance = new GoogleAuthManager(context);
        return instance;
    }

    public GoogleAuthManager(Context context) {
        client = SignInStorage.getInstance(context);

        client.loadSavedAccount();
        client.loadSavedOptions();
    }

    public final synchronized void clearAccount() {
        client.clear();
    }

    public final synchronized void saveAccount(GoogleSignInOptions options, GoogleSignInAccount account) {
        client.saveAccount(account, options);
    }
}
