package unnamed;

import androidx.annotation.Nullable;

/**
 * The product license file as read by LicenseParser: ids, credentials, the active product and its
 * expiration, and the parsed XML tree it came from. Built only through Builder.
 */
public class LicenseInfo {
    /**
     * Result of a license file that could not be read.
     */
    public static final LicenseInfo EMPTY = new Builder().build();

    public String id;
    public int sequence;
    public String publicId;
    public LicenseType type;
    public String navigationToken;
    public int flags;
    public String customerEmail;
    public String username;
    public String password;
    public long navigationProductCode;
    public String productName;
    public long productCode;
    public long dealCode;
    public int renewalPeriod;
    public long expirationTime;
    public LicenseStatus status;
    public String modelType;
    public String modelStatus;
    public XmlNode rootNode;
    public String licenseId;
    public String licenseKey;

    public LicenseInfo copy() {
        LicenseInfo copy = new LicenseInfo();
        copy.id = id;
        copy.sequence = sequence;
        copy.publicId = publicId;
        copy.type = type;
        copy.navigationToken = navigationToken;
        copy.flags = flags;
        copy.customerEmail = customerEmail;
        copy.username = username;
        copy.password = password;
        copy.navigationProductCode = navigationProductCode;
        copy.productName = productName;
        copy.productCode = productCode;
        copy.dealCode = dealCode;
        copy.renewalPeriod = renewalPeriod;
        copy.expirationTime = expirationTime;
        copy.status = status;
        copy.modelType = modelType;
        copy.modelStatus = modelStatus;
        copy.rootNode = rootNode;
        copy.licenseId = licenseId;
        copy.licenseKey = licenseKey;
        return copy;
    }

    /**
     * A license read from a file carries its id; EMPTY and other unread licenses do not.
     */
    public boolean isValid() {
        return this != EMPTY && !StringUtils.isBlank(id);
    }

    public boolean isTrial() {
        return type == LicenseType.TRIAL;
    }

    public boolean isNfr() {
        return type == LicenseType.NFR;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public String getPublicId() {
        return publicId;
    }

    public LicenseType getType() {
        return type;
    }

    public String getNavigationToken() {
        return navigationToken;
    }

    public int getFlags() {
        return flags;
    }

    public String getEmail() {
        return customerEmail;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public long getNavigationProductCode() {
        return navigationProductCode;
    }

    public String getProductName() {
        return productName;
    }

    public long getProductCode() {
        return productCode;
    }

    public long getDealCode() {
        return dealCode;
    }

    public int getRenewalPeriod() {
        return renewalPeriod;
    }

    public boolean hasRenewalPeriod() {
        return renewalPeriod > 0;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public LicenseStatus getStatus() {
        return status;
    }

    public String getModelType() {
        return modelType;
    }

    public String getModelStatus() {
        return modelStatus;
    }

    public XmlNode getRootNode() {
        return rootNode;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    /**
     * Each setter returns the builder; build returns the builder's own instance.
     */
    public static class Builder {
        public final LicenseInfo license;

        public Builder() {
            this.license = new LicenseInfo();
        }

        /**
         * Starts from a copy, so the passed license is not changed.
         */
        public Builder(LicenseInfo license) {
            this.license = license.copy();
        }

        public LicenseInfo build() {
            return license;
        }

        public Builder setId(String id) {
            license.id = id;
            return this;
        }

        public Builder setSequence(int sequence) {
            license.sequence = sequence;
            return this;
        }

        public Builder setPublicId(String publicId) {
            license.publicId = publicId;
            return this;
        }

        public Builder setType(LicenseType type) {
            license.type = type;
            return this;
        }

        public Builder setNavigationToken(String navigationToken) {
            license.navigationToken = navigationToken;
            return this;
        }

        public Builder setFlags(int flags) {
            license.flags = flags;
            return this;
        }

        public Builder setCustomerEmail(String customerEmail) {
            license.customerEmail = customerEmail;
            return this;
        }

        public Builder setUsername(String username) {
            license.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            license.password = password;
            return this;
        }

        public Builder setNavigationProductCode(long navigationProductCode) {
            license.navigationProductCode = navigationProductCode;
            return this;
        }

        public Builder setProductName(String productName) {
            license.productName = productName;
            return this;
        }

        public Builder setProductCode(long productCode) {
            license.productCode = productCode;
            return this;
        }

        public Builder setDealCode(long dealCode) {
            license.dealCode = dealCode;
            return this;
        }

        public Builder setRenewalPeriod(int renewalPeriod) {
            license.renewalPeriod = renewalPeriod;
            return this;
        }

        public Builder setExpirationDate(long expirationTime) {
            license.expirationTime = expirationTime;
            return this;
        }

        public Builder setLicenseStatus(LicenseStatus status) {
            license.status = status;
            return this;
        }

        public Builder setModelType(String modelType) {
            license.modelType = modelType;
            return this;
        }

        public Builder setModelStatus(String modelStatus) {
            license.modelStatus = modelStatus;
            return this;
        }

        public Builder setSourceNode(XmlNode rootNode) {
            license.rootNode = rootNode;
            return this;
        }

        public Builder setLicenseId(String licenseId) {
            license.licenseId = licenseId;
            return this;
        }

        public Builder setLicenseKey(String licenseKey) {
            license.licenseKey = licenseKey;
            return this;
        }
    }

    /**
     * The TYPE attribute of the license file.
     */
    public enum LicenseType {
        FULL_PAID,
        TRIAL,
        NFR;

        /**
         * Returns null for an unknown or null name.
         */
        public static @Nullable LicenseType fromName(String name) {
            for (LicenseType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * The LICENSE_STATUS attribute of the active product.
     */
    public enum LicenseStatus {
        ACTIVE,
        EXPIRED,
        UNKNOWN;

        /**
         * Returns null for an unknown or null name.
         */
        public static @Nullable LicenseStatus fromName(String name) {
            for (LicenseStatus status : values()) {
                if (status.name().equals(name)) {
                    return status;
                }
            }
            return null;
        }
    }
}
