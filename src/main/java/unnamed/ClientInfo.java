/*
 * Immutable pair of an optional platform type and optional license info, built through its Builder
 * and compared field by field.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ClientInfo extends ClientInfo2 {
    public final LicenseInfo2 androidClientInfo;
    public final Platform clientType;

    public static final class Builder extends ClientInfo2.Builder {
        public LicenseInfo2 androidClientInfo;
        public Platform clientType;

        @Override
        public ClientInfo2 build() {
            // Fields that were never set stay null, so an empty builder yields an instance with
            // both values null.
            return new ClientInfo(this.clientType, this.androidClientInfo);
        }

        @Override
        public ClientInfo2.Builder setAndroidClientInfo(@Nullable LicenseInfo2 licenseInfo) {
            // Setters return the builder so calls can be chained before build.
            this.androidClientInfo = licenseInfo;
            return this;
        }

        @Override
        public ClientInfo2.Builder setClientType(@Nullable Platform platform) {
            this.clientType = platform;
            return this;
        }
    }

    private ClientInfo(Platform platform, LicenseInfo2 licenseInfo) {
        this.clientType = platform;
        this.androidClientInfo = licenseInfo;
    }

    @Nullable
    public LicenseInfo2 getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Nullable
    public Platform getClientType() {
        return this.clientType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfo2)) {
            return false;
        }
        ClientInfo other = (ClientInfo) obj;
        Platform platform = this.clientType;
        // Each field matches when both sides are null or when equals holds, so two instances built
        // from empty builders are equal.
        if (platform == null ? other.clientType == null : platform.equals(other.clientType)) {
            LicenseInfo2 licenseInfo = this.androidClientInfo;
            if (licenseInfo == null ? other.androidClientInfo == null : licenseInfo.equals(other.androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Platform platform = this.clientType;
        // Folds the two field hashes with the constant 1000003. With both fields null the int
        // product wraps: (0 ^ 1000003) * 1000003 gives -721379959, and XOR with 0 leaves that
        // value.
        int hash = ((platform == null ? 0 : platform.hashCode()) ^ 1000003) * 1000003;
        LicenseInfo2 licenseInfo = this.androidClientInfo;
        return hash ^ (licenseInfo != null ? licenseInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
