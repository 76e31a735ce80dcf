package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import androidx.annotation.VisibleForTesting;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Contains configuration information for a client.
 */
@KeepForSdk
@VisibleForTesting
public final class ClientSettings {
    /**
     * Null when no account was chosen; getAccountOrDefault substitutes a placeholder account in
     * that case.
     */
    @Nullable
    public final Account account;
    public final String clientName;
    public final String clientPackage;
    /**
     * The only non-final field, filled in later through setSessionId; it stays null until then.
     */
    public Integer sessionId;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;
    public final Map<com.google.android.gms.common.api.Api<?>, ScopeOptions> options;

    public final SignInOptions signInOptions;

    /**
     * Only account, scopes, options, the two names and signInOptions are kept; n, view and b are
     * taken but not stored.
     */
    public ClientSettings(@Nullable final Account account, @RecentlyNonNull final Set<Scope> set,
                   @RecentlyNonNull final Map<com.google.android.gms.common.api.Api<?>, ScopeOptions> options, final int n,
                   @RecentlyNonNull final View view, @RecentlyNonNull final String clientName, @RecentlyNonNull final String clientPackage,
                   @RecentlyNonNull final SignInOptions signInOptions, final boolean b) {
        this.account = account;
        Set<Scope> scopes;
        // A null scope set becomes an empty set, so getters never return null and the union below
        // never meets a null source.
        if (set == null) {
            scopes = Collections.emptySet();
        } else {
            // Wrapped as a read-only view, not copied, so later changes to the caller's set still
            // show through scopes.
            scopes = Collections.unmodifiableSet(set);
        }
        this.scopes = scopes;
        Map<com.google.android.gms.common.api.Api<?>, ScopeOptions> empty;
        // A null options map becomes an empty map; a non-null one is stored as given, without a
        // wrapper.
        if (options == null) {
            empty = Collections.emptyMap();
        } else {
            empty = options;
        }
        this.options = empty;
        this.clientName = clientName;
        this.clientPackage = clientPackage;
        this.signInOptions = signInOptions;
        // allScopes is worked out once here from scopes plus every per-API scope set; later
        // changes to options are not reflected.
        final HashSet<Scope> set2 = new HashSet<Scope>(this.scopes);
        for (final ScopeOptions scopeOptions : this.options.values()) {
            // Every ScopeOptions value must have a non-null scopes set, or this call fails.
            set2.addAll(scopeOptions.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(set2);
    }

    /**
     * Creates a ClientSettings object for the given context.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static ClientSettings fromContext(@RecentlyNonNull Context context) {
        // The settings come from a builder made from the context rather than being assembled here.
        return new com.google.android.gms.common.api.GoogleApiClient.Builder(context).buildClientSettings();
    }

    /**
     * Gets the {@link Account} set for this client, or null.
     */
    @RecentlyNullable
    @KeepForSdk
    public final Account getAccount() {
        return this.account;
    }

    /**
     * Gets the name of the account according to {@link #getAccount()}.
     */
    @Deprecated
    @RecentlyNullable
    @KeepForSdk
    public final String getAccountName() {
        final Account account = this.account;
        if (account != null) {
            return account.name;
        }
        return null;
    }

    /**
     * Returns the Android {@link Account} to connect to, or a default placeholder account if none is set.
     */
    @RecentlyNonNull
    @KeepForSdk
    public final Account getAccountOrDefault() {
        final Account account = this.account;
        if (account != null) {
            return account;
        }
        // The placeholder is a new Account on each call, under the "com.google" type.
        return new Account("<<default account>>", "com.google");
    }

    /**
     * Gets all the scopes: the explicitly set scopes along with the scopes registered for specific APIs.
     */
    @RecentlyNonNull
    @KeepForSdk
    public final Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    /**
     * Gets the explicitly set {@link Scope}s together with the ones registered for the API.
     */
    @RecentlyNonNull
    @KeepForSdk
    public final Set<Scope> getScopesFor(@RecentlyNonNull final com.google.android.gms.common.api.Api<?> key) {
        // An API with no entry, or an empty scope set, gets the shared scopes set back as it is;
        // otherwise a fresh mutable union is returned.
        final ScopeOptions scopeOptions = this.options.get(key);
        if (scopeOptions != null && !scopeOptions.scopes.isEmpty()) {
            final HashSet<Scope> set = new HashSet<Scope>(this.scopes);
            set.addAll(scopeOptions.scopes);
            return set;
        }
        return this.scopes;
    }

    /**
     * Returns the client name set through {@link Builder#setClientName(String)}.
     */
    @RecentlyNullable
    @KeepForSdk
    public final String getClientName() {
        return this.clientName;
    }

    /**
     * Gets the explicitly set {@link Scope}s.
     */
    @RecentlyNonNull
    @KeepForSdk
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * Sets the session id associated with these settings.
     */
    public final void setSessionId(@RecentlyNonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Gets the client package name.
     */
    @RecentlyNullable
    public final String getClientPackage() {
        return this.clientPackage;
    }

    /**
     * Returns the sign-in options.
     */
    @RecentlyNonNull
    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @RecentlyNullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    /**
     * Builder class for {@link ClientSettings} objects.
     */
    @KeepForSdk
    public static final class Builder
    {
        @Nullable
        public Account account;
        /**
         * Null until addScopes is first called; build then passes null, which becomes an empty
         * scope set.
         */
        public CompactSet<Scope> scopes;
        public String clientName;
        public String clientPackage;
        public SignInOptions signInOptions;

        public Builder() {
            // Sign-in options default to SignInOptions.DEFAULT, so build always has a value unless
            // it is set to null.
            this.signInOptions = SignInOptions.DEFAULT;
        }

        /**
         * Builds the configured {@link ClientSettings} object.
         */
        @RecentlyNonNull
        @KeepForSdk
        public final ClientSettings build() {
            // No per-API options are passed, so the built settings have an empty options map and
            // allScopes equals scopes.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.clientName, this.clientPackage, this.signInOptions, false);
        }

        /**
         * Sets the client name.
         *
         * @return this {@link Builder} object
         */
        @RecentlyNonNull
        @KeepForSdk
        public final Builder setClientName(@RecentlyNonNull final String clientName) {
            this.clientName = clientName;
            return this;
        }

        /**
         * Sets which account that the user has selected for this connection. This can be null.
         *
         * @return this {@link ClientSettings.Builder} object
         */
        @RecentlyNonNull
        public final Builder setAccount(@Nullable final Account account) {
            this.account = account;
            return this;
        }

        /**
         * Sets the package name for the client which created the {@link ClientSettings}.
         */
        @RecentlyNonNull
        public final Builder setClientPackage(@RecentlyNonNull final String clientPackage) {
            this.clientPackage = clientPackage;
            return this;
        }

        /**
         * Add a set of {@link Scope}s to register for this connection.
         *
         * @return this {@link ClientSettings.Builder} object
         */
        @RecentlyNonNull
        public final Builder addScopes(@RecentlyNonNull final Collection<Scope> collection) {
            // The set is created lazily, so a builder that never adds scopes keeps it null.
            if (this.scopes == null) {
                this.scopes = new CompactSet<Scope>();
            }
            this.scopes.addAll(collection);
            return this;
        }
    }

    /**
     * Scopes registered for a particular API.
     */
    public static final class ScopeOptions
    {
        public Set<Scope> scopes;
    }
}
