package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

/**
 * Key identifying a given {@link com.google.android.gms.common.api.Api.ApiOptions}
 * within a given {@link com.google.android.gms.common.api.Api}.
 */
public final class ApiKey<O extends com.google.android.gms.common.api.Api.ApiOptions> {
    public final int hash;

    public final com.google.android.gms.common.api.Api<O> api;

    @Nullable
    public final O options;

    @Nullable
    public final String accountName;

    public ApiKey(com.google.android.gms.common.api.Api<O> api, @Nullable O options, @Nullable String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        // Computed once from the same three fields that equals compares. Options whose equality
        // changes later would leave it out of step with equals.
        this.hash = ObjectHelper.hash(api, options, accountName);
    }

    /**
     * Creates an {@link ApiKey} for the given API, options and account name.
     *
     * @param api         API for which to create the key
     * @param options     options for the {@code api}, or {@code null}
     * @param accountName account name, or {@code null}
     * @return the {@link ApiKey}
     */
    @RecentlyNonNull
    public static <O extends com.google.android.gms.common.api.Api.ApiOptions> ApiKey<O> create(@RecentlyNonNull com.google.android.gms.common.api.Api<O> api, @Nullable O options, @Nullable String accountName) {
        return new ApiKey<>(api, options, accountName);
    }

    @RecentlyNonNull
    public final String getApiName() {
        return this.api.zad();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The type argument is erased, so only the three field values decide equality.
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> other = (ApiKey<?>) obj;
        // Keys match only when API, options and account name all match, so the same API with
        // another account is a separate key.
        return ObjectHelper.equal(api, other.api)
                && ObjectHelper.equal(options, other.options)
                && ObjectHelper.equal(accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
