/*
 * Pairs a sign-in account, which may be null, with the Status it came with. The status is exposed
 * through HasStatus and the account through its own getter; both fields are public and mutable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInResult2 implements HasStatus {
    @Nullable
    public GoogleSignInAccount account;
    public Status status;

    public SignInResult2(@Nullable GoogleSignInAccount account, @RecentlyNonNull Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    @NonNull
    public Status getStatus() {
        return status;
    }

    @RecentlyNullable
    public GoogleSignInAccount getAccount() {
        return account;
    }
}
