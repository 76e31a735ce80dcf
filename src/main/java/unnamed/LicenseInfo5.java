/*
 * Holds license state: expiry times for the free and premium plans, last and next check times, a
 * name, a product code and flags. getExpiry picks one of the two expiries by plan.
 */
package unnamed;

public class LicenseInfo5 {
    public boolean trial;
    public long premiumExpiry;
    public long freeExpiry;
    public long lastCheck;
    public long nextCheck;
    public String licenseName;
    public String productCode;
    public boolean premium;

    public LicenseInfo5(long premiumExpiry, long freeExpiry, long lastCheck, long nextCheck, String name, String productCode, boolean premium) {
        this.premiumExpiry = premiumExpiry;
        this.freeExpiry = freeExpiry;
        this.lastCheck = lastCheck;
        this.nextCheck = nextCheck;
        this.licenseName = name;
        this.productCode = productCode;
        this.premium = premium;
    }

    public long getLastCheck() {
        return lastCheck;
    }

    public String getName() {
        return licenseName;
    }

    public String getProductCode() {
        return productCode;
    }

    public long getNextCheck() {
        return nextCheck;
    }

    /**
     * Returns the free or premium expiry, and any other plan value falls through to -1. A null
     * plan throws NullPointerException at the switch.
     */
    public long getExpiry(LicensePlan zone) {

        switch (zone) {
            case FREE:
                return freeExpiry;
            case PREMIUM:
                return premiumExpiry;
        }

        return -1;
    }

    /**
     * The free plan counts as active only for a positive expiry, so 0 or a negative value means
     * not active.
     */
    public boolean isFreeActive() {
        return freeExpiry > 0;
    }

    public boolean isTrial() {
        return trial;
    }

    public boolean isPremium() {
        return premium;
    }


    public void setFlag(boolean b) {

    }
}
