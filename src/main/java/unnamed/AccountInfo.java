/*
 * Holds one account's user id, secret, locale, region, display name and an AccountInfo2
 * credentials object, read and written through plain accessors. The two constructors fill
 * different parts of the object: one sets only the user id, and the other sets only the
 * credentials with ACCOUNT_OWNER access. So the credential getters work only on objects made by
 * the second constructor or whose credentials field was set later.
 */
package unnamed;

/**
 * Account information
 */
public class AccountInfo {

    public String userId;
    public String secret;
    public String locale;
    public String region;
    public String displayName;
    public AccountInfo2 credentials;

    public AccountInfo(String userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AccountInfo2 getCredentials() {
        return credentials;
    }

    /**
     * Returns the first value of credentials.identity. It needs credentials to be non-null, and of
     * the two constructors only the two-argument one sets it.
     */
    public String getCredentialId() {
        return credentials.identity.getFirst();
    }

    public String getUserId() {
        return userId;
    }

    public String getSecret() {
        return secret;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Returns the second value of the same identity pair, with the same need for credentials to be
     * set.
     */
    public String getAccountName() {
        return credentials.identity.getSecond();
    }


    public String getRegion() {
        return region;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * This constructor leaves userId null, so getUserId returns null unless the field is assigned
     * later.
     */
    public AccountInfo(String credentialsId, String account) {
        credentials = new AccountInfo2(credentialsId, account, AccountInfo2.AccessLevel.ACCOUNT_OWNER);
    }
}
