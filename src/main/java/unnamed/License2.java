/*
 * Mutable license record, normally built by the nested Builder, which writes each field through a
 * static setter that returns the value it stored. Three shared instances act as markers: one empty
 * license and two unverified ones that toString tells apart by identity. Equality depends on the
 * source node's text and the dismissed flag. Several queries derive their answers from the flag
 * bits, the type string and the day-end form of the expiration time. The nested enums map string
 * codes to license types and license states.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.TimeZone;

/**
 * License record with customer details, validity times and flags; instances are built
 * through {@link Builder}.
 */
public class License2 implements LicenseInfo6
{
    /**
     * Built with no setters, so its source is null; isLoaded depends on that.
     */
    public static final License2 EMPTY_LICENSE = new License2.Builder().build();
    /**
     * UNVERIFIED_LICENSE and LOADING_LICENSE hold identical field values but are separate
     * instances. toString tells them apart only by reference, so they must stay two distinct
     * objects.
     */
    public static final License2 UNVERIFIED_LICENSE = License2.createUnverified();
    public static final License2 LOADING_LICENSE = License2.createUnverified();

    public XmlNode source;

    public String signature;
    public String customerName;
    public String customerEmail;
    public String productName;
    public String productCode;
    public String orderId;
    public String serialNumber;
    /**
     * These start at 0, and getTier treats a tierCode of 0 as UNKNOWN.
     */
    public long tierCode = 0;
    public long trialStart = 0;
    public long lastCheckTime = 0;
    public LicenseType licenseType;
    public int priority;
    public LicenseState state;
    public int version;
    public int flags;
    public long expirationTime;
    public boolean wasActivated;
    public boolean dismissed;
    public boolean virtual;
    /**
     * These defaults hold until setType or setStatus is called; isTimeLimited and isPermanent
     * compare type against "SUBSCRIPTION".
     */
    public String type = "TYPE_UNDEFINED";
    public String status = "STATUS_UNDEFINED";

    /**
     * Each static setter below writes one field of the given instance and returns the value
     * written; the Builder methods go through these instead of assigning fields directly.
     */
    public static String setCustomerName(License2 license2, String customerName)
    {
        license2.customerName = customerName;
        return customerName;
    }

    public static String setCustomerEmail(License2 license2, String customerEmail)
    {
        license2.customerEmail = customerEmail;
        return customerEmail;
    }

    public static String setProductName(License2 license2, String productName)
    {
        license2.productName = productName;
        return productName;
    }

    public static String setOrderId(License2 license2, String orderId)
    {
        license2.orderId = orderId;
        return orderId;
    }

    public static String setSerialNumber(License2 license2, String serialNumber)
    {
        license2.serialNumber = serialNumber;
        return serialNumber;
    }

    public static long setTierCode(License2 license2, long tierCode)
    {
        license2.tierCode = tierCode;
        return tierCode;
    }

    public static long setTrialStart(License2 license2, long trialStart)
    {
        license2.trialStart = trialStart;
        return trialStart;
    }

    public static LicenseType setLicenseType(License2 license2, LicenseType licenseType)
    {
        license2.licenseType = licenseType;
        return licenseType;
    }

    /**
     * Creates a new ACTIVE instance on each call, with "N/A" text fields, zero tier and trial
     * values and a null source. Its expiration is set to the same far constant that isTimeLimited
     * and isPermanent compare against.
     */
    public static License2 createUnverified()
    {
        return new License2.Builder()
                .setCustomerEmail("N/A")
                .setProductName("N/A")
                .setCustomerName("N/A")
                .setTierCode(0L)
                .setTrialStart(0L)
                .setSignature("Unverified")
                .setState(LicenseState.ACTIVE)
                .setExpirationTime(253402300799000L)
                .build();
    }

    /**
     * Builds a virtual ACTIVE license from the given info, with source set to XmlNode2.EMPTY.
     * License type, flags, signature and the remaining fields keep their defaults. When info is a
     * License2, the expiration copied is its day-end value from getExpirationTime, not its raw
     * field.
     */
    public static License2 copyOf(@NonNull LicenseInfo6 info)
    {
        return new License2.Builder()
                .setSource(XmlNode2.EMPTY)
                .setCustomerName(info.getCustomerName())
                .setCustomerEmail(info.getCustomerEmail())
                .setProductName(info.getProductName())
                .setExpirationTime(info.getExpirationTime())
                .setTierCode(info.getTierCode())
                .setTrialStart(info.getTrialStart())
                .setVirtual(true)
                .setState(LicenseState.ACTIVE)
                .build();
    }

    public static String setSignature(License2 license2, String signature)
    {
        license2.signature = signature;
        return signature;
    }

    public static int setFlags(License2 license2, int flags)
    {
        license2.flags = flags;
        return flags;
    }

    public static int setVersion(License2 license2, int version)
    {
        license2.version = version;
        return version;
    }

    public static long setExpirationTime(License2 license2, long expirationTime)
    {
        license2.expirationTime = expirationTime;
        return expirationTime;
    }

    public static String setProductCode(License2 license2, String productCode)
    {
        license2.productCode = productCode;
        return productCode;
    }

    public static int setPriority(License2 license2, int priority)
    {
        license2.priority = priority;
        return priority;
    }

    public static LicenseState setState(License2 license2, LicenseState state)
    {
        license2.state = state;
        return state;
    }

    public static boolean setVirtual(License2 license2, boolean isVirtual)
    {
        license2.virtual = isVirtual;
        return isVirtual;
    }

    public static String setType(License2 license2, String type)
    {
        license2.type = type;
        return type;
    }

    public static String setStatus(License2 license2, String status)
    {
        license2.status = status;
        return status;
    }

    public static long setLastCheckTime(License2 license2, long checkTime)
    {
        license2.lastCheckTime = checkTime;
        return checkTime;
    }

    public static XmlNode setSource(License2 license2, XmlNode source)
    {
        license2.source = source;
        return source;
    }

    /**
     * Copies field by field into a new instance, and object references such as source are shared
     * rather than cloned. The Builder(License2) constructor uses this so that builder edits leave
     * the original's fields untouched.
     */
    public License2 copy()
    {
        License2 copy = new License2();
        copy.source = source;
        copy.customerName = customerName;
        copy.customerEmail = customerEmail;
        copy.productName = productName;
        copy.serialNumber = serialNumber;
        copy.tierCode = tierCode;
        copy.trialStart = trialStart;
        copy.lastCheckTime = lastCheckTime;
        copy.productCode = productCode;
        copy.licenseType = licenseType;
        copy.expirationTime = expirationTime;
        copy.flags = flags;
        copy.version = version;
        copy.signature = signature;
        copy.type = type;
        copy.status = status;
        copy.virtual = virtual;
        copy.state = state;
        copy.priority = priority;
        copy.wasActivated = wasActivated;
        copy.dismissed = dismissed;

        return copy;
    }

    public XmlNode getSource()
    {
        return source;
    }

    public int getFlags()
    {
        return flags;
    }

    public String getSignature()
    {
        return signature;
    }

    public LicenseState getState()
    {
        return state;
    }

    @Deprecated
    public LicenseLevel getTier()
    {
        // The result stays UNKNOWN when tierCode is 0 or matches neither plan limit from
        // RemoteConfig. PREMIUM is tested first, so if both limits equal tierCode the result is
        // PREMIUM. For example, a tierCode of 5 with a PREMIUM limit of 5 gives PREMIUM.
        LicenseLevel tier = LicenseLevel.UNKNOWN;

        if (getTierCode() != 0)
        {
            if (getTierCode() == RemoteConfig.getInstance().getLimitForPlan(LicenseLevel.PREMIUM))
            {
                tier = LicenseLevel.PREMIUM;
            }
            else if (getTierCode() == RemoteConfig.getInstance().getLimitForPlan(LicenseLevel.FREE))
            {
                tier = LicenseLevel.FREE;
            }
        }

        return tier;
    }

    public String getType()
    {
        return type;
    }

    public String getProductCode()
    {
        return productCode;
    }

    public long getLastCheckTime()
    {
        return lastCheckTime;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public int getVersion()
    {
        return version;
    }

    public int getPriority()
    {
        return priority;
    }

    public boolean isWasActivated()
    {
        return wasActivated;
    }

    public boolean isFullPaid()
    {
        return licenseType == LicenseType.FULL_PAID;
    }

    public boolean isLoaded()
    {
        // equals needs non-null sources on both sides, and EMPTY_LICENSE has none, so the
        // comparison is true only for that same instance. This therefore returns false only for
        // EMPTY_LICENSE while its source stays null.
        return !EMPTY_LICENSE.equals(this) || source != null;
    }

    public boolean isDismissed()
    {
        return dismissed;
    }

    @Override
    public boolean isOfflineAllowed()
    {
        // Delegates the bit test to BitFlags.hasFlag with mask 1; isMultiSeat uses 0x08, and the
        // time checks use 16.
        return BitFlags.hasFlag(flags, 1);
    }

    /**
     * equals compares dismissed, so changing this flag changes whether this license equals another
     * with the same source.
     */
    public void setDismissed(boolean dismissed)
    {
        this.dismissed = dismissed;
    }

    @Override
    public boolean isNfr()
    {
        return licenseType == LicenseType.NFR;
    }

    @Override
    public boolean isTrial()
    {
        return licenseType == LicenseType.TRIAL;
    }

    @Override
    public String getOrderId()
    {
        return orderId;
    }

    @Override
    public long getExpirationTime()
    {
        // Takes the instant that DateUtils2.startOfDayInZone returns for the stored time in UTC
        // and adds 86,400,000 ms minus 1,000 ms. For example, a start of 0 gives 86,399,000.
        // isTimeLimited and isPermanent use this value, not the raw field.
        long dayEnd = DateUtils2.startOfDayInZone(expirationTime, TimeZone.getTimeZone("UTC")) + 24 * 60 * 60 * 1000 - 1000;
        return dayEnd;
    }

    @Override
    public boolean equals(@Nullable Object o)
    {
        if (this == o) return true;
        if (o == null)
        {
            return false;
        }

        if (!(o instanceof License2))
        {
            return false;
        }

        License2 other = (License2) o;

        // Two licenses are equal only when both sources are non-null, their toString texts match
        // and their dismissed flags match. Every other field is ignored, and licenses with null
        // sources are unequal unless they are the same object.
        if (getSource() != null && other.getSource() != null && getSource().toString().equals(other.getSource().toString()))
        {
            return isDismissed() == other.isDismissed();
        }

        return false;
    }

    @Override
    public long getTierCode()
    {
        return tierCode;
    }

    @Override
    public boolean isTimeLimited()
    {
        // True when flag 16 is set or type is "SUBSCRIPTION", and the day-end expiration is also
        // below the far constant used by createUnverified.
        return (BitFlags.hasFlag(flags, 16)
                || "SUBSCRIPTION".equals(getType()))
                && getExpirationTime() < 253402300799000L;
    }

    @Override
    public String getCustomerName()
    {
        return customerName;
    }

    @Override
    public int hashCode()
    {
        // Combines customerName, signature, version and the source text with the usual
        // multiply-by-31 scheme, counting each null as 0.
        int result = customerName != null ? customerName.hashCode() : 0;
        result = 31 * result + (signature != null ? signature.hashCode() : 0);
        result = 31 * result + version;
        result = 31 * result + (source != null ? source.toString().hashCode() : 0);
        return result;
    }

    @Override
    public String getProductName()
    {
        return productName;
    }

    @Override
    public boolean isMultiSeat()
    {
        return BitFlags.hasFlag(flags, 0x08);
    }

    @Override
    public long getTrialStart()
    {
        return trialStart;
    }

    @Override
    public boolean isVirtual()
    {
        return virtual;
    }

    @Override
    public String getCustomerEmail()
    {
        return customerEmail;
    }

    @Override
    public boolean isPermanent()
    {
        // True on flag 16, on type "SUBSCRIPTION", or when the day-end expiration reaches the far
        // constant. The flag and type branches do not look at the expiration.
        return BitFlags.hasFlag(flags, 16) ||
                (getExpirationTime() >= 253402300799000L)
                || "SUBSCRIPTION".equals(getType());
    }

    @Override
    public String toString()
    {
        // The identity checks come first, so the three shared instances get fixed labels whatever
        // their fields hold. Next a virtual license is labelled as such before any source text is
        // used. The result is the empty string when no branch applies.
        String result = "";
        if (this == EMPTY_LICENSE)
        {
            result = "EMPTY license";
        }
        else if (this == UNVERIFIED_LICENSE)
        {
            result = "UNVERIFIED license";
        }
        else if (this == LOADING_LICENSE)
        {
            result = "WAITING FOR ASYNC LICENSE LOAD";
        }
        else if (isVirtual())
        {
            result = "VIRTUAL license";
        }
        else if (source != null)
        {
            result = source.getText();
        }

        return result;
    }

    public static class Builder
    {
        /**
         * The builder holds one License2 from construction. build returns that same instance
         * rather than a copy, so setter calls made after build change the object already returned.
         */
        public License2 license;

        public Builder()
        {
            license = new License2();
        }

        public License2 build()
        {
            return license;
        }

        public Builder setOrderId(String orderId)
        {
            License2.setOrderId(license, orderId);
            return this;
        }

        public Builder setTrialStart(long trialStart)
        {
            License2.setTrialStart(license, trialStart);
            return this;
        }

        public Builder setExpirationTime(long expirationTime)
        {
            License2.setExpirationTime(license, expirationTime);
            return this;
        }

        public Builder setFlags(int flags)
        {
            License2.setFlags(license, flags);
            return this;
        }

        /**
         * Starts from a copy of the given license, so this builder's setters leave the argument
         * unchanged.
         */
        public Builder(License2 license) {
            this.license = license.copy();
        }

        /**
         * The Boolean is unboxed when passed on, so a null argument throws NullPointerException.
         */
        public Builder setVirtual(Boolean isVirtual)
        {
            License2.setVirtual(license, isVirtual);
            return this;
        }

        public Builder setSource(XmlNode source)
        {
            License2.setSource(license, source);
            return this;
        }

        public Builder setSignature(String signature)
        {
            License2.setSignature(license, signature);
            return this;
        }

        public Builder setStatus(String status)
        {
            License2.setStatus(license, status);
            return this;
        }

        public Builder setType(String type)
        {
            License2.setType(license, type);
            return this;
        }

        public Builder setProductCode(String productCode)
        {
            License2.setProductCode(license, productCode);
            return this;
        }

        public Builder setLastCheckTime(long lastCheckTime)
        {
            License2.setLastCheckTime(license, lastCheckTime);
            return this;
        }

        public Builder setProductName(String productName)
        {
            License2.setProductName(license, productName);
            return this;
        }

        public Builder setTierCode(long tierCode)
        {
            License2.setTierCode(license, tierCode);
            return this;
        }

        public Builder setSerialNumber(String serialNumber)
        {
            License2.setSerialNumber(license, serialNumber);
            return this;
        }

        public Builder setCustomerName(String s)
        {
            License2.setCustomerName(license, s);
            return this;
        }

        public Builder setLicenseType(LicenseType licenseType)
        {
            License2.setLicenseType(license, licenseType);
            return this;
        }

        public Builder setVersion(int version)
        {
            License2.setVersion(license, version);
            return this;
        }

        public Builder setState(LicenseState state)
        {
            License2.setState(license, state);
            return this;
        }

        public Builder setPriority(int priority)
        {
            License2.setPriority(license, priority);
            return this;
        }

        public Builder setCustomerEmail(String customerEmail)
        {
            License2.setCustomerEmail(license, customerEmail);
            return this;
        }
    }

    public enum LicenseType
    {
        FULL_PAID("FULL_PAID"),
        TRIAL("TRIAL"),
        NFR("NFR");

        public final String code;

        LicenseType(String code)
        {
            this.code = code;
        }

        /**
         * Scans every constant and returns the one whose code equals the argument, or null when
         * none does. A null code matches nothing, because equals is called on the constant's code.
         */
        public static @Nullable LicenseType fromCode(String code)
        {
            @Nullable LicenseType licenseType = null;
            for (LicenseType type : LicenseType.values())
            {
                if (type.code.equals(code))
                {
                    licenseType = type;
                }
            }

            return licenseType;
        }
    }

    public enum LicenseState
    {
        ACTIVE("ACTIVE"),
        EXTENDED_PERIOD("EXTENDED_PERIOD"),
        EXPIRED("EXPIRED"),
        UNKNOWN("UNKNOWN");

        public final String code;

        LicenseState(String code)
        {
            this.code = code;
        }

        /**
         * Uses the same scan as LicenseType.fromCode but falls back to UNKNOWN instead of null, so
         * the result is never null.
         */
        public static LicenseState fromCode(String code)
        {
            @NonNull LicenseState state = UNKNOWN;
            for (LicenseState licenseState : LicenseState.values())
            {
                if (licenseState.code.equals(code))
                {
                    state = licenseState;
                }
            }

            return state;
        }
    }
}
