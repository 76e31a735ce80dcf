/*
 * Describes an account by a pair of identity strings, a source name and one of five access levels.
 * The two shorter constructors pass "NONE" as the source name to the three-argument constructor,
 * so every instance goes through its checks.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AccountInfo2 {

    public String sourceName;
    public StringPair2 identity;
    public AccessLevel accessLevel;

    public enum AccessLevel {
        AUTHORIZE_ONLY, ACCOUNT_OWNER, ACCOUNT_OWNER_ANTITHEFT, SECURITY_ADMIN, BUSINESS_ACCOUNT
    }

    public AccountInfo2 (@NonNull StringPair2 identity, @NonNull AccessLevel accessLevel) {
        this(identity, "NONE", accessLevel);
    }

    public AccountInfo2 (@NonNull String primary, @NonNull String secondary, @NonNull AccessLevel accessLevel) {
        this(new StringPair2(primary, secondary), "NONE", accessLevel);
    }

    public AccountInfo2 (@NonNull StringPair2 identity, @NonNull String sourceName, @NonNull AccessLevel accessLevel) {

        // A blank part is only logged with a stack trace. Construction still finishes and stores
        // the blank value.
        if (StringUtils.isBlank(identity.getFirst())) {
            Logger2.logErrorWithTrace(AccountInfo2.class, "${1357}");
        }

        if (StringUtils.isBlank(identity.getSecond())) {
            Logger2.logErrorWithTrace(AccountInfo2.class, "${1358}");
        }

        this.identity = identity;
        this.sourceName = sourceName;
        this.accessLevel = accessLevel;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Returns the second element of the identity pair.
     */
    public String getPrimary() {
        return identity.getSecond();
    }

    public AccessLevel getAccessLevel() {
        return accessLevel;
    }

    /**
     * Returns the first element of the identity pair.
     */
    public String getSecondary() {
        return identity.getFirst();
    }
}
